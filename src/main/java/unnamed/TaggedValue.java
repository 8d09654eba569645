package unnamed;

public final class TaggedValue {
    public final int tag;
    public final Object value;
    public final int start;
    public final int end;

    public TaggedValue(int tag, int start, int end, Object value) {
        this.tag = tag;
        this.value = value;
        this.start = start;
        this.end = end;
    }
}
