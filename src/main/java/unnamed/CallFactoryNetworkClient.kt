/*
 * Adapts an OkHttp Call.Factory to NetworkClient. fetch turns a NetworkRequest into a call,
 * suspends until the enqueued callback resumes it, and passes the converted response to a caller
 * block. Equality and hashing follow the wrapped factory.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

class CallFactoryNetworkClient(private val callFactory: Call.Factory) : NetworkClient {
    override fun equals(other: Any?): Boolean {
        return other is CallFactoryNetworkClient && callFactory == other.callFactory
    }
    companion object {
        @JvmStatic
        fun create(callFactory: Call.Factory): CallFactoryNetworkClient {
            return CallFactoryNetworkClient(callFactory)
        }
        @JvmStatic
        suspend fun <R> fetch(
            callFactory: Call.Factory,
            network: NetworkRequest,
            block: suspend (NetworkResponse) -> R
        ): R {
            val call = callFactory.newCall(toOkHttpRequest(network))
            val response =
                suspendCancellableCoroutine<Response> { cont ->
                    cont.invokeOnCancellation {
                        Unit.also {
                            call.cancel()
                        }
                    }
                    call.enqueue(ContinuationCallback(cont))
                }
            // use closes the response after block returns or throws, so block must finish reading
            // the body before it returns.
            return response.use { block(toNetworkResponse(it)) }
        }
    }
    override fun hashCode(): Int = callFactory.hashCode()
    override fun toString(): String = "CallFactoryNetworkClient(callFactory=$callFactory)"
}
