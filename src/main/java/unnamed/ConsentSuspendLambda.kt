/*
 * Runs one of three suspendable bodies as a hand-built coroutine state machine, chosen by kind and
 * fed with payload: a delayed ScheduledTask run, a persist-then-emit step for privacy acceptance,
 * and a pointer-input handler launch. invoke builds a fresh instance through create, which copies
 * payload and kind, then starts invokeSuspend with a success result. Each suspension point stores
 * the next label before the call, so a resume re-enters invokeSuspend at the right step. A call
 * that returns COROUTINE_SUSPENDED is passed straight back, and the final result arrives later
 * through invokeSuspend with label already advanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Suspend lambda bodies for three call sites; [kind] selects which one runs.
internal class ConsentSuspendLambda(
    val payload: Any,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Position in the state machine: 0 before the first step, then 1 or 2 after a suspension
     * point; any other value on entry is rejected as a resume before invoke.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each branch passes on the kind it is keyed on, so a copy runs the same body as the
        // original; any kind other than 0 or 1 becomes 2.
        return when (kind.toInt()) {
            0 -> ConsentSuspendLambda(payload, completion as Continuation<Any?>, 0)
            1 -> ConsentSuspendLambda(payload, completion as Continuation<Any?>, 1)
            else -> ConsentSuspendLambda(payload, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // A fresh instance is used so that each invocation runs with its own label, starting at 0.
        return (create(scope, completion) as ConsentSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspendedValue = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val oc = payload as ScheduledTask
                val isEnabled = oc.isRunning as AtomicBoolean
                // Kind 0 uses label 0 (delay next), 1 (delay done, run next) and 2 (run done).
                if (label != 0 && label != 1 && label != 2) {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) result.throwOnFailure()
                try {
                    if (label == 0) {
                        val delayMillis = (oc.config as TaskConfig).delayMillis
                        this.label = 1
                        // label is set to 1 before the delay, so a later resume only checks the
                        // result and then falls through to the run.
                        if (Delays.delay(delayMillis, this) === coroutineSuspendedValue) return coroutineSuspendedValue
                    } else if (label == 1) {
                        result.throwOnFailure()
                    } else {
                        // Resumed after oc.run has finished, so the running flag is cleared here.
                        result.throwOnFailure()
                        isEnabled.set(false)
                        return Unit
                    }
                    this.label = 2
                    // When run completes without suspending, the flag is cleared at once; when it
                    // suspends, the label-2 branch clears it on resume.
                    if (oc.run(this) !== coroutineSuspendedValue) {
                        isEnabled.set(false)
                        return Unit
                    }
                    return coroutineSuspendedValue
                } catch (th: Throwable) {
                    // A failure from delay or run, including cancellation, also clears isRunning
                    // before rethrowing, so the flag does not stay set after an exception.
                    isEnabled.set(false)
                    throw th
                }
            }
            1 -> {
                val jm = payload as PrivacyViewModel
                // Label 2 means the acceptance event was emitted after a suspension, so the body
                // is finished.
                if (label == 2) {
                    result.throwOnFailure()
                    return Unit
                } else if (label != 0 && label != 1) {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) result.throwOnFailure()
                try {
                    if (label == 0) {
                        this.label = 1
                        // label 1 lets a resume skip the store and continue to the emit step.
                        if (jm.consentStore.store(ConsentUpdate(16.toByte()), this) === coroutineSuspendedValue) return coroutineSuspendedValue
                    } else {
                        result.throwOnFailure()
                    }
                } catch (th2: CancellationException) {
                    // Cancellation is rethrown so that it stops the coroutine and is not logged as
                    // a storage failure.
                    throw th2
                } catch (th3: Exception) {
                    // Other storage errors are logged and reported, but the acceptance event is
                    // still emitted below.
                    Log.w("PrivacyViewModel", "Persisting privacy acceptance failed", th3)
                    jm.analytics.logError("privacy_accept", th3)
                }
                // Set before emitting, so a resume after a suspended emit returns Unit from the
                // first check.
                this.label = 2
                if (jm.acceptEvents.emitEvent(this, Unit) !== coroutineSuspendedValue) return Unit
                return coroutineSuspendedValue
            }
            else -> {
                val node = payload as PointerInputNode
                if (label == 0) {
                    result.throwOnFailure()
                    val pointerInputHandler: PointerInputEventHandler = node.pointerInputHandler
                    // Label jumps straight to 2 because 1 is never assigned here; both 1 and 2
                    // count as finished on resume.
                    this.label = 2
                    // Runs the handler with this lambda as its continuation.
                    val handlerCall: suspend PointerInputScope.() -> Unit = { with(pointerInputHandler) { invoke() } }
                    // Starts the handler with node as its PointerInputScope receiver and this
                    // lambda as continuation, without dispatching, so a handler that does not
                    // suspend returns straight through.
                    if (handlerCall.startCoroutineUninterceptedOrReturn(node, this) === coroutineSuspendedValue) return coroutineSuspendedValue
                } else if (label == 1 || label == 2) {
                    result.throwOnFailure()
                    return Unit
                } else {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
        }
    }
}
