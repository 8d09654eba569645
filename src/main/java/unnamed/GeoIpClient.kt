/*
 * Wraps an HTTP API behind OkHttp, sending calls with auth headers and turning every outcome into
 * an ApiResponse. The companion's fetch hands the service, path segments and a body parser to a
 * request block on Dispatchers.IO. sendWithRetry makes the call, retries once with fresh auth
 * headers after a first 401, and maps status codes and IO errors to Success, Status, Upgrade,
 * Error or Failure; non-success bodies go through parseResponse. switchServer separately rotates
 * the rotator's host override and logs the change.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal._UtilJvmKt

class GeoIpClient(
    client: OkHttpClient,
    private val hostRotator: HostRotator,
    private val apiKeyStore: ClientConfig,
    private val analytics: Analytics
) : ApiService {

    private val jsonDecoder: JsonFormat = DefaultJson.instance

    private val urlFactory: (String) -> HttpUrl? = HttpUrlParser(4)

    private val baseUrl: String = "https://api.country.is/"

    /**
     * Inside this initializer, client is the constructor parameter, which the property shadows.
     * The derived clients below read this.client, so they must stay declared after it.
     */
    private val client: OkHttpClient = client.newBuilder().apply {
        b(30L, SECONDS)
        z = _UtilJvmKt.b(30L, SECONDS)
        A = _UtilJvmKt.b(30L, SECONDS)
        x = _UtilJvmKt.b(30L, SECONDS)
    }.build()

    private val fastClient: OkHttpClient = this.client.newBuilder().apply {
        // With this off, connection failures on this client come back as errors instead of being
        // retried by OkHttp.
        retryOnConnectionFailure(false)
        z = _UtilJvmKt.b(60L, SECONDS)
        A = _UtilJvmKt.b(60L, SECONDS)
        a(10L, MINUTES)
    }.build()

    private val shortTimeoutClient: OkHttpClient = this.client.newBuilder().apply {
        x = _UtilJvmKt.b(8L, SECONDS)
    }.build()

    private val clientWrapper: TypedHolder = TypedHolder(fastClient, 27)

    fun buildUrl(
        query: Map<String, String?>,
        segments: List<String>,
        endpoint: String
    ): HttpUrl? {
        val baseUrl: HttpUrl = urlFactory(endpoint) ?: return null
        return baseUrl.newBuilder().apply {
            segments.forEach { addPathSegment(it) }
            query.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()
    }

    /**
     * A Success whose parsed value is null becomes Status(404). A non-null value is cast to
     * ClientInfo, so the parser must yield that type or null.
     */
    suspend fun getCurrentInfo(clientId: String): ApiResponse =
        when (val response = fetch(this, listOf("api", "v1", "client", clientId), JsonBodyParser(this, 2))) {
            is ApiResponse.Success<*> -> (response.value as ClientInfo?)?.let { ApiResponse.Success(it) }
                ?: ApiResponse.Status(404)
            is ApiResponse.Status -> response
            ApiResponse.Upgrade -> ApiResponse.Upgrade
            is ApiResponse.Error, is ApiResponse.Failure -> response
        }

    fun parseResponse(response: Response): ApiResponse.Status {
        // Any failure reading or decoding the body is swallowed, so the status code still returns,
        // with a null error and message.
        val body: Payload<*>? = runCatching {
            jsonDecoder.decode(Payload.serializer(DiscardSerializer), response.body.string())
        }.getOrNull()
        return ApiResponse.Status(response.code, body?.error, body?.message)
    }

    fun decodeData(serializer: Serializer, json: String): Any {
        val data = jsonDecoder.decode(Payload.serializer(serializer), json).data
        return data ?: error("Response has no data")
    }

    suspend fun sendWithRetry(
        client: OkHttpClient,
        requestBuilder: (Headers) -> Request,
        successCodes: Set<Int>,
        parser: (String) -> Any?
    ): ApiResponse {
        // At most two attempts. Only a 401 on the first returns null and loops; a 401 on the
        // second goes to parseResponse and is returned.
        var attempt = 0
        while (attempt < 2) {
            // The second attempt asks for freshly issued auth headers.
            val headers: Headers = AuthHeaders.build(apiKeyStore, attempt > 0)
            val request = requestBuilder(headers)
            val result: ApiResponse? = try {
                client.newCall(request).await().use { response ->
                    when {
                        response.code == 401 && attempt == 0 -> null
                        response.code == 426 -> ApiResponse.Upgrade
                        // An IOException while reading the body becomes Error. Any other parser
                        // exception, such as a decoding error, becomes Failure.
                        response.code in successCodes -> try {
                            ApiResponse.Success(parser(response.body.string()))
                        } catch (e: IOException) {
                            ApiResponse.Error(e)
                        } catch (e: Exception) {
                            ApiResponse.Failure(e)
                        }
                        else -> parseResponse(response)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of yielding an Error.
                throw e
            } catch (e: IOException) {
                // InterruptedIOException is checked first, so its subclass SocketTimeoutException
                // counts as TIMEOUT, not SOCKET.
                val kind = when (e) {
                    is InterruptedIOException -> ErrorKind.TIMEOUT
                    is SocketException, is UnknownHostException -> ErrorKind.SOCKET
                    else -> ErrorKind.CLIENT
                }
                val extras = buildMap<String, String> {
                    put("path", request.url.b())
                    if (kind == ErrorKind.NETWORK) put("error", "")
                }
                analytics.logEvent(kind.eventName(), extras)
                ApiResponse.Error(e)
            }
            if (result != null) return result
            attempt++
        }
        return ApiResponse.Status(401)
    }

    fun switchServer(currentHost: String): String? {
        return (hostRotator as StoredHostRotator).run {
            val hosts = hosts()
            // Takes the host after the active one and wraps around: with hosts [a, b, c] and c
            // active, index 3 mod 3 = 0 gives a. An active host not in the list gives -1 + 1 = 0,
            // and an empty list clears the override.
            overrideHost = if (hosts.isEmpty()) null else hosts[(hosts.indexOf(activeHost()) + 1).mod(hosts.size)]
            // The override is stored even when it equals currentHost, but then the result is null
            // and nothing is logged.
            overrideHost?.takeIf { it != currentHost }?.also {
                analytics.logEvent(
                    "server_switched",
                    mapOf("from" to currentHost, "to" to it)
                )
            }
        }
    }

    companion object {
        val SINGLE_OK_CODE: Set<Int> = setOf(200)
        val OK_CODES: Set<Int> = setOf(200, 201)
        val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()
        val EMPTY_BODY = ByteArray(0)

        @JvmStatic
        suspend fun fetch(
            service: GeoIpClient,
            segments: List<String>,
            parser: (String) -> Any?
        ): ApiResponse =
            withContext(Dispatchers.IO, ClientRequestBlock(service, segments, emptyMap(), parser))

        @JvmStatic
        fun missingHostError(): ApiResponse.Error = ApiResponse.Error(IOException("No job-API host configured"))
    }
}
