/*
 * Fetches the two face images for one index into dir, with one retry per download, and pairs them
 * into a FacePair.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException

// Downloads the original and processed face images; null unless both succeed.
internal suspend fun downloadFacePair(
    downloader: ContentUriManager,
    originalUrl: String,
    dir: File,
    index: Int,
    processedUrl: String,
): FacePair? {
    val original = try {
        downloader.download(
            url = originalUrl,
            outDir = dir,
            filename = "face-$index-original",
            retries = 1,
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than counting as a failed
        // download.
        throw e
    } catch (_: Exception) {
        null
    }
    // The processed download runs even when the original one failed.
    val processed = try {
        downloader.download(
            url = processedUrl,
            outDir = dir,
            filename = "face-$index-processed",
            retries = 1,
        )
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        null
    }
    return if (original != null && processed != null) {
        FacePair(original = original, processed = processed)
    } else {
        null
    }
}
