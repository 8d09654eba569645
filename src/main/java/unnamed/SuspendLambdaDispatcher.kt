/*
 * Runs one of eleven suspendable bodies, chosen by a selector byte fixed at construction, each
 * working on two captured values. Every body has the same two-entry shape: the first run checks
 * the incoming result, sets the started flag, calls a suspending operation and returns the
 * suspension marker if that call suspended. A later resume rechecks the result and continues with
 * the code after that call. create copies the captured values and selector into a fresh instance
 * bound to a new completion, and invoke runs that copy from the start.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList
import belrovo.photoenhancer.R
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

// One class carries several coroutine bodies; `file` selects which one runs.
class SuspendLambdaDispatcher : LambdaContinuation, SuspendFunction2<Any?, Any?, Any?> {

    /**
     * Set just before each body's suspending call; when true, invokeSuspend treats the call as a
     * resume and continues after the suspension point.
     */
    @JvmField
    var shift: Boolean = false

    /**
     * Selects the body in create, invoke and invokeSuspend; values other than 0 through 9 fall to
     * the last branch, and create rebuilds those with 10.
     */
    @JvmField
    val file: Byte

    /**
     * First captured value, cast per selector; for selector 9 it holds the value to emit, supplied
     * through create and cleared just before emitting.
     */
    @JvmField
    var charset: Any? = null

    /**
     * Second captured value, cast per selector; for selector 9 it is the flow collector that
     * receives the value.
     */
    @JvmField
    val decompressedSize: Any?

    override fun create(value: Any?, completion: Continuation): Continuation {
        // Only selector 9 uses the incoming value, storing it in the copy; every other branch
        // ignores it and reuses the captured pair.
        val selector = file
        val second = decompressedSize
        when (selector.toInt()) {
            0 -> return SuspendLambdaDispatcher(
                charset as ImageProcessingSession, second as ImageRequest, completion, 0)
            1 -> return SuspendLambdaDispatcher(
                charset as PermissionController, second as HistoryItem, completion, 1)
            2 -> return SuspendLambdaDispatcher(
                charset as ZoomRequest, second as EditorView, completion, 2)
            3 -> return SuspendLambdaDispatcher(
                charset as WeakReference<*>, second as SettingsViewModel, completion, 3)
            4 -> return SuspendLambdaDispatcher(
                charset as PurchaseState, second as ShadowSpec, completion, 4)
            5 -> return SuspendLambdaDispatcher(
                charset as InteractionSource, second as SnapshotStateList<*>, completion, 5)
            6 -> return SuspendLambdaDispatcher(
                charset as InputController, second as ActionHandler, completion, 6)
            7 -> return SuspendLambdaDispatcher(
                charset as FadeAnimation, second as AnimationSpec, completion, 7)
            8 -> return SuspendLambdaDispatcher(
                charset as MediaPipeline, second as MediaRequest, completion, 8)
            9 -> {
                val result = SuspendLambdaDispatcher(second as FlowCollector, completion)
                result.charset = value
                return result
            }
            else -> return SuspendLambdaDispatcher(
                charset as EditedPhoto, second as Selector, completion, 10)
        }
    }

    /**
     * For every selector but 9 the first argument is cast to WorkScope and then ignored by create;
     * selector 9 passes it through untyped as the value to emit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (file.toInt()) {
            0 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            1 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            2 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            3 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            4 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            5 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            6 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            7 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            8 -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            9 -> return (create(p1, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
            else -> return (create(p1 as WorkScope, p2 as Continuation) as SuspendLambdaDispatcher)
                .invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (file.toInt()) {
            // Collects a processing flow into a collector bound to the session, then checks
            // whether the session recorded a result.
            0 -> {
                val session = charset as ImageProcessingSession
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val settings = session.settings
                    val sampleValues = decompressedSize as ImageRequest
                    val block = FlowUtilsKt.flowOn(
                        Coroutines.buildFlow(ProcessingFlowBlock(settings, sampleValues, null)),
                        settings.ioDispatcher)
                    val collector = ProcessingCollector(session)
                    shift = true
                    // shift is set before collecting, so a resume lands on the check below instead
                    // of starting the collection again.
                    if (block.collect(collector, this) === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                // Reached after the flow completes on either path; when session.plugins is still
                // false, the run is reported as an error and the session finishes with the generic
                // error message.
                if (!session.plugins) {
                    session.analytics.reportError(
                        "processing_run",
                        IllegalStateException("Processing flow ended without a result"))
                    session.finish(ProcessingResult(R.string.error_something_went_wrong))
                }
                return Unit
            }
            // Deletes the history item's ids and signals the event sink only when the deletion
            // reports true.
            1 -> {
                val perms = charset as PermissionController
                val function1 = perms.events
                var outcome: Any? = result
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val client = perms.client
                    val list = PermissionUtilsKt.toSet((decompressedSize as HistoryItem).ids())
                    shift = true
                    outcome = AppUtils.deleteHistoryItems(client, list, function1, this)
                    if (outcome === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                // The Boolean comes either from the direct call or, after a suspension, from the
                // resumed result.
                if (outcome as Boolean) {
                    function1.dispatch(UnitResult.INSTANCE)
                }
                return Unit
            }
            2 -> {
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = charset as ZoomRequest
                    // Sign factor for the pan: -1.0f when the request is inverted, otherwise 1.0f.
                    // OffsetMath.scale combines it with the request offset, and the pan state is
                    // animated by that amount.
                    val value = if (request.inverted) -1.0f else 1.0f
                    val scroller = (decompressedSize as EditorView).panState
                    val zoomBy = OffsetMath.scale(value, request.offset)
                    shift = true
                    if (scroller.animateBy(zoomBy, false, this) === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Opens the privacy options for an activity held weakly, ending with Unit if the
            // activity is gone, finishing or destroyed.
            3 -> {
                val premium = decompressedSize as SettingsViewModel
                var outcome: Any? = result
                var failure: Exception? = null
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failed result is captured rather than thrown so it is reported
                    // below; cancellation is rethrown so the coroutine still cancels.
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val ref = (charset as WeakReference<*>).get() as Activity?
                    if (ref == null) {
                        return Unit
                    }
                    var activity: Activity? = null
                    if (!ref.isFinishing && !ref.isDestroyed) {
                        activity = ref
                    }
                    if (activity == null) {
                        return Unit
                    }
                    try {
                        val launcher = premium.purchaseLauncher
                        shift = true
                        outcome = launcher.showPrivacyOptions(activity, this)
                        if (outcome === PointVector.COROUTINE_SUSPENDED)
                            return PointVector.COROUTINE_SUSPENDED
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // prompted stays false whenever anything failed, so a failure is reported and also
                // shows the not-required message.
                var prompted = false
                if (failure == null) {
                    try {
                        // A result that is not a Boolean raises a cast exception here, which is
                        // handled like any other failure.
                        prompted = outcome as Boolean
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e2: Exception) {
                        failure = e2
                    }
                }
                if (failure != null) {
                    premium.analytics.reportError("settings_privacy_options", failure)
                }
                if (!prompted) {
                    premium.messages.show(R.string.settings_ad_privacy_not_required)
                }
                return Unit
            }
            // Animates the purchase offset back to a packed zero offset using the shadow spec.
            4 -> {
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = (charset as PurchaseState).offsetAnimatable
                    val target = PackedOffset(0L)
                    val item = decompressedSize as ShadowSpec
                    shift = true
                    if (CachedLoader.animateToWithDefaults(animatable, target, item, this, 12) === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Collects the source's interactions into a ListEmitter that wraps the
                    // snapshot list.
                    val interaction = (charset as InteractionSource).interactions
                    val emitter = ListEmitter(decompressedSize as SnapshotStateList<*>, 1)
                    shift = true
                    // The collected flow never completes, so this body always reports suspension.
                    interaction.collect(emitter, this)
                    return PointVector.COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                val input = charset as InputController
                val loading = input.inProgress
                // The in-progress flag is raised before the scoped block runs and lowered once it
                // finishes, whether it completed directly or through a resume.
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    (loading as MutableStateHolder).setValue(true)
                    val blocking = input.state
                    val scope = input.effect
                    val action = decompressedSize as ActionHandler
                    shift = true
                    // The block runs with user-input priority over the controller's state and
                    // effect, together with the action.
                    if (UiUtilsKt.runScoped(
                            ProcessingFlowBlock(Priority.UserInput, blocking, action, scope, null),
                            this) === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                (loading as MutableStateHolder).setValue(false)
                return Unit
            }
            7 -> {
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = (charset as FadeAnimation).animatable as CachedLoader<*, *>
                    val targetValue = 0.0f
                    val spec = decompressedSize as AnimationSpec
                    shift = true
                    if (CachedLoader.animateToWithDefaults(animatable, targetValue, spec, this, 12) === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Unlike the other bodies, this one returns the decoder's result: a suspension marker
            // passes straight through, and after a resume the resumed value becomes the body's
            // result.
            8 -> {
                var outcome: Any? = result
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val repository = (charset as MediaPipeline).repository
                    val request = decompressedSize as MediaRequest
                    shift = true
                    outcome = repository.decodeSample(request, this)
                }
                return outcome
            }
            9 -> {
                val value = charset
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = decompressedSize as FlowCollector
                    // Clearing the field before emitting means this continuation no longer
                    // references the value while the emit is suspended; the local still carries
                    // it.
                    charset = null
                    shift = true
                    if (collector.emit(value, this) === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val context = decompressedSize as Selector
                if (shift) {
                    if (!shift) {
                        SnapshotFloatReducer.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Entry indexes are one lower than the photo's number, so number 3 maps to
                    // entry index 2.
                    val target = (charset as EditedPhoto).number - 1
                    val list = context.currentState().entries as Iterable<*>
                    // Nothing to do when an entry for this position already exists.
                    if (list !is Collection<*> || !list.isEmpty()) {
                        // An empty collection skips this scan and goes straight to the update.
                        for (item in list) {
                            if ((item as RevisionEntry).index == target) {
                                return Unit
                            }
                        }
                    }
                    shift = true
                    val updater = StateUpdater(context, target, null, 0)
                    // The update for the missing index runs with default priority through the
                    // selector.
                    val job = context.runUpdate(Priority.Default, updater, this)
                    if (job === PointVector.COROUTINE_SUSPENDED)
                        return PointVector.COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    /**
     * Used for every selector except 9: param becomes the first captured value and the second
     * argument the second.
     */
    constructor(
        param: Any?, charset: Any?, completion: Continuation?, alphabet: Byte)
            : super(2, completion) {
        this.file = alphabet
        this.charset = param
        this.decompressedSize = charset
    }

    /**
     * Selector 9 starts with no value to emit; create fills it from the lambda's argument.
     */
    constructor(
        decompressedSize: FlowCollector, completion: Continuation?)
            : super(2, completion) {
        this.file = 9
        this.decompressedSize = decompressedSize
    }
}
