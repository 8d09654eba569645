package unnamed;

public final class RangeState {
    public final boolean reversed;
    public int offset;
    public final int start;

    public RangeState(int start, boolean reversed, int offset) {
        this.start = start;
        this.reversed = reversed;
        this.offset = offset;
    }
}
