package unnamed;

import android.os.Bundle;

public interface MetricsSink {

	void logBundle(Bundle targetBundle);
	void flush();
	void release();
	void shutdown();
	void start();
	void recordFrame(int bufferIndex, CryptoInfoHolder cryptoInfoHolder, long timestamp, int flags);

	void recordCounts(int inputBufferCount, int outputBufferCount, int bitmapDecodeFlags, long rendereredOutputBufferCount);
}
