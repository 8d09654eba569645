/*
 * A two-argument suspend lambda that waits on a MutableFlag until a PredicateLambda matches. Its
 * two modes differ only in the predicate variant they pass. invoke builds a fresh instance through
 * create, which keeps mutableFlag and mode and binds the given completion, and then runs
 * invokeSuspend on it. The first run sets started and passes itself to Extensions.awaitMatch as
 * the continuation. A later resume only rethrows a failed result and returns the value it was
 * given.
 */
package unnamed

class FlowCollectorRunner(
    @JvmField val mutableFlag: MutableFlag,
    completion: Continuation2?,
    @JvmField val mode: Byte
) : ContinuationBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Stays false until the first invokeSuspend has started the wait; once it is true, later calls
     * are handled as resumes.
     */
    @JvmField var started = false

    /**
     * value is ignored. Every mode other than 0 becomes 1 in the new instance.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        when (mode.toInt()) {
            0 -> return FlowCollectorRunner(mutableFlag, completion, 0)
            else -> return FlowCollectorRunner(mutableFlag, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val done = UnitMarker.INSTANCE
        val completion = p2 as Continuation2
        when (mode.toInt()) {
            // Starts the new instance with UnitMarker as its initial result.
            0 -> return (create(p1, completion) as FlowCollectorRunner).invokeSuspend(done)
            else -> return (create(p1, completion) as FlowCollectorRunner).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val mutableFlag = this.mutableFlag
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var value = result
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        Coroutines.throwOnFailure(value)
                    } else {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    // A failed incoming result is thrown here, before any wait begins.
                    Coroutines.throwOnFailure(value)
                    val predicate = PredicateLambda(2, null, 3)
                    // Set before awaitMatch, so a resume through this continuation takes the
                    // started branch.
                    this.started = true
                    value = Extensions.awaitMatch(mutableFlag, predicate, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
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
                    // Same as mode 0 except that the predicate is built with variant 4 rather than
                    // 3.
                    val predicate = PredicateLambda(2, null, 4)
                    this.started = true
                    value = Extensions.awaitMatch(mutableFlag, predicate, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }
}
