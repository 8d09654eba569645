/*
 * Inflates compressed bytes from a buffered source into a segment buffer. read feeds the source's
 * head segment to the Inflater when it needs input and inflates into the sink's tail segment. It
 * then skips from the source only the input the inflater consumed, tracked in
 * bufferBytesHeldByInflater. read returns the inflated count, or -1 once the inflater finishes or
 * needs a dictionary, and close ends the inflater and closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements StreamSource {

    public final BufferedByteSource source;
    public final Inflater inflater;
    /**
     * Bytes of the source's head segment that were given to the inflater but not yet skipped from
     * the source.
     */
    public int bufferBytesHeldByInflater;
    public boolean closed;

    public InflaterSource(BufferedByteSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    public final void close() {
        // After the first call, further close calls do nothing.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }

    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            while (byteCount >= 0L) {
                if (closed) {
                    Logger3.illegalState("closed");
                    return 0L;
                }
                long bytesWritten;
                if (byteCount != 0L) {
                    try {
                        DataSegment tail = sink.writableSegment(1);
                        // Limits the request to the room left in the tail, so byteCount 10000 with
                        // tail.limit 192 gives 8000.
                        int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                        // Hand the head segment of the source to the inflater once it needs more input.
                        if (inflater.needsInput() && !source.exhausted()) {
                            DataSegment head = source.buffer.head;
                            int limit = head.limit;
                            int pos = head.pos;
                            bufferBytesHeldByInflater = limit - pos;
                            inflater.setInput(head.data, pos, bufferBytesHeldByInflater);
                        }
                        int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
                        // Consume from the source only what the inflater actually used.
                        if (bufferBytesHeldByInflater != 0) {
                            // With 100 bytes held and 30 still remaining in the inflater, 70 were
                            // consumed: 70 are skipped and 30 stay held, and needsInput stays
                            // false until those 30 are used.
                            int toRelease = bufferBytesHeldByInflater - inflater.getRemaining();
                            bufferBytesHeldByInflater -= toRelease;
                            source.skip(toRelease);
                        }
                        if (bytesInflated > 0) {
                            tail.limit += bytesInflated;
                            bytesWritten = bytesInflated;
                            sink.size += bytesWritten;
                        } else {
                            // When nothing was inflated, a tail with no data is popped from the
                            // sink and recycled.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentRecycler.recycle(tail);
                            }
                            bytesWritten = 0L;
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                } else {
                    bytesWritten = 0L;
                }
                if (bytesWritten > 0L) return bytesWritten;
                // No output and not finished means the inflater wants more input, which has to
                // come from the source; if the source is exhausted, the data ended early.
                if (!inflater.finished() && !inflater.needsDictionary()) {
                    if (source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                return -1L;
            }
            Logger3.illegalArgument(IndentUtils.concat(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught without wrapping it, including the IOException and
            // EOFException created above.
            throw sneakyThrow(thrown);
        }
    }

    public final IoTimeout timeout() {
        return source.upstream.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
