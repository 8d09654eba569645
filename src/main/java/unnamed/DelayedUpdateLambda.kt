/*
 * Wraps the listener's handle call as a coroutine block that runs only when launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun delayedUpdateLambda(
    receiver: MagicListener,
    service: UpdateService,
    configCheckDelayMs: Double,
): suspend CoroutineScope.() -> Unit = {
    receiver.handle(service, configCheckDelayMs)
}
