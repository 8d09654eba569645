/*
 * Sends a GET to the client's lookup URL and maps the outcome to an ApiResponse: a decoded result
 * on success, the status code on a non-successful response, or an error wrapper.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

internal class GeoLookupRequest(
    private val api: GeoIpClient,
) {
    suspend fun execute(): ApiResponse<GeoLookupResponse> {
        // A lookup URL that cannot be parsed returns the client's missing-host error without
        // sending a request.
        val url = api.lookupUrl.toHttpUrlOrNull() ?: return api.missingHostError()
        return try {
            val request = Request.Builder().url(url).get().build()
            api.client.newCall(request).awaitCall().use { response ->
                if (!response.isSuccessful) {
                    ApiResponse.HttpError(response.code)
                } else {
                    try {
                        val bodyString = response.body!!.string()
                        ApiResult(api.jsonDecoder.decodeFromString(bodyString)
                        )
                    } catch (e: IOException) {
                        ApiResponse.IoError(e)
                    } catch (e: Exception) {
                        ApiResponse.UnknownError(e)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation propagates; IO failures from the call become IoError, while other
            // exceptions outside the body parsing are not caught here.
            throw e
        } catch (e: IOException) {
            ApiResponse.IoError(e)
        }
    }
}
