/*
 * Feeds an upload body to an org.chromium.net request from a FileChannel that the ChannelSource
 * opens lazily, on the first getLength, read or rewind. Double-checked locking on lock creates the
 * channel at most once, and the volatile field publishes it to other threads. Reads fill the
 * buffer that the sink supplies, and rewind seeks back to the start.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadDataProvider extends UploadDataProvider {
  public volatile FileChannel fileChannel;
  public final Object lock = new Object();
  public final ChannelSource source;

  public FileUploadDataProvider(ChannelSource channelSource) {
    this.source = channelSource;
  }

  @Override // org.chromium.net.UploadDataProvider
  public final void close() throws IOException {
    FileChannel fileChannel = this.fileChannel;
    // A provider whose channel was never opened has nothing to close, so close does not create
    // one.
    if (fileChannel != null) {
      fileChannel.close();
    }
  }

  public final FileChannel openChannel() throws IOException {
    if (this.fileChannel == null) {
      synchronized (this.lock) {
        if (this.fileChannel == null) {
          this.fileChannel = this.source.invoke();
        }
      }
    }
    return this.fileChannel;
  }

  @Override // org.chromium.net.UploadDataProvider
  public final long getLength() throws IOException {
    return openChannel().size();
  }

  @Override // org.chromium.net.UploadDataProvider
  public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
    if (!byteBuffer.hasRemaining()) {
      Logger3.warn("Cronet passed a buffer with no bytes remaining");
      return;
    }
    FileChannel openChannel = openChannel();
    int i = 0;
    while (true) {
      // The loop runs until a read moves at least one byte or reaches end of file; a zero-byte
      // read leaves i at 0 and reads again. false tells the sink that this chunk is not the final
      // one.
      if (i != 0) {
        uploadDataSink.onReadSucceeded(false);
        return;
      }
      int read = openChannel.read(byteBuffer);
      if (read == -1) {
        uploadDataSink.onReadSucceeded(false);
        return;
      }
      i += read;
    }
  }

  @Override // org.chromium.net.UploadDataProvider
  public final void rewind(UploadDataSink uploadDataSink) throws IOException {
    openChannel().position(0L);
    uploadDataSink.onRewindSucceeded();
  }
}
