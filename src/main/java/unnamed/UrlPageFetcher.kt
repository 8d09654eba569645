/*
 * A suspend lambda that sends a request, built from params and candidates, to the owner's current
 * host. While the response is an ApiResponseError, it switches to another server and tries again.
 * The attempt limit is the number of known hosts, at least one. A non-error response returns at
 * once. When attempts run out or switchServer yields null, the last response is returned.
 * currentAddress, attempt and maxAttempts carry the loop position across suspensions, and started
 * tells a resume apart from the first run.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

class UrlPageFetcher(
    @JvmField val owner: GeoIpClient,
    @JvmField val candidates: List<String>,
    @JvmField val params: Map<String, String>,
    @JvmField val callContext: Transform2,
    completion: Continuation2?
) : ContinuationBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    @JvmField var currentAddress: String? = null
    @JvmField var maxAttempts = 0
    @JvmField var attempt = 0
    @JvmField var started = false

    /**
     * value is ignored; each invoke works on a fresh instance, so its attempt counters start at
     * zero.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val params = this.params
        val callContext = this.callContext
        return UrlPageFetcher(owner, candidates, params, callContext, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as UrlPageFetcher).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val hostSource = owner.hostRotator
        val started = this.started
        var response: ApiResponse
        var attempt: Int
        val maxAttempts: Int
        var address: String?
        if (started) {
            if (!started) {
                Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            attempt = this.attempt
            maxAttempts = this.maxAttempts
            val previousAddress = this.currentAddress
            Coroutines.throwOnFailure(result)
            // This is the sendWithRetry result delivered on resume; it gets the same checks as a
            // result returned without suspending in the loop below.
            response = result as ApiResponse
            if (response !is ApiResponseError) {
                return response
            }
            if (attempt == maxAttempts) {
                return response
            }
            // switchServer receives the address that just failed and chooses the next one.
            address = owner.switchServer(previousAddress)
            if (address == null || attempt == maxAttempts) {
                return response
            }
            attempt++
        } else {
            Coroutines.throwOnFailure(result)
            address = (hostSource as HostRotator).currentHost()
            if (address == null) {
                // With no current host, an error is returned and no request is sent.
                return GeoIpClient.missingHostError()
            }
            // One attempt per known host, at least one.
            var attemptsLimit = (hostSource as HostRotator).hosts().size
            if (attemptsLimit < 1) {
                attemptsLimit = 1
            }
            maxAttempts = attemptsLimit
            // If no URL can be built for any address, this error is what is finally returned.
            response = GeoIpClient.missingHostError()
            if (1 > maxAttempts) {
                return response
            }
            attempt = 1
        }
        while (true) {
            // buildUrl can return null; no request is sent for that address, but the attempt still
            // counts and the loop moves to the next server.
            val url: HttpUrl? = owner.buildUrl(params, candidates, address)
            if (url != null) {
                val client: OkHttpClient = owner.client
                val request = UrlRequestFactory(url, 3)
                // The loop state is saved before sending, so a resume can continue from this
                // attempt.
                this.currentAddress = address
                this.maxAttempts = maxAttempts
                this.attempt = attempt
                this.started = true
                val store = GeoIpClient.apiKeyStore
                val sent = owner.sendWithRetry(client, callContext, store, request, this)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (sent === suspended) {
                    return suspended
                }
                response = sent as ApiResponse
                if (response !is ApiResponseError) {
                    break
                }
            }
            if (attempt == maxAttempts) {
                return response
            }
            address = owner.switchServer(address)
            if (address == null || attempt == maxAttempts) {
                return response
            }
            attempt++
        }
        return response
    }
}
