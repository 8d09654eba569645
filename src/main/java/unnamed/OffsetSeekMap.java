/*
 * Seek map that asks source for the points around a time and shifts both positions by
 * offsetUs.value, leaving their times unchanged.
 */
package unnamed;

public final class OffsetSeekMap extends SeekMapWrapper {
    public final TimeOffset offsetUs;
    public final SeekPointSource source;

    public OffsetSeekMap(TimeOffset offsetUs2, SeekPointSource wrapped, SeekPointSource source2) {
        super(wrapped);
        this.offsetUs = offsetUs2;
        this.source = source2;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair inner = this.source.getSeekPoints(timeUs);
        // offsetUs.value is read on every call. Example: inner positions 1000 and 2000 with offset
        // 500 become 1500 and 2500, and the times pass through.
        return new SeekPointPair(new SeekPosition(inner.first.timeUs, inner.first.position + this.offsetUs.value), new SeekPosition(inner.second.timeUs, inner.second.position + this.offsetUs.value));
    }
}
