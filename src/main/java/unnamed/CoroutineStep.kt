/*
 * Wraps a single suspend call on a stored receiver as a continuation that can be created, invoked
 * and resumed. The kind byte picks the call: 0 is refreshProfile and 1 is autoRestore on an
 * AdaptyManager, and any other value is cleanUp on a ResultFailure. invoke builds a fresh step
 * bound to the caller's continuation and runs it. On the first run the step starts the call and
 * passes COROUTINE_SUSPENDED upward if the callee suspends. When the step is resumed later, it
 * only rethrows a failed result and then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

// Runs one suspend call on the receiver; kind picks which one.
class CoroutineStep(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : ContinuationImpl(1, completion),
    UnaryFunction<Any?, Any?> {
    /**
     * Stays false until the first invokeSuspend dispatches the call, so a later resume takes the
     * first branch and does not start the call again.
     */
    var started: Boolean = false

    /**
     * Each copy keeps the same receiver and kind. The receiver is cast to the type its call needs,
     * so a mismatched receiver fails here with a ClassCastException.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        when (kind.toInt()) {
            0 -> {
                CoroutineStep(
                    (receiver as AdaptyManager),
                    completion as Continuation<Any?>,
                    0,
                )
            }

            1 -> {
                CoroutineStep(
                    (receiver as AdaptyManager),
                    completion as Continuation<Any?>,
                    1,
                )
            }

            else -> {
                CoroutineStep(
                    (receiver as ResultFailure),
                    completion as Continuation<Any?>,
                    2,
                )
            }
        }

    /**
     * A new step is created on every invoke, so the started flag of this instance is never reused
     * across calls.
     */
    override operator fun invoke(p1: Any?): Any? = (create(p1 as Continuation<*>) as CoroutineStep).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        // If the callee returns this marker, it will resume this step later. The marker is passed
        // on so the caller suspends too. Any other return value is discarded, and the step ends
        // with Unit.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            if (started) {
                Coroutines.throwOnFailure(result)
            } else {
                Log2.log("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            Coroutines.throwOnFailure(result)
            started = true
            when (kind.toInt()) {
                0 -> {
                    if ((receiver as AdaptyManager).refreshProfile(this as Continuation<Any?>) == suspended) outcome = suspended
                }

                1 -> {
                    if ((receiver as AdaptyManager).autoRestore(this as Continuation<Any?>) == suspended) outcome = suspended
                }

                else -> {
                    if ((receiver as ResultFailure).cleanUp(this as Continuation<Any?>) == suspended) outcome = suspended
                }
            }
        }
        return outcome
    }
}
