/*
 * Holds the per-download state for one request: a fixed read buffer, the cache key, byte counters
 * and a cancel flag. The flag is volatile, so a write from one thread is seen by others.
 */
package unnamed;

public final class ChunkDownloader {
	public final byte[] buffer;
	public final String cacheKey;
	public volatile boolean cancelled;
	public long contentLength;
	public long downloadedBytes;
	public final ChunkHandler handler;
	public long lastReportedBytes;
	public final TypedCallback listener;
	public final DownloadRequest request;
	public final DownloadSource source;

	public ChunkDownloader(DownloadSource dataSource, DownloadRequest downloadRequest, TypedCallback typedCallback) {
		this.source = dataSource;
		this.handler = dataSource.handler;
		this.request = downloadRequest;
		// 131072 bytes is 128 KiB, allocated once per downloader and reused for every read.
		this.buffer = new byte[131072];
		this.listener = typedCallback;
		String str = downloadRequest.cacheKey;
		// When the request has no explicit cacheKey, the URL's string form becomes the key.
		this.cacheKey = str == null ? downloadRequest.url.toString() : str;
		// Starts from the request's length, while downloadedBytes and lastReportedBytes start at
		// 0.
		this.contentLength = downloadRequest.length;
	}
}
