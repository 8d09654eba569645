package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T>(
    val channel: SuspendAction,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowBuilder<T>(channel, context, capacity, onBufferOverflow, 0) {
    /**
     * After the producer block returns, a channel that is still active means it was left open, so
     * it triggers the awaitClose warning; a closed channel skips the log.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        if (!(scope as JobExecutor).channel.isActive()) {
            return
        }
        Log2.log("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

    /**
     * Fusing with another context, capacity or overflow keeps the same channel action, so the
     * closing check still applies.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = CallbackFlowBuilder(channel, context, capacity, onBufferOverflow)
}
