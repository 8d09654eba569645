package unnamed;

public final class LongCounter extends SizedBase {
    public long codeSpan;

    public LongCounter(int i) {
        super(i);
    }
}
