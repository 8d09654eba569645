/*
 * Implements two suspend-lambda bodies chosen by label, with state recording where a body resumes.
 * Body 0 stores an EventSource's count into an IntHolder, emits a saved target to the collector
 * passed as the lambda argument, and may post a RecordEvent to the source's handler. Body 1 runs
 * an activation sequence. It makes a handler check, awaits an async StartupStep through
 * AwaitActivation, and updates the shared state flow under the activation lock. It then calls
 * finishActivation, resets the state and launches another StartupStep. The fields result, mutex,
 * scope, savedTarget and selectorLabel act as saved locals between suspension points, so their
 * meaning depends on label and state.
 */
package unnamed

import java.util.concurrent.CancellationException

// Two suspend lambda bodies share this class; label picks the body and state is the resume point.
final class UpdateAcknowledgedFn : ContinuationBase, SuspendFunction2 {

    /**
     * For body 0 this holds the collector passed to create; body 1 reuses it for the StartupState
     * and then the pending Deferred.
     */
    var result: Any? = null
    /**
     * The resume point: body 0 uses 0 to 2 and body 1 uses 0 to 4, each value stored just before
     * the call that may suspend.
     */
    var state: Byte = 0
    /**
     * Body 0 saves the counter holder here; body 1 saves the AsyncLock and later the StartupState
     * needed after finishActivation.
     */
    var mutex: Any? = null
    /**
     * 0 for the counting body and 1 for the activation body, fixed by the constructor chosen.
     */
    val label: Byte
    /**
     * For body 0 this is the IntHolder that receives the count; body 1 uses it to keep the
     * StartupState across the lock.
     */
    var scope: Any? = null
    /**
     * The EventSource for body 0 and the StartupState for body 1; it is never reassigned.
     */
    val combineInput: Any?
    var savedTarget: Any? = null
    /**
     * In body 0 it decides whether a RecordEvent is posted; in body 1 it keeps the activation flag
     * across suspension.
     */
    var selectorLabel: Boolean = false

    constructor(
        counterRef: IntHolder,
        source: EventSource,
        combinePayload: Any?,
        selectorLabel: Boolean,
        completion: Continuation?
    ) : super(2, completion) {
        label = 0
        scope = counterRef
        combineInput = source
        savedTarget = combinePayload
        this.selectorLabel = selectorLabel
    }

    /**
     * Body 1 captures only the StartupState; every other field starts empty.
     */
    constructor(su: StartupState, completion: Continuation?) : super(2, completion) {
        label = 1
        combineInput = su
    }

    /**
     * Body 0 copies its captures and keeps value, the collector, in result; body 1 ignores value.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val combineInput = this.combineInput
        if (label == 0.toByte()) {
            return UpdateAcknowledgedFn(scope as IntHolder, combineInput as EventSource, savedTarget, selectorLabel, completion).apply {
                this.result = value
            }
        }
        return UpdateAcknowledgedFn(combineInput as StartupState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation) as UpdateAcknowledgedFn).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val combineInput = this.combineInput
        val done = UnitValue.INSTANCE
        when (label) {
            0.toByte() -> {
                val target = savedTarget
                val source = combineInput as EventSource
                val counterRef = this.scope as IntHolder
                val state = this.state.toInt()
                // State 2 means emit has already run, so the resume only checks its result and
                // moves on to the posting step.
                if (state != 2) {
                    val ref: IntHolder
                    val collector: ValueCollector
                    val count: Any?
                    if (state != 0) {
                        // Only state 1, after count, is a valid resume point here; any other value
                        // is reported as an illegal state.
                        if (state != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ref = mutex as IntHolder
                        collector = result as ValueCollector
                        ResultChecks.throwOnFailure(value)
                        count = value
                    } else {
                        ResultChecks.throwOnFailure(value)
                        collector = result as ValueCollector
                        val counter = source.counter()
                        // The collector and counter holder are saved before count, which may
                        // suspend.
                        result = collector
                        mutex = counterRef
                        this.state = 1
                        count = counter.count(this)
                        if (count === suspended) {
                            return suspended
                        }
                        ref = counterRef
                    }
                    // The count is narrowed with Number.toInt; for example, a Long 5 becomes 5.
                    ref.value = (count as Number).toInt()
                    // The saved locals are cleared before emit, because only target, source and
                    // counterRef are needed afterwards.
                    result = null
                    mutex = null
                    this.state = 2
                    if (collector.emit(target, this) === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                }
                if (selectorLabel) {
                    // A null target hashes to 0; the event carries that hash, the stored count and
                    // the target itself.
                    source.handler.post(RecordEvent(target?.hashCode() ?: 0, counterRef.value, target))
                }
                return done
            }
            else -> {
                val su = combineInput as StartupState
                val purchaseHandler = su.handler
                val startupScope = su.scope
                val state = this.state.toInt()
                // Any state outside 0 to 4 is rejected.
                if (state < 0 || state > 4) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state != 4) {
                    val pending: PendingResult
                    val lock: AsyncLock
                    val owner: StartupState
                    val text: String?
                    val flag: Boolean
                    // State 3 resumes after the lock was acquired and recovers the flag, owner,
                    // lock, text and pending result from the fields.
                    if (state == 3) {
                        flag = selectorLabel
                        owner = scope as StartupState
                        lock = mutex as AsyncLock
                        text = savedTarget as String?
                        pending = result as PendingResult
                        ResultChecks.throwOnFailure(value)
                    } else {
                        val fetched: Any?
                        if (state == 2) {
                            pending = result as PendingResult
                            ResultChecks.throwOnFailure(value)
                            fetched = value
                        } else {
                            // The handler check may fail; failures other than cancellation go to onError.
                            if (state == 1) {
                                val checkOwner = result as StartupState
                                try {
                                    ResultChecks.throwOnFailure(value)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    checkOwner.onError.invoke(e)
                                }
                            } else {
                                ResultChecks.throwOnFailure(value)
                                try {
                                    // su is saved in result so that a resume into state 1 can send
                                    // a check failure to its onError.
                                    result = su
                                    savedTarget = done
                                    this.state = 1
                                    if (purchaseHandler.check(this) === suspended) {
                                        return suspended
                                    }
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    su.onError.invoke(e)
                                }
                            }
                            // The StartupStep runs as an async task in the startup scope and is
                            // awaited through AwaitActivation in runScoped; the Deferred is kept
                            // in result as pending.
                            val deferred = ScopeLauncher.async(startupScope, null, StartupStep(su, null, 1), 3)
                            pending = deferred
                            val request = AwaitActivation(su, deferred, null)
                            result = pending
                            savedTarget = null
                            this.state = 2
                            fetched = ScopeRunner.runScoped(request, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        }
                        // The awaited pair gives the activation text, which may be null, as first
                        // and a Boolean flag as second.
                        val pair = fetched as AnalyticsProperty
                        text = pair.first as String?
                        flag = pair.second as Boolean
                        // Everything needed after the lock is saved to fields before lock, which
                        // may suspend.
                        val activationLock = su.activationLock
                        result = pending
                        savedTarget = text
                        mutex = activationLock
                        scope = su
                        selectorLabel = flag
                        this.state = 3
                        if (activationLock.lock(this) === suspended) {
                            return suspended
                        }
                        lock = activationLock
                        owner = su
                    }
                    // Update the shared state and notify the handler while holding the lock.
                    try {
                        val stateFlow = owner.state
                        var current: Any?
                        do {
                            current = stateFlow.value
                        } while (!stateFlow.compareAndSet(current, StartupUiState.copyOf(current as StartupUiState, flag, text, 1)))
                        try {
                            val ownerHandler = owner.handler
                            try {
                                ownerHandler.onActivated.invoke(text)
                            } catch (e: Exception) {
                                // A failure inside onActivated is reported to the handler under
                                // the tag purchases_activate; the outer catch sends other
                                // exceptions to onError and lets cancellation through.
                                ownerHandler.reportError("purchases_activate", e)
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            owner.onError.invoke(e)
                        }
                    } finally {
                        (lock as AsyncLockImpl).unlock(null)
                    }
                    // When the activation text is null, a ReportStep is launched with the pending
                    // Deferred.
                    if (text == null) {
                        ScopeLauncher.launch(startupScope, null, ReportStep(su, pending, null), 3)
                    }
                    try {
                        result = null
                        savedTarget = null
                        // Only su is kept, in mutex, so the state 4 resume can report a
                        // finishActivation failure.
                        mutex = su
                        scope = done
                        selectorLabel = flag
                        this.state = 4
                        if (purchaseHandler.finishActivation(text, flag, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        su.onError.invoke(e)
                    }
                } else {
                    // State 4 resumes after finishActivation; a failed result goes to onError of
                    // the saved StartupState.
                    val resumedOwner = mutex as StartupState
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        resumedOwner.onError.invoke(e)
                    }
                }
                // When the body finishes without suspending, the state flow gets a copy built with
                // false, null and 6, and a new StartupStep is launched.
                val stateFlow = su.state
                var current: Any?
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, StartupUiState.copyOf(current as StartupUiState, false, null, 6)))
                ScopeLauncher.launch(startupScope, null, StartupStep(su, null, 0), 3)
                return done
            }
        }
    }
}
