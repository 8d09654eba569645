/*
 * Sink that discards all sample data: appended bytes are skipped, format and metadata are ignored,
 * and reads go into one 4096-byte scratch buffer that is overwritten on each call.
 */
package unnamed;

public final class DummyTrackOutput implements SampleOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public final void appendBytes(int byCount, ParsableBuffer data) {
        data.skipBytes(byCount);
    }

    @Override
    public final void format(TrackFormat format) {
    }

    @Override
    public final int read(DataReader input, int length, boolean allowEndOfInput) {
        byte[] byArray = this.buffer;
        // Reads at most 4096 bytes per call, so callers may get fewer than length.
        int read = input.read(byArray, 0, Math.min(byArray.length, length));
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            Log2.signalEndOfInput();
            return 0;
        }
        return read;
    }

    @Override
    public final void sampleMetadata(long l, int n, int n2, int n3, DataKey dataKey) {
    }
}
