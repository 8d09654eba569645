/*
 * Packs many separate suspend bodies into one continuation class, choosing the body by the tag
 * byte and reading its inputs from the untyped slots p0, p1 and p2. A caller goes through invoke,
 * which calls create to build a fresh instance bound to the given completion, then runs
 * invokeSuspend on that instance with Unit. Each branch is a two-state machine keyed on started.
 * The first entry does the branch's suspending work and returns COROUTINE_SUSPENDED if that work
 * suspends. The resumed entry rethrows any failure carried in result and then runs the rest of the
 * branch. Branches that need a value after resuming keep it in p0, because locals do not survive a
 * suspension.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.InputEvent

import androidx.work.CoroutineWorker

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/** Suspend lambda whose body is selected by [tag]; [p0], [p1] and [p2] hold its captured values. */
class TaggedSuspendLambda(
    @JvmField var p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    c: Continuation2?,
    @JvmField val tag: Byte
) : ContinuationBase(2, c), SuspendFunction2 {

    /**
     * False on every instance built by create. Each branch sets it just before its suspending
     * call, so a re-entry after resumption takes the path that only checks result. Nothing resets
     * it, so one instance runs its body once.
     */
    @JvmField var started = false

    /**
     * Leaves p0 null. Tags 7 and 18 later store their own resume state in p0, and the other
     * callers fill p0 from create's value.
     */
    constructor(p1: Any?, p2: Any?, c: Continuation2?, tag: Byte) : this(null, p1, p2, c, tag)

    /**
     * Decides which slots the fresh instance keeps. For example, with tag 3 and value r, the copy
     * gets p0 = r plus the same p1 and p2. Tag 0 ignores value and copies p0 as it is. Tags 7 and
     * 18 start with p0 null. Any tag outside the listed sets is rebuilt with tag 24 and value as
     * p0, so it runs the final else branch.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return when (tag.toInt()) {
            0, 1, 5, 9, 11, 12, 13, 14, 15, 16, 22, 23 -> TaggedSuspendLambda(p0, p1, p2, completion, tag)
            7, 18 -> TaggedSuspendLambda(p1, p2, completion, tag)
            2, 3, 4, 6, 8, 10, 17, 19, 20, 21 -> TaggedSuspendLambda(p1, p2, completion, tag).also { it.p0 = value }
            else -> TaggedSuspendLambda(p1, p2, completion, 24).also { it.p0 = value }
        }
    }

    /**
     * p2 must be the completion continuation, or the cast throws. p1 becomes the value passed to
     * create. The return is COROUTINE_SUSPENDED or the body's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as TaggedSuspendLambda)
            .invokeSuspend(Unit)
    }

    /**
     * On the first entry result is Unit, coming from invoke. On re-entry it holds the outcome of
     * the suspended call, and throwOnFailure rethrows that outcome if it is a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (tag.toInt()) {
            // Runs the step with its input, then calls the optional callback in p2. The callback
            // runs on both the direct and the resumed path, but not when the step throws.
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val step = p0 as SaveStep
                    val input = p1 as StepInput
                    started = true
                    // When the step suspends, it resumes this object later, which re-enters with
                    // started true.
                    if (step.run(input, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                (p2 as CompletionCallback?)?.onComplete()
                Unit
            }
            // Once the block in p0 finishes normally, the scope in p2 is cancelled with a
            // CancelSignal. If the block throws, the cancel is skipped.
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val block = p0 as SuspendFunction2
                    val argument = p1
                    started = true
                    if (block.invoke(argument, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                ScopeUtils.cancel(p2 as CoroutineScope, CancelSignal())
                Unit
            }
            // Collects a snapshot flow of the producer in p1 into a Collector. That collector gets
            // a fresh Ref for this run, the scope and the block in p2. This body completes only
            // when the collection ends.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val scope = p0 as CoroutineScope
                    val ref = Ref()
                    val flow = FlowUtils.snapshotFlow(p1 as ValueProducer)
                    val collector = Collector(ref, scope, p2 as SuspendFunction2)
                    started = true
                    if (flow.collect(collector, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // p0 is create's value here. The scope is read from the HeldState when the body
            // starts, not when the lambda is created.
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val region = p0 as Region
                    val block = p1 as ComposeLambda
                    val scope = (p2 as HeldState).scope
                    started = true
                    if (block.invoke(scope, region, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // p0 is a pair from create's value. Its first element must be a Region, and its second
            // is passed through to the block untouched.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val pair = p0 as AnalyticsProperty
                    val region = pair.first as Region
                    val value = pair.second
                    val block = p1 as ComposeLambdaWithValue
                    val scope = (p2 as HeldState).scope
                    started = true
                    if (block.invoke(scope, region, value, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // Finishes at once with Unit when the computed bounds are null or isRectVisible
            // reports them visible. Otherwise it queues a request and suspends on a cancellable
            // continuation until that request is resumed elsewhere.
            5 -> {
                val unit = Unit
                val node = p0 as BringIntoViewNode
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val handler = node.handler
                    val boundsLambda = BoundsLambda(node, p1 as ChildCoordinates, p2 as BoundsProvider)
                    started = true
                    val bounds = boundsLambda.invoke() as Bounds?
                    val outcome: Any?
                    if (bounds != null && !BringIntoViewHandler.isRectVisible(handler, bounds, 0L, 0L, 3)) {
                        // Wraps the intercepted continuation, so resumption goes through this
                        // coroutine's dispatcher. initCancellability is called before the
                        // continuation is shared with the queue.
                        val continuation = Continuation2Holder(1, StdlibUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = BringIntoViewRequest(boundsLambda, continuation)
                        val requests = handler.requests
                        val vector = requests.vector
                        // The bounds are computed a second time. If they are now null, the
                        // continuation is resumed immediately, so getResult below returns without
                        // suspending.
                        val newBounds = boundsLambda.invoke() as Bounds?
                        if (newBounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            // Registers a TaggedCallback that holds the queue and this request, to
                            // run if the continuation is cancelled.
                            continuation.invokeOnCancellation(TaggedCallback(requests, request, 11))
                            // On an empty queue the range is 0 until 0, so first is 0 and last is
                            // -1. The walk is skipped and the request lands at index 0.
                            val range = RangeUtils.until(0, vector.size)
                            val first = range.first
                            var index = range.last
                            // Walks the queued requests from the newest; a request whose bounds
                            // contain the new ones gets it queued right after, otherwise it goes first.
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        val existing = (vector.content[index] as BringIntoViewRequest)
                                            .currentBounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val intersection = newBounds.intersect(existing)
                                            // The intersection equals the new bounds only when the
                                            // existing bounds contain them. For example, existing
                                            // (0,0,100,100) and new (10,10,50,50) intersect to the
                                            // new rectangle, so the request goes right after the
                                            // existing one.
                                            if (intersection == newBounds) {
                                                vector.add(index + 1, request)
                                                return@insert
                                            }
                                            // An intersection equal to neither rectangle means
                                            // neither contains the other. Only then is the
                                            // interruption exception built and cancel called on
                                            // queued continuations.
                                            if (intersection != existing) {
                                                val cancellationException = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = vector.size - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (vector.content[index] as BringIntoViewRequest).continuation
                                                            .cancel(cancellationException)
                                                        if (i == index) break
                                                        i++
                                                    }
                                                }
                                            }
                                        }
                                        // Stops after checking the oldest request. Falling out of
                                        // the loop means no queued bounds contain the new ones.
                                        if (index == first) break
                                        index--
                                    }
                                }
                                // Reached on an empty queue, or when no queued bounds contain the
                                // new ones.
                                vector.add(0, request)
                            }
                            // Starts an animation only if none is running. A running animation
                            // picks up the request from the shared queue.
                            if (!handler.animationRunning) {
                                handler.launchAnimation(0L)
                            }
                        }
                        // getResult gives COROUTINE_SUSPENDED while the request is pending. Any
                        // value it has already been resumed with is replaced by Unit.
                        var value = continuation.getResult()
                        if (value !== suspended) {
                            value = unit
                        }
                        outcome = value
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                unit
            }
            // Sends p2 through the sink and always returns a ChannelOutcome. Success gives
            // ChannelOutcome(Unit). Any Throwable from the send, or a failed resume, is wrapped as
            // ClosedResult holding the exception.
            6 -> {
                var outcome: Any? = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val attempt: Any?
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val sink = p1 as ChannelSink
                    val element = p2
                    attempt = try {
                        // p0 is cleared before the send, so the instance no longer holds create's
                        // value while suspended.
                        p0 = null
                        started = true
                        if (sink.sendElement(this, element) === suspended) return suspended
                        outcome
                    } catch (t: Throwable) {
                        ResultFailure(t)
                    }
                } else {
                    attempt = try {
                        Coroutines.throwOnFailure(result)
                        outcome
                    } catch (t: Throwable) {
                        ResultFailure(t)
                    }
                }
                // Only a caught Throwable produces a ResultFailure. exceptionOrNull pulls the
                // Throwable back out for the ClosedResult.
                if (attempt is ResultFailure) {
                    val ex = ResultHelpers.exceptionOrNull(attempt)
                    outcome = ClosedResult(ex)
                }
                return ChannelOutcome(outcome)
            }
            // Asks the worker for its foreground info and completes the request's future with it.
            // The request is kept in p0 so the resumed entry can find it.
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome = result
                val request: ForegroundInfoRequest
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    request = p1 as ForegroundInfoRequest
                    val worker = p2 as CoroutineWorker
                    p0 = request
                    started = true
                    val foregroundInfo = worker.getForegroundInfo(this)
                    if (foregroundInfo === suspended) return suspended
                    outcome = foregroundInfo
                } else {
                    request = p0 as ForegroundInfoRequest
                    Coroutines.throwOnFailure(result)
                }
                // outcome is the direct return when getForegroundInfo does not suspend, and the
                // resumed result when it does.
                request.future.set(outcome)
                Unit
            }
            // Keeps the drag state's active flag true while the block runs. It is set false on
            // normal completion, when the block throws, and when a resume carries a failure.
            8 -> {
                val active = (p1 as DragState).active
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val scope = p0 as GestureScope
                    (active as MutableBooleanStateImpl).setValue(true)
                    try {
                        val block = p2 as SuspendFunction2
                        started = true
                        if (block.invoke(scope, this) === suspended) return suspended
                    } catch (t: Throwable) {
                        (active as MutableBooleanStateImpl).setValue(false)
                        throw t
                    }
                } else {
                    try {
                        Coroutines.throwOnFailure(result)
                    } catch (t: Throwable) {
                        (active as MutableBooleanStateImpl).setValue(false)
                        throw t
                    }
                }
                (active as MutableBooleanStateImpl).setValue(false)
                Unit
            }
            // Builds a tag-8 body through the secondary constructor, with p1 = dragState and p2 =
            // the user block. When that body is later invoked, create copies the gesture scope
            // into its p0, which tag 8 reads. The drag runs inside a child scope and completes
            // only when DragBlock completes.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val dragState = p0 as DragState
                    val scope = dragState.scope
                    val callbacks = dragState.callbacks
                    val events = p1 as DragEvents
                    val body = TaggedSuspendLambda(dragState, p2 as SuspendFunction2, null, 8)
                    started = true
                    if (ScopeUtils.coroutineScope(
                            DragBlock(events, scope, body, callbacks, null), this) === suspended) return suspended
                } else {
                    Coroutines.throwOnFailure(result)
                }
                Unit
            }
            // Same flag handling as tag 8, applied to the touch state's active flag around the
            // block in p2.
            10 -> {
                val touchState = p1 as TouchState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val scope = p0 as TouchScope
                    (touchState.active as MutableBooleanStateImpl).setValue(true)
                    try {
                        val block = p2 as TaggedSuspendBlock
                        started = true
                        if (block.invoke(scope, this) === suspended) return suspended
                    } catch (t: Throwable) {
                        (touchState.active as MutableBooleanStateImpl).setValue(false)
                        throw t
                    }
                } else {
                    try {
                        Coroutines.throwOnFailure(result)
                    } catch (t: Throwable) {
                        (touchState.active as MutableBooleanStateImpl).setValue(false)
                        throw t
                    }
                }
                (touchState.active as MutableBooleanStateImpl).setValue(false)
                Unit
            }
            // Loads thumbnails through the model's cache under the key "image_editor_thumbnails",
            // using a ThumbnailLoader built from the export and share requests. A null map clears
            // pendingThumbnails. Otherwise each value must be a Bitmap and is wrapped before the
            // state is updated.
            11 -> {
                val result2 = Unit
                val model = p0 as ImageEditorModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome = result
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val loader = ThumbnailLoader(
                        model,
                        p1 as ExportRequest,
                        p2 as ShareRequest, null, 1)
                    started = true
                    outcome = model.loadCached("image_editor_thumbnails", loader, this)
                    if (outcome === suspended) return suspended
                } else {
                    Coroutines.throwOnFailure(result)
                }
                val map = outcome as Map<*, *>?
                if (map == null) {
                    model.pendingThumbnails = null
                } else {
                    val state = model.thumbnailState
                    // A LinkedHashMap sized by mapCapacity keeps the source iteration order and
                    // holds every entry without resizing.
                    val destination = LinkedHashMap<Any?, Any?>(MapUtils.mapCapacity(map.size))
                    for (entry in map.entries) {
                        val key = entry.key
                        val value = entry.value as Bitmap
                        destination.put(key, WrappedBitmap(value))
                    }
                    state.update(null, destination)
                }
                result2
            }
            // Same pattern as tag 0, except the step receives a StepTarget and the callback runs
            // after it.
            12 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val step = p0 as SaveStep
                    val target = p1 as StepTarget
                    started = true
                    if (step.run(target, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                (p2 as CompletionCallback?)?.onComplete()
                Unit
            }
            // Waits 1000 ms, then removes the pending entry for the key, but only if it is still
            // the exact instance in p2. A newer entry under the same key is left alone.
            13 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val durationCompanion = DurationSupport.companion
                    val delay = StdlibUtils.toDuration(1000L, TimeScale.MILLISECONDS)
                    started = true
                    if (DelayUtils.delay(delay, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                val cache = p0 as EntryCache
                val lock = cache.lock
                val key = p1 as String?
                val expected = p2 as CacheEntry?
                var released: CacheEntry? = null
                synchronized(lock) {
                    val entry = cache.pending.get(key) as CacheEntry?
                    if (entry === expected) {
                        cache.pending.remove(key)
                        // Only entries whose stage is at least 4 are handed to release.
                        if (entry!!.stage >= 4) {
                            released = entry
                        }
                    }
                }
                // release is called after the synchronized block ends, so it does not run while
                // the cache lock is held.
                released?.let { (p0 as EntryCache).release(it) }
                Unit
            }
            // Collects the model's event stream until it ends, feeding each event to a
            // TaggedCollector built from the context and the mutable value.
            14 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val result2 = Unit
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val events = (p0 as ImageEditorModel).events
                    val collector = TaggedCollector(p1 as Context, p2 as MutableValue, 4)
                    started = true
                    if (events.collect(collector, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                result2
            }
            // Returns whatever coroutineScope returns, including COROUTINE_SUSPENDED. On re-entry
            // the resumed result is returned as it is, after the failure check.
            15 -> {
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val block = TaggedSuspendBlock(
                        p0 as ArrayList<*>,
                        p1 as ExportTarget,
                        p2 as File,
                        null, 8)
                    started = true
                    return ScopeUtils.coroutineScope(block, this)
                }
                Coroutines.throwOnFailure(result)
                result
            }
            // Passes the uri and input event to the client's manager. The branch suspends until
            // registerSource completes.
            16 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val manager = (p0 as AttributionClient).manager
                    val uri = p1 as Uri
                    val inputEvent = p2 as InputEvent
                    started = true
                    if (manager.registerSource(uri, inputEvent, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // Starts the task body as an async child of the nullable scope in p0. It then awaits
            // that child through a view-bound or plain wrapper, and its result is returned
            // unchanged.
            17 -> {
                val owner = p2 as TaskOwner
                val runner = p1 as TaskRunner
                val scope = p0 as CoroutineScope?
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val deferred = CoroutineBuilders.async(
                        scope,
                        runner.settings.context.value as ContextElement,
                        TaskBlock(runner, owner, null, 1),
                        2)
                    val host = owner.host
                    // When the owner's host is a ViewHost, the deferred is attached to that view's
                    // scope. Otherwise it is wrapped directly.
                    val awaitable = (if (host is ViewHost) {
                        ViewScopes.forView(host.getView()).attach(deferred)
                    } else DeferredWrapper(deferred, 21)).toAwaitable()
                    // p0 is cleared before awaiting, so the suspended instance does not hold the
                    // scope.
                    p0 = null
                    started = true
                    return awaitable.await(this)
                }
                Coroutines.throwOnFailure(result)
                result
            }
            // A null file leaves the target untouched. Otherwise the file is measured on the
            // shared IO dispatcher and the nullable Float is written to the target.
            18 -> {
                val result2 = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val file = p1 as File?
                    if (file != null) {
                        val target = p2 as MutableValue
                        val io = DefaultConfig.io
                        val dispatcher = IoDispatcher.shared
                        val block = FileMeasureBlock(file, null, 1)
                        // The target is stored in p0 before withContext, so the resumed entry can
                        // write the measured value to it.
                        p0 = target
                        started = true
                        val measured = CoroutineBuilders.withContext(dispatcher, block, this)
                        if (measured === suspended) return suspended
                        val value = measured as Float?
                        val threshold = ProgressDefaults.threshold
                        target.setValue(value)
                    }
                } else {
                    val target = p0 as MutableValue
                    Coroutines.throwOnFailure(result)
                    val value = result as Float?
                    val threshold = ProgressDefaults.threshold
                    target.setValue(value)
                }
                result2
            }
            // Invokes the block with a TaggedAction built from the handle and the session.
            19 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val handle = p0 as GestureHandle
                    val block = p1 as TaggedSuspendBlock
                    val session = p2 as GestureSession
                    val action = TaggedAction(handle, session, 10)
                    started = true
                    if (block.invoke(action, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // session.scope must be assigned before the block runs, so the block sees the current
            // gesture scope through the session.
            20 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val scope = p0 as GestureScope
                    val session = p1 as GestureSession
                    session.scope = scope
                    val block = p2 as SuspendFunction2
                    val handle = session.handle
                    started = true
                    if (block.invoke(handle, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // Collects a snapshot flow over the state source into a TaggedCollector bound to the
            // update target and the scope.
            21 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val scope = p0 as CoroutineScope
                    val source = p1 as StateSource
                    val flow = FlowUtils.snapshotFlow(TaggedProducer(source, 4))
                    val collector = TaggedCollector(p2 as UpdateTarget, scope, 5)
                    started = true
                    if (flow.collect(collector, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
            // Runs the persist action. CancellationException is rethrown so cancellation keeps
            // propagating. Any other Exception, from the call or from a failed resume, is logged
            // and reported under the key instead of failing the coroutine. Throwables that are not
            // Exceptions still propagate.
            22 -> {
                val key = p1 as String?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                try {
                    if (!started) {
                        Coroutines.throwOnFailure(result)
                        val action = p0 as PersistAction
                        started = true
                        if (action.invoke(this) === suspended) return suspended
                    } else Coroutines.throwOnFailure(result)
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Exception) {
                    Log.w("SettingsViewModel", "Persisting $key failed", t)
                    (p2 as SettingsViewModel).errors.report(key, t)
                }
                Unit
            }
            // Builds a new ChangeHandler whose continuation is this object, copying the host,
            // config and listener and setting the change and position. It then drives that handler
            // directly with invokeSuspend.
            23 -> {
                val result2 = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val handler = p0 as ChangeHandler
                    val change = p1 as InputChange
                    val position = (p2 as InputPosition).position
                    started = true
                    val next = ChangeHandler(handler.host, handler.config, handler.listener, this)
                    next.change = change
                    next.position = position
                    if (next.invokeSuspend(result2) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                result2
            }
            else -> {
                val task = p2 as BackgroundTask
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (!started) {
                    Coroutines.throwOnFailure(result)
                    val scope = p0 as CoroutineScope
                    // The launched TaskLauncherBlock is not awaited. It runs alongside the gated
                    // block, and this body suspends only on runWith.
                    CoroutineBuilders.launch(scope, null, TaskLauncherBlock(task, null, 3), 1)
                    val gate = p1 as ExecutionGate
                    val block = ScopedBlock(task, scope, null)
                    started = true
                    if (CoroutineBuilders.runWith(gate, block, this) === suspended) return suspended
                } else Coroutines.throwOnFailure(result)
                Unit
            }
        }
    }
}
