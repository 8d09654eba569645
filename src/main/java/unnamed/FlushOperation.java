/*
 * A buffer operation whose apply step flushes the writer with the given order and then finishes
 * it. One shared instance is exposed.
 */
package unnamed;

public final class FlushOperation extends BufferOperation {
    /**
     * Shared instance built with the constructor values 0, 0 and 3.
     */
    public static final FlushOperation INSTANCE = new FlushOperation(0, 0, 3);

    @Override
    public final void apply(final ByteSink byteSink, final BufferOrder byteOrder, final BufferWriter bufferWriter, final BufferContext context, final RecordProvider recordProvider) {
        // Flushing runs before finish, so anything still pending goes out before the writer is
        // closed off.
        PreconditionUtils.flush(bufferWriter, byteOrder, 0);
        bufferWriter.finish();
    }

    public FlushOperation(int first, int second, int third) {
        super(first, second, third);
    }
}
