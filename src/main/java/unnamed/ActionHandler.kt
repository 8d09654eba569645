/*
 * Implements eleven suspend-lambda bodies in one continuation class, and the label byte fixed at
 * construction selects which body runs. create copies the captured values into a fresh instance,
 * and for most labels it stores the lambda's first argument in combineAccumulator; invoke then
 * runs invokeSuspend on that copy. invokeSuspend uses started to tell a first run from a resume.
 * On the first pass a body casts the captured slots to the types it needs and makes one suspending
 * call, returning the suspension marker if that call suspends; a later resume passes the call's
 * result in value. The untyped slots double as saved locals across suspension, so their meaning
 * differs per label.
 */
package unnamed

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.ScrollCaptureSession
import android.view.View

import java.io.File
import java.util.ArrayList
import java.util.function.Consumer

import okhttp3.internal.connection.RealCall

// Several suspend lambda bodies share this class; label picks the body.
final class ActionHandler : ContinuationBase, SuspendFunction2 {

    /**
     * False until the body's suspending call is made; it is set just before that call, so a resume
     * skips setup and treats value as the call's result.
     */
    var started: Boolean = false
    /**
     * Chooses the body in both create and invokeSuspend: values 0 to 9 each have their own branch,
     * and any other value runs the final else body, which create rebuilds with 10.
     */
    val label: Byte
    /**
     * Holds the lambda's first argument for labels whose create copies value into it, and a
     * captured value otherwise; several bodies clear it or overwrite it with a saved local before
     * suspending.
     */
    var combineAccumulator: Any? = null
    /**
     * A captured value for some labels; bodies 2, 3 and 9 reuse it to keep a task handle,
     * GroupFlow or Ref across suspension, and body 6 also stores its GroupFlow here.
     */
    var latch: Any? = null
    /**
     * Set by every constructor and passed unchanged by create; like payload, its type depends on
     * label.
     */
    val actionLabel: Any?
    val payload: Any?

    constructor(
        combineAccumulator: Any?,
        latch: Any?,
        actionLabel: Any?,
        payload: Any?,
        completion: Continuation?,
        label: Byte
    ) : super(2, completion) {
        this.label = label
        this.combineAccumulator = combineAccumulator
        this.latch = latch
        this.actionLabel = actionLabel
        this.payload = payload
    }

    /**
     * Used by labels 0, 4, 5 and 8, whose create fills combineAccumulator afterwards from the
     * lambda argument.
     */
    constructor(
        latch: Any?,
        actionLabel: Any?,
        payload: Any?,
        completion: Continuation?,
        label: Byte
    ) : super(2, completion) {
        this.label = label
        this.latch = latch
        this.actionLabel = actionLabel
        this.payload = payload
    }

    /**
     * Used by labels 2, 3, 6 and 9, which capture neither combineAccumulator nor latch before
     * create stores the lambda argument.
     */
    constructor(
        actionLabel: Any?,
        payload: Any?,
        completion: Continuation?,
        label: Byte
    ) : super(2, completion) {
        this.label = label
        this.actionLabel = actionLabel
        this.payload = payload
    }

    /**
     * Builds the instance that actually runs. Labels 1, 7 and the fallback copy all four captured
     * slots and ignore value; the rest take value as combineAccumulator. For example, label 4
     * copies latch, actionLabel and payload, then sets combineAccumulator to the receiver passed
     * as value.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val payload = this.payload
        val actionLabel = this.actionLabel
        when (label) {
            0.toByte() -> return ActionHandler(latch, actionLabel, payload, completion, 0).also {
                it.combineAccumulator = value
            }
            // Labels 1 and 7 keep the captured combineAccumulator, so the lambda's first argument
            // is not stored.
            1.toByte() -> return ActionHandler(combineAccumulator, latch, actionLabel, payload, completion, 1)
            2.toByte() -> return ActionHandler(actionLabel, payload, completion, 2).also {
                it.combineAccumulator = value
            }
            3.toByte() -> return ActionHandler(actionLabel, payload, completion, 3).also {
                it.combineAccumulator = value
            }
            4.toByte() -> return ActionHandler(latch, actionLabel, payload, completion, 4).also {
                it.combineAccumulator = value
            }
            5.toByte() -> return ActionHandler(latch, actionLabel, payload, completion, 5).also {
                it.combineAccumulator = value
            }
            6.toByte() -> return ActionHandler(actionLabel, payload, completion, 6).also {
                it.combineAccumulator = value
            }
            7.toByte() -> return ActionHandler(combineAccumulator, latch, actionLabel, payload, completion, 7)
            8.toByte() -> return ActionHandler(latch, actionLabel, payload, completion, 8).also {
                it.combineAccumulator = value
            }
            9.toByte() -> return ActionHandler(actionLabel, payload, completion, 9).also {
                it.combineAccumulator = value
            }
            else -> return ActionHandler(combineAccumulator, latch, actionLabel, payload, completion, 10)
        }
    }

    /**
     * Runs a fresh copy created from p1 and the continuation p2; for label 0 the body's return
     * value is dropped and the suspension marker is returned in its place.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (label == 0.toByte()) {
            (create(p1, p2 as Continuation) as ActionHandler).invokeSuspend(UnitValue.INSTANCE)
            return CoroutineMarker.COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as Continuation) as ActionHandler).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Each branch starts with ResultChecks.throwOnFailure(value) so a failed resume result is
     * raised before any slot is read; a branch returns either its result or the suspension marker.
     */
    override fun invokeSuspend(value: Any?): Any? {
        // Starts as Unit and is replaced by the marker when a call or receive loop suspends.
        var done: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (label) {
            // Body 0 builds an ActionBody from the four captured values and runs it through
            // ScopeRunner.runScoped, then makes a static call and returns null.
            0.toByte() -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    // combineAccumulator here is the lambda argument stored by create.
                    val actionScope = combineAccumulator as ActionScope
                    val body = ActionBody(actionScope, latch as EventCallback, actionLabel as ActionHost, payload as ActionState, null, 0)
                    // Set before runScoped so a resume after suspension enters the first branch
                    // instead of building a second ActionBody.
                    this.started = true
                    if (ScopeRunner.runScoped(body, this) === suspended) {
                        return suspended
                    }
                }
                com.inmobi.media.kp.a()
                return null
            }
            // Body 1 asks the CaptureDelegate to capture the ScrollCaptureSession within the
            // requested area, then hands the result, turned back into a Rect by
            // RectConversions.toRect, to the Consumer in payload.
            1.toByte() -> {
                val started = this.started
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                    outcome = value
                } else {
                    ResultChecks.throwOnFailure(value)
                    val delegate = combineAccumulator as CaptureDelegate
                    val session = latch as ScrollCaptureSession
                    val rect = actionLabel as Rect
                    // Copies the four edges unchanged; for example, Rect(0, 10, 100, 200) becomes
                    // ConvertedRect(0, 10, 100, 200).
                    val requestRect = ConvertedRect(rect.left, rect.top, rect.right, rect.bottom)
                    this.started = true
                    outcome = delegate.capture(session, requestRect, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val capturedRect = outcome as ConvertedRect
                (payload as Consumer<Any?>).accept(RectConversions.toRect(capturedRect))
                return done
            }
            // Body 2 runs the CallBody in actionLabel while a CallWatcher, launched in the scope
            // passed as the lambda argument, watches the RealCall in payload.
            2.toByte() -> {
                val callScope = combineAccumulator as Scope?
                val started = this.started
                val handle: TaskHandle
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the handle saved in latch is recovered so that a failed result can
                    // still cancel it before rethrowing.
                    handle = latch as TaskHandleImpl
                    try {
                        ResultChecks.throwOnFailure(value)
                        outcome = value
                    } catch (e: Throwable) {
                        handle.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Watch the call while the body runs; the watcher is cancelled on every exit.
                    handle = ScopeLauncher.launch(callScope!!, null, CallWatcher(payload as RealCall, null, 7), 3)
                    try {
                        val body = actionLabel as CallBody
                        // The scope is dropped and the handle moves into latch, the only local the
                        // resume needs besides value.
                        combineAccumulator = null
                        latch = handle
                        this.started = true
                        outcome = body.invoke(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        handle.cancel(null)
                        throw e
                    }
                }
                // The successful path also cancels the watcher, so it stops once the body has
                // finished.
                handle.cancel(null)
                return outcome
            }
            // Body 3 keeps the current drag event in the Ref held by actionLabel; the callback
            // comes from combineAccumulator both on the first pass and after a resume.
            3.toByte() -> {
                val rv = actionLabel as Ref
                val started = this.started
                val callback: EventCallback
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val resumedRef = latch as Ref
                    callback = combineAccumulator as EventCallback
                    ResultChecks.throwOnFailure(value)
                    // The received event becomes the current one before the loop goes round again.
                    resumedRef.value = value as DragEvent?
                } else {
                    ResultChecks.throwOnFailure(value)
                    callback = combineAccumulator as EventCallback
                }
                // Forward move events until a stop or cancel event arrives.
                while (true) {
                    val event = rv.value
                    if (event is DragStopEvent || event is DragCancelEvent) {
                        break
                    }
                    // Events that are neither move nor end events are passed over without calling
                    // the callback.
                    val moveEvent: DragMoveEvent? = if (event is DragMoveEvent) event else null
                    if (moveEvent != null) {
                        callback.invoke(moveEvent)
                    }
                    val channel = (payload as DragEventSource).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // The callback and Ref are saved into fields before receive, because
                        // locals are lost if receive suspends.
                        combineAccumulator = callback
                        latch = rv
                        this.started = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            // A suspended receive breaks the loop with the marker as result; the
                            // resume re-enters through the started branch with the received event.
                            done = suspended
                            break
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    rv.value = next
                }
                return done
            }
            // Body 4 builds a DragStepFn from the gesture scope, DragNode and orientation and
            // passes it to the nested ActionHandler in latch through invoke, returning Unit once
            // that call completes.
            4.toByte() -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val gestureScope = combineAccumulator as GestureScope
                    val inner = latch as ActionHandler
                    val node = actionLabel as DragNode
                    val orientation = payload as DragOrientation
                    val step = DragStepFn(gestureScope, node, orientation, 9)
                    this.started = true
                    if (inner.invoke(step, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Body 5 reduces the stop velocity to one value along the drag axis and passes it,
            // with the scope from combineAccumulator, to the node's onDragStopped.
            5.toByte() -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val dragScope = combineAccumulator as Scope
                    val node = latch as DragNode
                    val onStopped = node.onDragStopped
                    val velocity = (actionLabel as DragStopEvent).velocity
                    // The factor is -1.0 when the node has reverseDirection set and 1.0 otherwise.
                    val scaled = VelocityMath.scale(if (node.reverseDirection) -1.0f else 1.0f, velocity)
                    val orientation = payload as DragOrientation
                    val dragDefaults = DragDefaults.shared
                    // Vertical orientation takes the y component of the scaled velocity; any other
                    // orientation takes x.
                    val amount = if (orientation == DragOrientation.Vertical) VelocityMath.y(scaled) else VelocityMath.x(scaled)
                    this.started = true
                    if (onStopped.invoke(dragScope, amount, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Body 6 collects the ValueStream in actionLabel into a GroupFlow built from the
            // ScopedCallback in payload and the sink passed as the lambda argument.
            6.toByte() -> {
                val sinkTarget = combineAccumulator as ValueSink?
                val started = this.started
                val sink: GroupFlow
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    sink = latch as GroupFlow
                    try {
                        ResultChecks.throwOnFailure(value)
                        return done
                    } catch (e: AbortSignal) {
                        // Only an abort raised by this collector ends the collection quietly.
                        if (e.owner !== sink) {
                            throw e
                        }
                        ContextChecks.ensureActive(context)
                        return done
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val stream = actionLabel as ValueStream
                    val callback = payload as ScopedCallback
                    sink = GroupFlow(callback, sinkTarget!!, 2)
                    try {
                        // latch keeps this GroupFlow so that, after a resume, an AbortSignal can
                        // still be matched against its owner.
                        combineAccumulator = null
                        latch = sink
                        this.started = true
                        if (stream.collect(sink, this) === suspended) {
                            done = suspended
                        }
                        return done
                    } catch (e: AbortSignal) {
                        if (e.owner !== sink) {
                            throw e
                        }
                        ContextChecks.ensureActive(context)
                        return done
                    }
                }
            }
            // Body 7 gathers the client, tag and callback from the TransferTask, the name from
            // latch, the directory from the TransferConfig location and the enabled flag from
            // TransferOptions, then runs TransferRunner.execute on IoScheduler.INSTANCE; that
            // call's result is not returned, only Unit or the marker.
            7.toByte() -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val task = combineAccumulator as TransferTask
                    val client = task.client
                    val name = latch as String
                    val directory = (actionLabel as TransferConfig).location.directory
                    val tag = task.tag
                    val enabled = (payload as TransferOptions).enabled
                    val callback = task.callback
                    this.started = true
                    val defaultScheduler = Dispatch.defaultScheduler
                    if (TransferRunner.execute(client, name, directory, tag, enabled, callback, IoScheduler.INSTANCE, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            // Body 8 loads parts of the File in payload with the PartLoader in actionLabel, in the
            // scope passed as the lambda argument, and returns the awaited results passed through
            // IterableOps.combine.
            8.toByte() -> {
                val loadScope = combineAccumulator as Scope?
                val started = this.started
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                    outcome = value
                } else {
                    ResultChecks.throwOnFailure(value)
                    val entries: Iterable<*> = latch as ArrayList<*>
                    val loader = actionLabel as PartLoader
                    val file = payload as File
                    val tasks = ArrayList<Any?>(SizeHints.sizeOrDefault(entries, 10))
                    // Start one task per entry and wait for all of them.
                    var index = 0
                    for (entry in entries) {
                        val nextIndex = index + 1
                        // index starts at 0 and grows by one, so it is negative only after Int
                        // overflow; IndexGuard.throwOverflow handles that, and the
                        // NullPointerException is reached only if that call returns.
                        if (index < 0) {
                            IndexGuard.throwOverflow()
                            throw NullPointerException()
                        }
                        // Each entry must be an AnalyticsProperty whose first and second are
                        // Strings; any other shape fails the cast with ClassCastException.
                        val pair = entry as AnalyticsProperty
                        val first = pair.first as String
                        val second = pair.second as String
                        // Each task gets the loader, the first string, the file, its zero-based
                        // position and the second string; for example, the third entry gets index
                        // 2.
                        tasks.add(ScopeLauncher.async(loadScope!!, null, LoadPartTask(loader, first, file, index, second, null), 3))
                        index = nextIndex
                    }
                    // The scope is cleared before awaiting, since a resume only needs the awaited
                    // list passed in value.
                    combineAccumulator = null
                    this.started = true
                    outcome = DeferredOps.awaitAll(tasks, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return IterableOps.combine(outcome as Iterable<*>)
            }
            // Body 9 keeps the current transform event in the Ref from actionLabel and feeds each
            // TransformStep to receiver.target.onTransform, with the anchor and pan wrapped in
            // PackedPoint.
            9.toByte() -> {
                val rv = actionLabel as Ref
                val started = this.started
                val receiver: TransformReceiver
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val resumedRef = latch as Ref
                    receiver = combineAccumulator as TransformReceiver
                    ResultChecks.throwOnFailure(value)
                    resumedRef.value = value
                } else {
                    ResultChecks.throwOnFailure(value)
                    receiver = combineAccumulator as TransformReceiver
                }
                // Forward transform steps until the end event arrives.
                while (true) {
                    val event = rv.value
                    if (event is TransformEnd) {
                        break
                    }
                    val step: TransformStep? = if (event is TransformStep) event else null
                    if (step != null) {
                        val anchor = step.anchor
                        val zoom = step.zoom
                        val pan = step.pan
                        val rotation = step.rotation
                        receiver.target.onTransform.invoke(PackedPoint(anchor), zoom, PackedPoint(pan), rotation)
                    }
                    // The channel is used without a null check here, and the receiver and Ref are
                    // saved into fields before receive so they survive suspension.
                    val channel = (payload as TransformSource).channel
                    combineAccumulator = receiver
                    latch = rv
                    this.started = true
                    val received = channel.receive(this)
                    if (received === suspended) {
                        done = suspended
                        break
                    }
                    rv.value = received
                }
                return done
            }
            else -> {
                // The fallback body snapshots the View in combineAccumulator using the
                // AnalyticsProperty in actionLabel, the List in payload and the Log2 in latch,
                // returning a SnapshotResult, or null when no looper is found.
                val k = actionLabel as AnalyticsProperty
                val log = latch as Log2
                val view = combineAccumulator as View
                val started = this.started
                val outcome: Any?
                if (!started) {
                    ResultChecks.throwOnFailure(value)
                    val handler: Handler? = view.handler
                    var looper: Looper? = handler?.looper
                    // A view without a handler falls back to the main looper; if that is null too,
                    // the body logs and returns null.
                    if (looper == null) {
                        looper = Looper.getMainLooper()
                        if (looper == null) {
                            log.log("Unable to get main looper")
                            return null
                        }
                    }
                    // Already on the view's thread: run directly, otherwise switch to the main dispatcher.
                    if (Equality.areEqual(looper.thread, Thread.currentThread())) {
                        // On the looper's own thread the snapshot is taken directly and returned
                        // without suspending.
                        return ViewSnapshot.take(view, k, payload as List<*>, log)
                    }
                    val defaultScheduler = Dispatch.defaultScheduler
                    val mainDispatcher = MainDispatcherHolder.dispatcher
                    val task = SnapshotTask(view, k, payload as List<*>, latch as Log2, null, 3)
                    this.started = true
                    // If withContext suspends, the snapshot arrives later as value and is taken
                    // through the started branch.
                    outcome = ScopeLauncher.withContext(mainDispatcher, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                    outcome = value
                }
                return outcome as SnapshotResult
            }
        }
    }
}
