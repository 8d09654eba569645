package unnamed

import android.app.Activity
import android.net.Uri
import android.view.ContextThemeWrapper
import androidx.compose.foundation.MutatePriority
import belrovo.photoenhancer.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one of eight suspend actions, picked by kind, together with up to three untyped arguments;
 * invoke casts them back, so the argument order given at construction must match the types the
 * chosen branch expects, or invoke throws ClassCastException.
 */
class ActionDispatcher private constructor(private val kind: Byte, private val first: Any?, private val second: Any?, private val third: Any?) {

    /**
     * Takes the same values as the private constructor but with kind last.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) : this(kind, first, second, third)

    /**
     * Used by kinds that ignore first, which is left null.
     */
    constructor(second: Any?, third: Any?, kind: Byte) : this(kind, null, second, third)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 to 6, including a negative byte, falls through to runContinuation.
        when (kind.toInt()) {
            0 -> runReveal(first as StateTransition, second as ScreenState, third as StateHolder)
            1 -> runGateTask(second as MutableStateFlow<Boolean>, third as InputLock)
            2 -> runEditorSave(first as ImageEditorSession, second as Scope, third as ShareJob)
            3 -> runDispatch(scope, second as RenderStep, third as ContextThemeWrapper)
            4 -> runShareRequest(second as EnhanceRunner, third as ExportedImage)
            5 -> runPurchase(first as Paywall, second as Activity, third as PurchaseRequest)
            // Only kinds 3 and 6 use the scope passed to invoke.
            6 -> runJoinedTask(second as Job, third as suspend (CoroutineScope) -> Unit, scope)
            else -> runContinuation(second as RenderUnit, third as RenderHandler)
        }
    }

    private suspend fun runReveal(transition: StateTransition, target: ScreenState, holder: StateHolder) {
        // Waits first, then writes target into holder only after transitionTo returns, so
        // shownState never runs ahead of the transition.
        delay(EditorTimings.revealDelay)
        transition.transitionTo(target)
        holder.shownState = target
    }

    private suspend fun runGateTask(inputBlocked: MutableStateFlow<Boolean>, lock: InputLock) {
        try {
            // The flag is set before acquire suspends, so input reads as blocked while the lock is
            // still being waited for.
            inputBlocked.value = true
            lock.acquire(MutatePriority.PreventUserInput)
        } finally {
            // Release runs on both the normal and the failure path
            if (lock.isHeld()) {
                // When the lock ended up held, the flag is cleared through withState with a
                // lock-bound action instead of being reset directly.
                withState(inputBlocked, InputLockActions(lock, null, 1))
            } else {
                inputBlocked.value = false
            }
        }
    }

    private suspend fun runEditorSave(session: ImageEditorSession, scope: Scope, action: ShareJob) {
        try {
            // The render step returns the file, and the storage step then receives it on its own
            // dispatcher; analytics and ImageSaved happen only after both return.
            val file: File = withContext(session.renderDispatcher, EditorSaveActions(session, scope, action, null, 1))
            withContext(session.storageDispatcher, EditorActions(session, file, null, 17))
            recordResult(session.analytics, SaveKind.EDITED)
            session.events.tryEmit(ImageSaved)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled save is not logged or reported as ImageSaveFailed.
            throw e
        } catch (e: Exception) {
            session.analytics.logError("image_editor_save", e)
            session.events.tryEmit(ImageSaveFailed())
        } catch (e: OutOfMemoryError) {
            session.analytics.logError("image_editor_save", e)
            session.events.tryEmit(ImageSaveFailed())
        } finally {
            // isSaving is cleared on every exit, including cancellation.
            session.state.update { it.copy(isSaving = false) }
        }
    }

    private suspend fun runDispatch(scope: CoroutineScope, render: RenderStep, wrapper: ContextThemeWrapper) {
        // The launched block runs at the same time as prepare, and the final step on Main starts
        // only after both have finished.
        val job = scope.launch(block = ThemedActions(wrapper, null, 8))
        render.prepare()
        job.join()
        withContext(Dispatchers.Main, RenderStepActions(render, null, 1))
    }

    private suspend fun runShareRequest(runner: EnhanceRunner, image: ExportedImage) {
        try {
            val uri: Uri? = withContext(Dispatchers.IO, ExportActions(runner.exporter, image.file, null, 12))
            // A null uri from export sends an error event and returns early; the finally block
            // still resets sharing.
            if (uri == null) {
                runner.onEvent(EnhancerEvent.Error(R.string.error_share_failed))
                return
            }
            runner.onEvent(EnhancerEvent.Ready(uri))
            // No review is requested if the activity is gone, finishing or destroyed, but Ready
            // has already been sent by then.
            val activity = runner.activityRef.get()?.takeIf {
                !it.isFinishing && !it.isDestroyed
            } ?: return

            // A failed review request is only logged; cancellation still propagates
            val review = try {
                // Catching by hand instead of with runCatching keeps CancellationException
                // propagating.
                Result.success(runner.reviewer.requestReview(activity))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            review.exceptionOrNull()?.let { runner.logger.logError("export_share_review", it) }
        } finally {
            // The sharing flag is reset on every path, including the early returns.
            runner.sharing.value = false
        }
    }

    private suspend fun runPurchase(controller: Paywall, activity: Activity, action: PurchaseRequest) {
        val result: PurchaseResult = try {
            controller.billing.purchase(activity, action.product, action.shown, action.flag)
        } catch (e: CancellationException) {
            // Reset here because the throw skips the reset after the try.
            controller.uiState.update { it.copy(isPurchasing = false) }
            throw e
        } catch (e: Exception) {
            controller.logger.logError("paywall_purchase", e)
            // Any other exception becomes Failed with code UNEXPECTED, which maps to
            // purchase_failed unless BillingCodes lists that code.
            PurchaseResult.Failed("UNEXPECTED", e.message)
        }

        controller.uiState.update { it.copy(isPurchasing = false) }

        // Success calls onPurchased; for example, Failed("ITEM_ALREADY_OWNED") emits
        // purchase_already_owned, while Cancelled emits nothing.
        if (result == PurchaseResult.Success) {
            controller.onPurchased()
        } else {
            val message: Int? = when (result) {
                PurchaseResult.Success, PurchaseResult.Cancelled -> null
                PurchaseResult.Pending -> R.string.purchase_pending
                PurchaseResult.NotActivated -> R.string.purchase_not_activated
                is PurchaseResult.Failed -> when {
                    // A busy billing client shows no message
                    result.code == "BUSY" -> null
                    result.code == "ITEM_ALREADY_OWNED" -> R.string.purchase_already_owned
                    // Checks run in order, so a code found in both sets gets the unavailable
                    // message.
                    result.code in BillingCodes.unavailable -> R.string.purchase_billing_unavailable
                    result.code in BillingCodes.network -> R.string.purchase_network_error
                    else -> R.string.purchase_failed
                }
            }
            if (message != null) {
                controller.messages.emit(PaywallMessage(message))
            }
        }
    }

    private suspend fun runJoinedTask(job: Job, action: suspend (CoroutineScope) -> Unit, scope: CoroutineScope) {
        // The action starts only after job completes; a cancelled job still lets join return, so
        // the action runs in that case too.
        job.join()
        action(scope)
    }

    private suspend fun runContinuation(unit: RenderUnit, handler: RenderHandler) {
        try {
            // Both hooks are optional, and onFinish runs even when onStart or handle throws.
            unit.onStart?.invoke()
            handler.handle(unit)
        } finally {
            unit.onFinish?.invoke()
        }
    }

}
