/*
 * Adapts a BufferSink to OutputStream: both write overloads go straight to the sink, and close and
 * flush do nothing, so closing this stream leaves the sink usable.
 */
package unnamed;

import java.io.OutputStream;

public final class BufferSinkOutputStream extends OutputStream {
	public final BufferSink sink;
	
	public BufferSinkOutputStream(BufferSink sink) {
		this.sink = sink;
	}

	@Override
	public void close() {
	}

	@Override
	public void flush() {
	}

	@Override
	public String toString() {
		return (this.sink + ".outputStream()");
	}

	@Override
	public void write(byte[] data, int offset, int length) {
		// The getClass call makes a null array fail with NullPointerException before the sink is
		// touched.
		data.getClass();
		this.sink.write(data, offset, length);
	}

	@Override
	public void write(int data) {
		this.sink.writeByte(data);
	}
}
