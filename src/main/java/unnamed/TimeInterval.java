package unnamed;

public final class TimeInterval {
    public long start;
    public long end;
}
