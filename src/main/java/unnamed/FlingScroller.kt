/*
 * Turns pointer drags into scroll frames queued on an unbounded channel, scrolls the target region
 * by those frames and feeds each frame's x and y parts into the velocity tracker so a release
 * velocity can be handed to the fling handler. onPointerEvent decides per pass whether to queue
 * and consume, and offerEvent queues a frame only if the region can scroll that way.
 * startListening launches ScrollEventLoop once. dispatchFrame merges queued frames before running
 * a scroll, and receiveNextFrame pulls later frames while that run continues.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

internal class FlingScroller(
    selection: Region,
    val dragTracker: DragTracker,
    helper: FlingHelper,
    callbacks: FlingCallbacks,
) : ScrollBehavior(selection, helper, callbacks) {
    /**
     * Set only by startListening; once non-null, later startListening calls launch nothing.
     */
    var pendingJob: ExceptionJob? = null
    /**
     * Unlimited capacity, so trySend in offerEvent does not fail for lack of room and frames pile
     * up until drained or received.
     */
    val velocityChannel = Channel<Frame>(Channel.UNLIMITED)

    /**
     * Applies this region's direction to the delta, scrolls the state's region by it, then returns
     * the consumed amount reduced to this region's axis and normalized.
     */
    fun scrollBy(state: FlingState, delta: Float): Float {
        val offset = region.toOffset(region.applyDirection(delta))
        val target = state.region
        val consumed = target.performScroll(target.scrollScope, offset, 1)
        return region.normalize(region.axisValue(consumed))
    }

    suspend fun dispatchFrame(target: Region, frame: Frame, scrollFactor: Float, velocityLimit: Float) {
        // Held in a Ref so FlingRun and receiveNextFrame can swap in a newer frame while the run
        // is active.
        val frameRef = Ref.ObjectRef<Frame>()
        frameRef.element = frame
        // The delta packs x into the high and y into the low 32 bits.
        velocityTracker.xTracker.addPoint(Float.fromBits((frame.delta shr 32).toInt()), frame.uptimeMillis)
        velocityTracker.yTracker.addPoint(Float.fromBits((frame.delta and 0xffffffffL).toInt()), frame.uptimeMillis)
        // Frames queued since this one are folded in, so one scroll covers all pending movement,
        // and the merged total adds a single tracker point.
        val pending = drain(velocityChannel)
        if (pending != null) {
            velocityTracker.xTracker.addPoint(Float.fromBits((pending.delta shr 32).toInt()), pending.uptimeMillis)
            velocityTracker.yTracker.addPoint(Float.fromBits((pending.delta and 0xffffffffL).toInt()), pending.uptimeMillis)
            frameRef.element = frameRef.element.then(pending)
        }
        val deltaRef = Ref.FloatRef()
        // Only the axis component counts; a zero result returns before any scroll or fling.
        deltaRef.element = target.normalize(target.axisValue(frameRef.element.delta))
        if (ResultUtils.isZero(deltaRef.element)) return
        val animationRef = Ref.ObjectRef<Any?>()
        // Reset for each dispatch; receiveNextFrame resets it again for every frame it takes.
        animationRef.element = AnimationDefaults.initialState(0f, 30)
        runScroll(FlingRun(deltaRef, animationRef, frameRef, scrollFactor, this, velocityLimit, target, null))
        var velocity = ResultUtils.pack(
            velocityTracker.xTracker.calculateVelocity(Float.MAX_VALUE),
            velocityTracker.yTracker.calculateVelocity(Float.MAX_VALUE),
        )
        if (PackedVelocity.isZero(velocity)) {
            // No tracked velocity: derive one from the scrolled distance.
            val step = Math.min(Math.abs(deltaRef.element) / 100.0f, velocityLimit)
            val fallback = target.applyDirection(Math.signum(deltaRef.element)) * step * 1000.0f
            velocity = if (fallback == 0.0f) {
                0L
            } else if (target.axis == ScrollAxis.Horizontal) {
                ResultUtils.pack(fallback, 0.0f)
            } else {
                ResultUtils.pack(0.0f, fallback)
            }
        }
        // Called with the tracked or fallback velocity, which can still be zero.
        flingHandler.invoke(PackedVelocity(velocity))
    }

    fun offerEvent(event: Gesture): Boolean {
        // Drag delta for this event; its sign along the axis picks which scroll check applies.
        val w = dragTracker.scrollDelta(config, event)
        val orientation = region.signedValue(region.axisValue(w))
        val shouldConsume = when {
            orientation == 0f -> false
            orientation > 0f -> region.state.canScrollForward()
            else -> region.state.canScrollBackward()
        }
        // With no scrollable movement the result is isScrolling, so an active scroll still claims
        // the event.
        if (!shouldConsume) return isScrolling
        val frame = Frame(w, event.changes.last().uptimeMillis, false)
        // True only when the frame was queued.
        return velocityChannel.trySend(frame).isSuccess
    }

    fun onPointerEvent(event: Gesture, pass: Phase, size: Long) {
        // Only events of type 6 with no consumed change are handled.
        if (event.type != 6) return
        if (event.changes.any { it.isConsumed() }) return
        // In the Initial pass during a scroll the event is consumed whether or not a frame was
        // queued; in the Main pass it is consumed only when offerEvent queued one.
        if (pass == Phase.Initial && isScrolling) {
            offerEvent(event)
            ScrollBehavior.consume(event)
        }
        if (pass == Phase.Main && !isScrolling && offerEvent(event)) {
            ScrollBehavior.consume(event)
        }
    }

    fun startListening(scope: CoroutineScope) {
        pendingJob ?: run {
            pendingJob = Coroutines2.launch(scope, null, ScrollEventLoop(this, null, 7), 3)
        }
    }

    companion object {
        @JvmStatic
        suspend fun receiveNextFrame(
            scroller: FlingScroller,
            frameRef: Ref.ObjectRef<Frame>,
            deltaRef: Ref.FloatRef,
            target: Region,
            animationRef: Ref.ObjectRef<Any?>,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout ends the run at once without reading the channel.
            if (timeoutMillis < 0L) return false
            val next = withTimeoutOrNull(timeoutMillis) { scroller.velocityChannel.receive() }
            if (next == null) return false
            // The closed flag of the current frame carries over; delta and time come from the
            // received frame.
            val closed = frameRef.element.closed
            frameRef.element = Frame(next.delta, next.uptimeMillis, closed)
            deltaRef.element = target.signedValue(target.axisValue(next.delta))
            animationRef.element = AnimationDefaults.initialState(0f, 30)
            val tracker = scroller.velocityTracker
            tracker.xTracker.addPoint(Float.fromBits((next.delta shr 32).toInt()), next.uptimeMillis)
            tracker.yTracker.addPoint(Float.fromBits((next.delta and 0xffffffffL).toInt()), next.uptimeMillis)
            // True means the run continues with a nonzero delta; a timeout or zero delta stops it.
            return !ResultUtils.isZero(deltaRef.element)
        }

        // Sums every frame currently waiting in the channel, or null if none is queued.
        @JvmStatic
        fun drain(channel: Channel<Frame>): Frame? {
            // The iterator yields tryReceive results until the channel is empty, and they fold
            // left to right: queued a, b, c give a.then(b).then(c), and an empty channel gives
            // null.
            val pollNext = { channel.tryReceive().getOrNull() }
            var total: Frame? = null
            val frames = iterator {
                do {
                    val next = pollNext()?.also { yield(it) }
                } while (next != null)
            }
            while (frames.hasNext()) {
                var frame = frames.next()
                if (total != null) {
                    frame = total.then(frame)
                }
                total = frame
            }
            return total
        }
    }
}
