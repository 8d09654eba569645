/*
 * Computes a draw offset from the drawing origin, the current clock timestamp and an offset from
 * the time source. It keeps the last usable timestamp across calls.
 */
package unnamed;

public final class SmoothedTimeOffset implements OffsetProvider {
    /**
     * Starts at 0 and is replaced on every call with the timestamp that was actually used.
     */
    public long lastFrameTime;
    public final TimeSource source;
    public final TimestampProvider clock;

    public SmoothedTimeOffset(TimeSource timeSource, TimestampProvider timestampProvider) {
        this.source = timeSource;
        this.clock = timestampProvider;
        this.lastFrameTime = 0L;
    }

    @Override
    public long computeOffset(DrawScope drawScope, long windowSize, TextDirection textDirection, long contentSize) {
        long timestamp = this.clock.getTimestamp();
        // an unspecified value falls back to the last known one
        if ((0x7fffffff7fffffffL & timestamp) == 9205357640488583168L) {
            timestamp = this.lastFrameTime;
        }
        this.lastFrameTime = timestamp;
        // The source offset is derived from the content size and text direction alone, with 0 as
        // its middle argument.
        long offset = this.source.applyOffset(contentSize, 0L, textDirection);
        // The origin is summed with the timestamp, converted to an offset, and then with the
        // source offset.
        return Offsets.add(Offsets.add(drawScope.origin(), OffsetConversions.toOffset(timestamp)), offset);
    }
}
