/*
 * Runs one of four actions picked by caseIndex, casting target to the type that case needs, so a
 * mismatched target throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun actionCoroutine(target: Any, caseIndex: Byte): Any? {
    when (caseIndex) {
        0.toByte() -> {
            return (target as StoreProvider).getStore().load()
        }
        1.toByte() -> {
            return (target as SuspendAction).invoke()
        }
        2.toByte() -> {
            (target as StoreHolder).store.update(StoreTransform(11))
            return Unit
        }
        else -> {
            // Any byte other than 0, 1 or 2 lands here, and the call stays suspended until
            // something resumes the stored continuation.
            val request = target as PendingVisibility
            // Shows the state and keeps the continuation so it can be resumed later
            suspendCancellableCoroutine<Unit> { continuation ->
                (request.state.visible as fq6).value = true
                request.continuation = continuation
            }
            return Unit
        }
    }
}
