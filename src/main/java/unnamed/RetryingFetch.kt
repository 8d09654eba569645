package unnamed

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.delay

/**
 * Sends [body] to the URL built from [segments] and [tag]. A connection-level
 * failure is retried one second later, for at most three attempts. If the
 * last result is still a failure, the client switches away from [tag].
 */
internal suspend fun ApiClient.retryingFetch(
    tag: String,
    segments: List<String>,
    body: String,
    handler: ResponseHandler,
): ApiResult {
    // Without a host for this tag there is nothing to send, so the missing-host error is returned
    // and no server switch happens.
    val builtUrl = buildUrl(
        ServerKind.API,
        segments,
        tag,
    ) ?: return ApiClient.missingHostError()

    val bytes = body.toByteArray()
    // Placeholder only; the loop always runs at least once and overwrites it.
    var result = ApiClient.missingHostError()

    var attempt = 1
    while (attempt < 4) {
        result = sendWithRetry(
            client,
            handler,
            ApiClient.requestOptions,
            BodyRequest(builtUrl, bytes),
        )

        val cause = (result as? Failure)?.error
        val retryable = when (cause) {
            is UnknownHostException,
            is ConnectException,
            is NoRouteToHostException,
            is SSLHandshakeException,
                -> attempt != 3
            else -> false
        }
        if (!retryable) break
        delay(1000L)
        attempt++
    }

    // Any final failure switches servers, including non-connection errors that were never retried.
    if (result is Failure) {
        switchServer(tag)
    }
    return result
}
