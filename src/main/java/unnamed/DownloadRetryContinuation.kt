/*
 * Downloads a URL into a file through the holder. It retries on failure with a one-second pause
 * between attempts. On cancellation it deletes the matching .partial file before rethrowing.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

@JvmSynthetic
internal suspend fun CoroutineScope.downloadWithRetry(
  urlString: String,
  retries: Byte,
  downloader: TypedHolder,
  targetFile: File,
): Any? {
  val parsedUrl = urlString.toHttpUrlOrNull()
  if (parsedUrl == null) {
    return InvalidRequest(IllegalArgumentException("Invalid output URL"))
  }

  var result: Any? = DownloadError(IOException("Download not attempted"))
  // A retries value of zero or below still allows one attempt; retries = 3 gives attempts 1, 2 and
  // 3, with pauses after the first two.
  val totalAttempts = retries.toInt().coerceAtLeast(1)
  var currentAttempt = 1

  while (true) {
    try {
      val request = Request.Builder().url(parsedUrl).get().build()
      result = downloader.downloadFile(request, targetFile)
    } catch (ex: IOException) {
      try {
        // An IOException thrown while the coroutine is being cancelled counts as cancellation, not
        // as a download error.
        coroutineContext.ensureActive()
      } catch (cancel: CancellationException) {
        File("${targetFile.getPath()}.partial").delete()
        throw cancel
      }
      result = DownloadError(ex)
    } catch (ex: CancellationException) {
      File("${targetFile.getPath()}.partial").delete()
      throw ex
    }

    // Any other result, a DownloadError included, is retried until the attempts run out, and the
    // last one is returned.
    if (result is ApiResult) {
      break
    }

    if (currentAttempt < totalAttempts) {
      delay(1000L)
    }

    if (currentAttempt == totalAttempts) {
      break
    }
    currentAttempt++
  }
  return result
}
