/*
 * Reads bytes from a file shared with other sources, each source keeping its own position. The
 * shared owner counts open sources under its lock, and reads synchronize on the owner so that each
 * seek and read pair is never interleaved with another source's.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileBlockSource implements Source {
    public final SharedFile owner;
    /**
     * Set once, so a second close is a no-op and a read after close is rejected.
     */
    public boolean closed;
    /**
     * Absolute file offset of the next byte to read; it moves forward only by bytes that were
     * actually copied.
     */
    public long position;

    public FileBlockSource(SharedFile owner, long startPosition) {
        this.owner = owner;
        this.position = startPosition;
    }

    @Override
    public final void close() throws IOException {
        SharedFile owner = this.owner;
        if (closed) {
            return;
        }
        closed = true;
        ReentrantLock lock = owner.lock;
        lock.lock();
        try {
            // The file is closed only by the last source closed after the owner itself was closed;
            // every earlier exit leaves it open.
            owner.openCount--;
            if (owner.openCount != 0) {
                return;
            }
            if (!owner.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // Closing under the owner's monitor keeps it from running in the middle of another
        // source's seek and read.
        synchronized (owner) {
            owner.file.close();
        }
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            long bytesCopied;
            sink.getClass();

            if (closed) {
                Logger3.illegalState("closed");
                return 0L;
            }

            SharedFile owner = this.owner;
            long currentPosition = this.position;

            // A byteCount of 0 exits on the first loop check and returns 0 without taking a
            // segment.
            if (byteCount >= 0L) {
                long endPosition = currentPosition + byteCount;
                long currentSize = currentPosition;

                while (true) {
                    if (currentSize >= endPosition) {
                        bytesCopied = currentSize - currentPosition;
                        break;
                    }
                    Segment segment = sink.writableSegment(1);
                    byte[] data = segment.data;
                    int limit = segment.limit;
                    // Reads are bounded by the bytes still wanted and the free room in the
                    // 8192-byte segment: with limit 8000 and 1000 bytes wanted, 192 are read in
                    // this pass.
                    int toRead = (int) Math.min(endPosition - currentSize, 8192 - limit);

                    int read;
                    synchronized (owner) {
                        data.getClass();
                        // The seek is needed on each pass because other sources share the same
                        // file pointer.
                        owner.file.seek(currentSize);
                        read = 0;
                        while (true) {
                            if (read >= toRead) {
                                break;
                            }
                            int n = owner.file.read(data, limit + read, toRead - read);
                            if (n == -1) {
                                // End of file with nothing read in this pass is marked -1; a
                                // partial chunk keeps its count and ends the loop.
                                if (read == 0) {
                                    read = -1;
                                }
                                break;
                            }
                            read += n;
                        }
                    }

                    if (read == -1) {
                        // A segment left empty by the failed read is taken off the sink and
                        // recycled, so no empty segment stays in it.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                        // -1 is returned only when this call copied nothing; otherwise the partial
                        // count is returned.
                        if (currentPosition == currentSize) {
                            bytesCopied = -1L;
                            break;
                        }
                        bytesCopied = currentSize - currentPosition;
                        break;
                    }

                    segment.limit += read;
                    long readLong = read;
                    currentSize += readLong;
                    sink.size += readLong;
                }

                // On end of file the position stays where it is.
                if (bytesCopied != -1L) {
                    this.position += bytesCopied;
                }
                return bytesCopied;
            }

            Logger3.illegalArgument(IndentUtils.appendLong(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    // Rethrows checked exceptions from the file access without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
