package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reference-counted wrapper around a {@link RandomAccessFile} that lets several
 * {@link FileBlockSource} instances share one open file.
 *
 * - {@link #size()} returns the current byte length of the underlying file.
 * - {@link #openSegment(long)} creates a reader that shares the same file and
 *   increments the open count.
 * - {@link #close()} marks the handle as closed; the file itself is closed right
 *   away only when no segment is open.
 */
public final class RandomAccessFileHandle implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();

    public boolean closed;
    public int openCount;

    public final RandomAccessFile file;

    public RandomAccessFileHandle(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * The lock covers only the closed check. The length is read under this object's monitor, so
     * closed can change in between.
     */
    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            return file.length();
        }
    }

    public final FileBlockSource openSegment(long position) {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            openCount++;
        } finally {
            lock.unlock();
        }

        return new FileBlockSource(this, position);
    }

    @Override
    public final void close() {
        int openCount;
        lock.lock();
        try {
            if (closed) {
                return;
            }

            closed = true;
            // The count is snapshotted under the lock. A second close returns early, so this
            // method closes the file at most once.
            openCount = this.openCount;
        } finally {
            lock.unlock();
        }

        // Each openSegment raised openCount. If any were raised, the file is not closed here.
        if (openCount != 0) {
            // Segments are still open, so the file is left open.
            return;
        }
        synchronized (this) {
            try {
                file.close();
            } catch (IOException e) {
                // An IOException from close is rethrown unchecked, although close declares no
                // exception.
                throw RandomAccessFileHandle.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
