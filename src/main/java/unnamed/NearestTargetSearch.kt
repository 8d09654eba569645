/*
 * A pointer-input suspend lambda that waits for the first touch, works out what on the map it
 * hits, and runs the matching gesture. It checks the selected element's handles first, for a
 * handle tap, a connector-handle tap or a handle drag. Then it hit-tests every element from the
 * topmost down and starts an element drag. Otherwise it waits for a click release and treats it as
 * an empty tap, or as a double tap that toggles zoom. label records the pending suspension point.
 * lastTimestamp and lastPosition persist across runs to pair taps.
 */
package unnamed

class NearestTargetSearch(
    @JvmField val mapState: Producer,
    @JvmField val callbacksProvider: Producer,
    @JvmField val config: GestureConfig,
    @JvmField val zoomState: ZoomState,
    @JvmField val lastTimestamp: LongHolder,
    @JvmField val lastPosition: LongHolder,
    completion: Continuation2?
) : RestrictedContinuationBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * These fields carry state across a suspension; only the ones the next label needs are kept,
     * and the rest are set to null.
     */
    @JvmField var event: TouchSample? = null
    @JvmField var callbacks: TapCallbacks? = null
    @JvmField var hitElement: MapElement? = null
    @JvmField var position: Long = 0L
    /**
     * 0 means not started; 1 waits for the first down; 2 and 3 wait for a release on a handle or a
     * connector handle; 4 and 5 wait for a handle or element drag; 6 waits for a click up; any
     * other value fails.
     */
    @JvmField var label: Byte = 0
    @JvmField var scope: Any? = null

    /**
     * value becomes the pointer scope. The same shared holders go to the new instance, so
     * double-tap state survives across gestures.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val lastTimestamp = lastTimestamp
        val lastPosition = lastPosition
        val next = NearestTargetSearch(mapState, callbacksProvider, config, zoomState, lastTimestamp, lastPosition, completion)
        next.scope = value
        return next
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as NearestTargetSearch).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // At labels 2 to 5 the scope field was set to null before suspending. Only label 6 keeps
        // it, because the double-tap check at the end dereferences scope.
        val scope = this.scope as Scope?
        val state = this.label
        val zoomState = this.zoomState
        val done = UnitMarker.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var position = 0L
        lateinit var downEvent: TouchSample
        lateinit var callbacks: TapCallbacks
        var tapResult: Any? = null
        // The labelled do-while(false) blocks serve as jump targets. break@handle goes to the
        // handle-tap check, break@connector to the connector check, and break@tapped to the
        // click-up handling.
        tapped@ do {
            var element: MapElement? = null
            var connectorResult: Any? = null
            connector@ do {
                var handleResult: Any? = null
                handle@ do {
                    var firstDown: Any? = null
                    when (state.toInt()) {
                        0 -> {
                            Coroutines.throwOnFailure(result)
                            this.scope = scope
                            this.label = 1
                            firstDown = PointerAwait.awaitFirstDown(scope, this, 2)
                            if (firstDown === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            Coroutines.throwOnFailure(result)
                            firstDown = result
                        }
                        2 -> {
                            element = this.hitElement
                            callbacks = this.callbacks as TapCallbacks
                            Coroutines.throwOnFailure(result)
                            handleResult = result
                            break@handle
                        }
                        3 -> {
                            element = this.hitElement
                            callbacks = this.callbacks as TapCallbacks
                            Coroutines.throwOnFailure(result)
                            connectorResult = result
                            break@connector
                        }
                        4 -> {
                            Coroutines.throwOnFailure(result)
                            return done
                        }
                        5 -> {
                            Coroutines.throwOnFailure(result)
                            return done
                        }
                        6 -> {
                            position = this.position
                            callbacks = this.callbacks as TapCallbacks
                            downEvent = this.event as TouchSample
                            Coroutines.throwOnFailure(result)
                            tapResult = result
                            break@tapped
                        }
                        else -> {
                            Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Reached only at label 0 or 1, once the first down event is known.
                    downEvent = firstDown as TouchSample
                    // The map snapshot and the callbacks are read afresh for each gesture.
                    val snapshot = mapState.invoke() as MapSnapshot
                    callbacks = callbacksProvider.invoke() as TapCallbacks
                    position = downEvent.position
                    val elements = snapshot.elements
                    val tolerance = snapshot.hitTolerance
                    val boundsOf = snapshot.boundsOf
                    val transform = snapshot.transform
                    // A linear search for the element whose id equals selectedId; the result is
                    // null when nothing matches, including when the list is empty.
                    val iterator = elements.iterator()
                    var selected: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            selected = null
                            break
                        }
                        selected = iterator.next()
                    } while (!Checks.areEqual((selected as MapElement).id, snapshot.selectedId))
                    element = selected as MapElement?
                    // The selected element's handles are checked before any other element is hit-tested.
                    if (element != null) {
                        val handles = HandleLayout.computeHandles(element, transform, boundsOf.invoke(element) as Bounds, tolerance)
                        val points = handles.points as ArrayList<*>
                        // With a handleRadius of 10, a touch counts as grabbing a handle up to 17
                        // away from it.
                        val grabRadius = snapshot.handleRadius * 1.7f
                        // The handle points are checked in a fixed order: 0 for a handle tap, 1
                        // for a connector tap (ConnectorElement only), then 2 for a drag. Where
                        // grab areas overlap, the earlier point wins.
                        if (PackedPoint.length(PackedPoint.minus(position, (points[0] as PackedPoint).packed)) <= grabRadius) {
                            this.scope = null
                            this.event = null
                            this.callbacks = callbacks
                            this.hitElement = element
                            this.position = position
                            this.label = 2
                            // A true release result fires onHandleTap with the element's id; any
                            // other outcome ends the gesture quietly.
                            handleResult = GestureSteps.awaitRelease(scope, this)
                            if (handleResult === suspended) {
                                return suspended
                            }
                            break@handle
                        }
                        if (element is ConnectorElement && PackedPoint.length(PackedPoint.minus(position, (points[1] as PackedPoint).packed)) <= grabRadius) {
                            this.scope = null
                            this.event = null
                            this.callbacks = callbacks
                            this.hitElement = element
                            this.position = position
                            this.label = 3
                            connectorResult = GestureSteps.awaitRelease(scope, this)
                            if (connectorResult === suspended) {
                                return suspended
                            }
                            break@connector
                        }
                        if (PackedPoint.length(PackedPoint.minus(position, (points[2] as PackedPoint).packed)) <= grabRadius) {
                            val anchor = handles.anchor
                            this.scope = null
                            this.event = null
                            // callbacks and hitElement are cleared because a resume at label 4
                            // simply returns done.
                            this.callbacks = null
                            this.hitElement = null
                            this.position = position
                            this.label = 4
                            if (GestureSteps.dragHandle(scope, element, anchor, snapshot, config, callbacks, this) === suspended) {
                                return suspended
                            }
                            return done
                        }
                    }
                    // Hit-test the elements from the topmost one down, in each element's own coordinates.
                    val ordered = snapshot.elements
                    // The walk starts at the end of the list and moves backward, so the
                    // last-drawn, topmost element wins.
                    val reverse = ordered.listIterator(ordered.size)
                    var hit: Any? = null
                    while (true) {
                        if (!reverse.hasPrevious()) {
                            hit = null
                            break
                        }
                        hit = reverse.previous()
                        val candidate = hit as MapElement
                        val placement = candidate.placement()
                        val local = transform.concat(placement.transform())
                        // A transform with a zero determinant cannot be inverted, so that element
                        // is skipped.
                        if (local.determinant() != 0.0f) {
                            val mapped = local.inverse().map(position)
                            // The tolerance is turned into local units: a tolerance of 12 at a
                            // scale of 2 gives a margin of 6 around the bounds.
                            val slack = tolerance / local.scale()
                            val bounds = boundsOf.invoke(candidate) as Bounds
                            // mapped holds the x float bits in its high 32 bits and the y float
                            // bits in its low 32.
                            val xBits = (mapped shr 32).toInt()
                            if (Float.fromBits(xBits) >= bounds.left - slack && Float.fromBits(xBits) <= bounds.right + slack) {
                                val yBits = (mapped and 0xffffffffL).toInt()
                                if (Float.fromBits(yBits) >= bounds.top - slack && Float.fromBits(yBits) <= bounds.bottom + slack) {
                                    break
                                }
                            }
                        }
                    }
                    // Null when every element has been tested without a hit.
                    val tapped = hit as MapElement?
                    if (tapped != null) {
                        this.scope = null
                        this.event = null
                        this.callbacks = null
                        this.hitElement = null
                        this.position = position
                        this.label = 5
                        if (GestureSteps.dragElement(scope, tapped, position, snapshot, zoomState, config, callbacks, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Only this path keeps scope and event, because the double-tap check needs the
                    // down time and the view configuration after the resume.
                    this.scope = scope
                    this.event = downEvent
                    this.callbacks = callbacks
                    this.hitElement = null
                    this.position = position
                    this.label = 6
                    tapResult = GestureSteps.awaitClickUp(scope, zoomState, this)
                    if (tapResult === suspended) {
                        return suspended
                    }
                    break@tapped
                } while (false)
                if (handleResult as Boolean) {
                    callbacks.onHandleTap.invoke((element as MapElement).id)
                    return done
                }
                return done
            } while (false)
            if (connectorResult as Boolean) {
                callbacks.onConnectorHandleTap.invoke((element as ConnectorElement).linkId)
                return done
            }
            return done
        } while (false)
        if (tapResult as Boolean) {
            val downTime = downEvent.uptime
            val lastTimestamp = this.lastTimestamp
            // Because lastTimestamp is reset to 0 after a double tap, elapsed becomes the full
            // uptime, so the next tap starts a new pair.
            val elapsed = downTime - lastTimestamp.value
            val doubleTapTimeout = scope!!.viewConfiguration().doubleTapTimeout()
            val lastPosition = this.lastPosition
            // A second tap close in time and place toggles the zoom.
            if (elapsed <= doubleTapTimeout && PackedPoint.length(PackedPoint.minus(position, lastPosition.value)) <= scope.viewConfiguration().touchSlop() * 4.0f) {
                val scale = zoomState.scale
                // A scale above 1.01 counts as zoomed in, which resets the scale to 1 and the
                // offset to the origin; otherwise the zoom animates to 2x around the tap position.
                if (scale.floatValue() > 1.01f) {
                    scale.setFloatValue(1.0f)
                    val offset = zoomState.offset
                    val origin = PackedPoint(0L)
                    (offset as MutableStateImpl).setValue(origin)
                } else {
                    zoomState.animateZoom(position, 0L, 2.0f)
                }
                lastTimestamp.value = 0L
                return done
            }
            // On a single tap, onEmptyTap runs and this tap's time and position are stored so the
            // next tap can pair with it.
            callbacks.onEmptyTap.invoke(null)
            lastTimestamp.value = downTime
            lastPosition.value = position
        }
        return done
    }
}
