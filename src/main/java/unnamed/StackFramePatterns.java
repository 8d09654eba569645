package unnamed;

public abstract class StackFramePatterns {
    public static final RegexPattern framePattern = new RegexPattern("at ([^\\s(]+)\\(([^)]*)\\)");
}
