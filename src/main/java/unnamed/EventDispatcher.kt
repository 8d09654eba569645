/*
 * Delivers one Bounds value to each registered EventHandler, one after another in list order, as a
 * suspend function that can be resumed. The loop state is kept in a DispatchContinuation frame:
 * the handler index, the count, the item array and the bounds. When a handler suspends, a later
 * resume continues with the next handler and does not start the list again.
 */
package unnamed

class EventDispatcher {
    @JvmField
    val handlers = HandlerVector(arrayOfNulls<EventHandler>(16))

    fun dispatch(bounds: Bounds, continuation: Continuation3): Any? {
        var frame: DispatchContinuation? = null
        if (continuation is DispatchContinuation) {
            val pending = continuation.label
            // The sign bit of label marks a frame that is being re-entered through its own resume;
            // clearing the bit lets that frame be reused rather than wrapped in a new one.
            if ((pending and Int.MIN_VALUE) != 0) {
                continuation.label = pending - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = DispatchContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val count: Int
        val items: Array<Any?>
        val current: Bounds
        var index: Int
        // Label 1 means a handler had suspended, so the loop goes on after it: a suspension at
        // index 2 resumes at index 3.
        if (label != 0) {
            if (label != 1) {
                Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = frame.count
            val last = frame.index
            items = frame.items
            current = frame.bounds
            Coroutines.throwOnFailure(result)
            index = last + 1
        } else {
            Coroutines.throwOnFailure(result)
            val vector = this.handlers
            items = vector.content
            // The count is read once, so this call stops at the size seen when it started.
            count = vector.size
            current = bounds
            index = 0
        }
        while (index < count) {
            val handler = items[index] as EventHandler
            val action = BoundsAction(current, 5)
            // The loop state is stored before the call, so a suspension inside deliver can resume
            // at this exact handler.
            frame.bounds = current
            frame.items = items
            frame.index = index
            frame.count = count
            frame.label = 1
            val outcome = HandlerCalls.deliver(handler, action, frame)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            index++
        }
        return UnitMarker.INSTANCE
    }
}
