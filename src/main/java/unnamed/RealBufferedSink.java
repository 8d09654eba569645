/*
 * Buffers writes in memory and forwards them to the wrapped sink. Each write appends to the
 * internal buffer, then emitCompleteSegments passes only the bytes in complete segments
 * downstream, so a partial tail waits for a later write, flush or close. flush and close push
 * everything that remains; after close, each write method and flush calls Log2.fail with "closed"
 * instead of writing.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferSink {
    public final Sink sink;
    public final Buffer buffer;
    /**
     * Set only by close; once true it is never cleared.
     */
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        sink.getClass();
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public final BufferSink write(int offset, byte[] source, int byteCount) {
        source.getClass();
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final BufferSink writeDecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final long readAll(Source source) {
        source.getClass();
        long j = 0;
        while (true) {
            long read = source.read(this.buffer, 8192L);
            if (read == -1) {
                return j;
            }
            j += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final BufferSink writeHexadecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeHexadecimalLong(j);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final void close() {
        Sink sink = this.sink;
        if (this.closed) {
            return;
        }
        Throwable thrown = null;
        try {
            Buffer buffer = this.buffer;
            long j = buffer.size;
            if (j > 0) {
                sink.write(buffer, j);
            }
        } catch (Throwable th) {
            thrown = th;
        }
        try {
            sink.close();
        } catch (Throwable th) {
            if (thrown == null) {
                thrown = th;
            }
        }
        this.closed = true;
        if (thrown != null) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only bytes in complete segments go downstream, which batches small writes; returning this
     * lets writes chain.
     */
    public final BufferSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long completeSegmentByteCount = buffer.completeSegmentByteCount();
            if (completeSegmentByteCount > 0) {
                this.sink.write(buffer, completeSegmentByteCount);
            }
            return this;
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        buffer.getClass();
        if (!this.closed) {
            this.buffer.write(buffer, byteCount);
            emitCompleteSegments();
        } else {
            Log2.fail("closed");
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long j = buffer.size;
            if (j > 0) {
                this.sink.write(buffer, j);
            }
            this.sink.flush();
            return;
        }
        Log2.fail("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final Buffer buffer() {
        return this.buffer;
    }

    @Override
    public final BufferSink write(byte[] bArr) {
        bArr.getClass();
        if (!this.closed) {
            Buffer buffer = this.buffer;
            int length = bArr.length;
            buffer.write(bArr, 0, length);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final BufferSink writeByte(int value) {
        if (!this.closed) {
            this.buffer.writeByte(value);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final BufferSink writeInt(int value) {
        if (!this.closed) {
            this.buffer.writeInt(value);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final BufferSink writeShort(int value) {
        if (!this.closed) {
            this.buffer.writeShort(value);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final BufferSink writeUtf8(String str) {
        str.getClass();
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final BufferSink writeByteString(ByteString byteString) {
        byteString.getClass();
        if (!this.closed) {
            this.buffer.writeByteString(byteString);
            return emitCompleteSegments();
        }
        Log2.fail("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (!this.closed) {
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        Log2.fail("closed");
        return 0;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
