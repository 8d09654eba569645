/*
 * Runs a collection on collector as a coroutine body: invoke builds a fresh continuation for the
 * given completion and starts it, and invokeSuspend drives it. The type byte picks one of three
 * branches, and each calls collector.collectAll with this continuation. Only type 0 first sets
 * collector.startRequested. The first pass sets started to true, so when collectAll suspends and
 * later resumes the call, the started branch only rethrows any failure and finishes with Unit.
 */
package unnamed

class CollectorContinuation(
    val collector: ShareFlow,
    completion: Continuation2?,
    val type: Byte
) : ContinuationBase(2, completion), SuspendAction {
    var started: Boolean = false

    override fun create(o: Any?, q: Continuation2?): Continuation2 {
        // Keeps types 0 and 1 as they are; every other value becomes 2, which takes the same else
        // branch in invokeSuspend.
        return when (type) {
            0.toByte() -> CollectorContinuation(collector, q, 0)
            1.toByte() -> CollectorContinuation(collector, q, 1)
            else -> CollectorContinuation(collector, q, 2)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // The scope is cast but not used further; the new continuation carries only collector,
        // completion and type.
        val scope = o as Scope
        val completion = o1 as Continuation2?
        return when (type) {
            0.toByte() -> (create(scope, completion) as CollectorContinuation).invokeSuspend(Unit)
            1.toByte() -> (create(scope, completion) as CollectorContinuation).invokeSuspend(Unit)
            else -> (create(scope, completion) as CollectorContinuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return when (type) {
            0.toByte() -> {
                when {
                    started -> {
                        if (started) { Coroutines.throwOnFailure(o); Unit } else { Failures.illegalState("call to 'resume' before 'invoke' with coroutine"); null }
                    }
                    else -> {
                        Coroutines.throwOnFailure(o)
                        collector.startRequested = true
                        started = true
                        // Returning the suspended marker tells the caller the work continues
                        // later; otherwise collection finished in this call and Unit completes it.
                        if (collector.collectAll(this) === suspended) suspended else Unit
                    }
                }
            }
            1.toByte() -> {
                when {
                    started -> {
                        if (started) { Coroutines.throwOnFailure(o); Unit } else { Failures.illegalState("call to 'resume' before 'invoke' with coroutine"); null }
                    }
                    else -> {
                        Coroutines.throwOnFailure(o)
                        started = true
                        if (collector.collectAll(this) === suspended) suspended else Unit
                    }
                }
            }
            else -> {
                when {
                    started -> {
                        if (started) { Coroutines.throwOnFailure(o); Unit } else { Failures.illegalState("call to 'resume' before 'invoke' with coroutine"); null }
                    }
                    else -> {
                        Coroutines.throwOnFailure(o)
                        started = true
                        if (collector.collectAll(this) === suspended) suspended else Unit
                    }
                }
            }
        }
    }
}
