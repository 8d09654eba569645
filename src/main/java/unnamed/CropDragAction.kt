/*
 * Suspend state machine for one crop gesture on a pointer scope. It waits for a down, then picks a
 * crop handle from where the press lands relative to the on-screen crop rectangle. Each later
 * pointer event is forwarded to the callback held in callbackHolder, as a ZoomGesture for
 * multi-pointer input or a HandleDrag for one pointer. When every pointer lifts, it decides
 * between tap, double tap and drag end. The state holders are shared with the caller:
 * draggingState is true for the gesture's lifetime, and lastClickTime stores the last tap time
 * between gestures.
 */
package unnamed

import kotlin.math.abs

class CropDragAction(
    val touchSlop: Float,
    val lastClickTime: MutableFlag,
    val pointerState: MutableStateHolder,
    val configState: MutableStateHolder,
    val zoomState: MutableStateHolder,
    val draggingState: MutableStateHolder,
    val callbackHolder: MutableStateHolder,
    completion: Completion?
) : RestrictedSuspendBlock(2, completion), Callback2 {

    /**
     * These mirror locals of invokeSuspend that must survive a suspension; they are written back
     * before every awaitEvent and restored when label is 2.
     */
    var pointerScope: Any? = null
    var down: PointerChange? = null
    var handle: CropHandle? = null
    var aspectRatio: Float? = null
    var scale: Float = 0f
    var totalPan: Float = 0f
    var multiTouch: Int = 0
    /**
     * 0 means not started, 1 means waiting for the down, and 2 means waiting for a later pointer
     * event; any other value is an illegal resume.
     */
    var label: Byte = 0

    /**
     * Each run gets a fresh instance sharing the same state holders, with the PointerScope
     * receiver stored so invokeSuspend can read it.
     */
    override fun create(o: Any?, q: Completion?): Completion {
        val draggingState = this.draggingState
        val callbackHolder = this.callbackHolder
        val action = CropDragAction(
            touchSlop, lastClickTime, pointerState, configState, zoomState, draggingState, callbackHolder, q
        )
        action.pointerScope = o
        return action
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as PointerScope?, o1 as Completion?) as CropDragAction).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val scope = pointerScope as PointerScope
        val label = this.label
        val transformState: StateHolder = pointerState
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var totalPan: Float
        var aspectRatio: Float?
        var handle: CropHandle?
        var down: PointerChange
        var result: Any?
        var multiTouch: Int
        var scale: Float
        // On a resume after awaitEvent the saved locals are restored, and o is the pointer event
        // or a failure that throwOnFailure rethrows.
        if (label.toInt() == 2) {
            multiTouch = this.multiTouch
            totalPan = this.totalPan
            scale = this.scale
            aspectRatio = this.aspectRatio
            handle = this.handle
            down = this.down as PointerChange
            ResultChecks.throwOnFailure(o)
            result = o
        } else {
            val downResult: Any?
            if (label.toInt() == 1) {
                ResultChecks.throwOnFailure(o)
                downResult = o
            } else if (label.toInt() == 0) {
                ResultChecks.throwOnFailure(o)
                pointerScope = scope
                this.label = 1
                // The label is set to 1 before awaiting, so if awaitDown suspends, the resume
                // takes the label 1 branch with the down in o.
                downResult = PointerGestures.awaitDown(scope, this, 2)
                if (downResult === suspended) {
                    return suspended
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            down = downResult as PointerChange
            // The scale and screen bounds are read once at the down, and every later drag delta in
            // this gesture divides by this captured scale.
            scale = (transformState.getValue() as ViewportMapper).scale()
            val mapper = transformState.getValue() as ViewportMapper
            val configHolder: StateHolder = configState
            val bounds = mapper.mapRect(
                (configHolder.getValue() as CropConfig).region.toAbsolute(SizeStates.packedSize(zoomState))
            )
            val left = bounds.left
            val position = down.position
            // The position Long packs the x float's bits in the high 32 bits and the y float's
            // bits in the low 32 bits.
            val xBits = (position shr 32).toInt()
            val x = Float.fromBits(xBits)
            val bottom = bounds.bottom
            val top = bounds.top
            val right = bounds.right
            val tolerance = touchSlop
            // A coordinate is near an edge when it is within touchSlop on either side; with
            // touchSlop 24 and left 100, any x from 76 to 124 is near the left edge.
            val nearLeft = abs(x - left) <= tolerance
            val nearRight = abs(Float.fromBits(xBits) - right) <= tolerance
            val yBits = (position and 0xffffffffL).toInt()
            val nearTop = abs(Float.fromBits(yBits) - top) <= tolerance
            val nearBottom = abs(Float.fromBits(yBits) - bottom) <= tolerance
            val withinX = Float.fromBits(xBits) >= left - tolerance && Float.fromBits(xBits) <= right + tolerance
            val withinY = Float.fromBits(yBits) >= top - tolerance && Float.fromBits(yBits) <= bottom + tolerance
            // Corners win over edges, edges over moving the whole region
            handle = when {
                nearLeft && nearTop -> CropHandle.TOP_LEFT
                nearRight && nearTop -> CropHandle.TOP_RIGHT
                nearRight && nearBottom -> CropHandle.BOTTOM_RIGHT
                nearLeft && nearBottom -> CropHandle.BOTTOM_LEFT
                nearTop && withinX -> CropHandle.TOP
                nearBottom && withinX -> CropHandle.BOTTOM
                nearLeft && withinY -> CropHandle.LEFT
                nearRight && withinY -> CropHandle.RIGHT
                // A press inside the rectangle but near no edge moves the whole region; outside
                // it, handle stays null and single-pointer moves send nothing.
                bounds.contains(position) -> CropHandle.MOVE
                else -> null
            }
            val ratio: Number? = (configHolder.getValue() as CropConfig).aspectRatio
            if (ratio != null) {
                val ratioValue = ratio.toFloat()
                // Expresses the ratio in the region's relative units as the low component times
                // the ratio over the high component of the packed size; for 2000 by 1000 and ratio
                // 1.5 that gives 1000 * 1.5 / 2000 = 0.75.
                val scaledRatio = Float.fromBits((SizeStates.packedSize(zoomState) and 0xffffffffL).toInt()) * ratioValue /
                    Float.fromBits(((zoomState.getValue() as SizeValue).packed shr 32).toInt())
                aspectRatio = scaledRatio
            } else {
                aspectRatio = null
            }
            // The flag is set before the first move event and cleared only once no pointer is
            // pressed.
            draggingState.setValue(true)
            totalPan = 0.0f
            multiTouch = 0
            pointerScope = scope
            this.down = down
            this.handle = handle
            this.aspectRatio = aspectRatio
            this.scale = scale
            this.totalPan = totalPan
            this.multiTouch = multiTouch
            this.label = 2
            result = scope.awaitEvent(PointerPass.Main, this)
            if (result === suspended) {
                return suspended
            }
        }
        while (true) {
            val event = result as PointerEventData
            @Suppress("UNCHECKED_CAST")
            val changes = event.changes as List<PointerChange>
            val callbacks: StateHolder = callbackHolder
            // The loop keeps going while any pointer stays pressed; the first event with none
            // pressed ends the gesture below.
            if (changes.any { it.pressed }) {
                if (changes.size > 1) {
                    // The flag is sticky: once a second pointer appears, the rest of the gesture
                    // is treated as zoom even after it lifts, and the gesture can no longer count
                    // as a tap.
                    multiTouch = 1
                }
                val pan = TransformGestures.panOf(event)
                // The pan lengths of all steps are summed, and this total later separates a tap
                // from a drag.
                totalPan += OffsetMath.distance(pan)
                if (multiTouch != 0) {
                    val zoom = TransformGestures.zoomOf(event)
                    val centroid = (transformState.getValue() as ViewportMapper).offsetMapper()
                        .map(TransformGestures.centroidOf(event, true, SharedLambda(26)))
                    // The centroid is mapped through the viewport and divided by the packed size,
                    // giving relative coordinates that are repacked with x in the high bits and y
                    // in the low bits.
                    val relativeX = Float.fromBits((centroid shr 32).toInt()) /
                        Float.fromBits((SizeStates.packedSize(zoomState) shr 32).toInt())
                    val relativeY = Float.fromBits((centroid and 0xffffffffL).toInt()) /
                        Float.fromBits((SizeStates.packedSize(zoomState) and 0xffffffffL).toInt())
                    val xBits = relativeX.toRawBits().toLong()
                    val yBits = relativeY.toRawBits()
                    (callbacks.getValue() as Callback2)
                        .invoke(false, ZoomGesture((yBits.toLong() and 0xffffffffL) or (xBits shl 32), zoom))
                } else if (handle != null) {
                    // The pan becomes a fraction of the size at the captured scale; for example,
                    // 50 px over width 1000 at scale 2 gives 0.025.
                    val dx = Float.fromBits((pan shr 32).toInt()) /
                        (Float.fromBits((SizeStates.packedSize(zoomState) shr 32).toInt()) * scale)
                    val dy = Float.fromBits((pan and 0xffffffffL).toInt()) /
                        (Float.fromBits((SizeStates.packedSize(zoomState) and 0xffffffffL).toInt()) * scale)
                    (callbacks.getValue() as Callback2).invoke(false, HandleDrag(handle, dx, dy, aspectRatio))
                }
                // Every change in the event is consumed before the state is saved and the next
                // event awaited.
                for (change in changes) {
                    change.consume()
                }
                pointerScope = scope
                this.down = down
                this.handle = handle
                this.aspectRatio = aspectRatio
                this.scale = scale
                this.totalPan = totalPan
                this.multiTouch = multiTouch
                this.label = 2
                result = scope.awaitEvent(PointerPass.Main, this)
                if (result === suspended) {
                    return suspended
                }
                continue
            }
            draggingState.setValue(false)
            // A tap is a single-pointer gesture whose total pan stays within the view
            // configuration's touch slop, which is separate from the touchSlop used for handle
            // tolerance.
            val isTap = multiTouch == 0 && totalPan <= scope.viewConfiguration().touchSlop()
            val clickTracker = lastClickTime
            // A tap within doubleTapTimeout of the recorded tap counts as a double tap; resetting
            // the tracker to 0 keeps a third tap from pairing with the second.
            if (isTap && down.uptimeMillis - clickTracker.value <= scope.viewConfiguration().doubleTapTimeout()) {
                (callbacks.getValue() as Callback2).invoke(true, MultiLambda(down, zoomState, transformState, 5))
                clickTracker.value = 0L
            } else {
                // Only taps record their time; a drag leaves the tracker alone but still sends the
                // final callback with true.
                if (isTap) {
                    clickTracker.value = down.uptimeMillis
                }
                (callbacks.getValue() as Callback2).invoke(true, SelectorFunction(2))
            }
            return UnitValue.INSTANCE
        }
    }
}
