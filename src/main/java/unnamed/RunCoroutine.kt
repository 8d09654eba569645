/*
 * Coroutine helpers: one yields callback values into a sequence until the callback returns null,
 * the other runs an event loop and closes its channel with CloseReason.FINISHED when the loop ends
 * or fails.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Yields each value from the callback until it returns null
suspend fun SequenceScope<Any>.runCallbackCoroutine(callback: () -> Any?) {
    while (true) {
        val next = callback() ?: break
        yield(next)
    }
}

suspend fun runChannelCoroutine(receiver: EventSource, scope: CoroutineScope, eventScope: EventScope) {
    val eventChannel = receiver.eventChannel
    try {
        runEventLoop(eventScope, eventChannel, receiver.pendingEvent)
    } catch (e: CancellationException) {
        if (!scope.isActive) {
            eventChannel.close(CloseReason.FINISHED)
            throw e
        }
    } catch (e: Throwable) {
        eventChannel.close(CloseReason.FINISHED)
        throw e
    }
    eventChannel.close(CloseReason.FINISHED)
}
