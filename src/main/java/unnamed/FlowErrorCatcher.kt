/*
 * A three-argument suspend lambda with two modes; the constructor used to build it fixes the mode.
 * In mode 0 it holds a CompletionHandler, calls its complete with itself as the continuation, and
 * finishes with UnitMarker. In mode 1 it takes its first argument as an AwaitTarget and returns
 * whatever AwaitTarget.await yields. Each invoke creates a new instance bound to the third
 * argument as its completion, so started and source belong to a single run.
 */
package unnamed

class FlowErrorCatcher : ContinuationBase, SuspendFunction3<Any?, Any?, Any?, Any?> {
    @JvmField var started = false
    @JvmField val mode: Byte
    /**
     * Holds a CompletionHandler in mode 0 and an AwaitTarget in mode 1; invoke and invokeSuspend
     * cast it according to mode.
     */
    @JvmField var source: Any? = null

    constructor(handler: CompletionHandler, completion: Continuation2?) : super(3, completion) {
        mode = 0
        source = handler
    }

    /**
     * Leaves source null; in mode 1, invoke fills it right after construction and before
     * invokeSuspend reads it.
     */
    constructor(arity: Int, completion: Continuation2?) : super(arity, completion) {
        mode = 1
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mode = this.mode
        val done = UnitMarker.INSTANCE
        when (mode.toInt()) {
            0 -> {
                val completion = p3 as Continuation2
                // In mode 0 the first and second arguments are ignored; only the completion and
                // the stored handler carry over.
                return FlowErrorCatcher(source as CompletionHandler, completion).invokeSuspend(done)
            }
            else -> {
                val target = p1 as AwaitTarget
                val completion = p3 as Continuation2
                val next = FlowErrorCatcher(3, completion)
                next.source = target
                return next.invokeSuspend(done)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = null
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    Coroutines.throwOnFailure(result)
                } else {
                    Coroutines.throwOnFailure(result)
                    val handler = this.source as CompletionHandler
                    // Marked as started before complete is called, so a resume takes the started
                    // branch.
                    this.started = true
                    if (handler.complete(this) === suspended) {
                        return suspended
                    }
                }
                // The value from complete is discarded; this mode always reports Unit once it
                // finishes.
                outcome = UnitMarker.INSTANCE
                return outcome
            }
            else -> {
                var value = result
                val started = this.started
                if (started) {
                    if (started) {
                        Coroutines.throwOnFailure(value)
                    } else {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    Coroutines.throwOnFailure(value)
                    val target = this.source as AwaitTarget
                    this.started = true
                    // Whatever await returns, suspended or a value, is passed back unchanged.
                    value = AwaitTarget.await(target, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }
}
