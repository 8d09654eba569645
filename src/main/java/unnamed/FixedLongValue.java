package unnamed;

public final class FixedLongValue implements TimestampProvider {
    public final long value;

    public FixedLongValue(long value) {
        super();

        this.value = value;
    }

    @Override
    public final long getTimestamp() {
        return this.value;
    }
}
