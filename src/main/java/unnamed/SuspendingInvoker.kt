/*
 * Coroutine body that runs GestureLoops.detect inside a gesture scope. create copies the captured
 * arguments into a new instance and stores the scope in receivedValue, and invoke does that and
 * then starts it. invokeSuspend calls detect on the first pass, and a later resume only rethrows a
 * failure and returns Unit.
 */
package unnamed

class SuspendingInvoker(
    val scope: Scope,
    val flow: Worker,
    val transformer: UnaryFunction,
    val sourceFlow: ContentLambda,
    val sink: UnaryFunction,
    completion: Continuation2?
) : ArrayContinuationBase(2, completion), SuspendAction {

    override fun create(u: Any?, q: Continuation2?): Continuation2 {
        return SuspendingInvoker(scope, flow, transformer, sourceFlow, sink, q).also {
            it.receivedValue = u
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as GestureScope, o1 as Continuation2?) as SuspendingInvoker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        when {
            started -> {
                if (started) {
                    Coroutines.throwOnFailure(o)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> {
                Coroutines.throwOnFailure(o)
                // receivedValue must have been set by create; calling invokeSuspend on an instance
                // built any other way fails this cast.
                val u = receivedValue as GestureScope
                started = true
                val result = GestureLoops.detect(u, scope, flow, transformer, this@SuspendingInvoker.sourceFlow, this@SuspendingInvoker.sink, this)
                if (result === CoroutineState.COROUTINE_SUSPENDED) return CoroutineState.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    var started: Boolean = false
    var receivedValue: Any? = null
}
