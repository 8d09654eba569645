package unnamed;

public abstract class SeekMapWrapper implements SeekMap {
    public final SeekMap delegate;

    public SeekMapWrapper(SeekMap seekMap) {
        this.delegate = seekMap;
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public SeekPointResult getSeekPoints(long targetTime) {
        return this.delegate.getSeekPoints(targetTime);
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}
