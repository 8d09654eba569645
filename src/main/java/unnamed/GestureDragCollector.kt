package unnamed

internal suspend fun PointerScope.gestureDragCollector(
    pointerId: Long,
    slop: SlopHolder,
): GestureMode {
    val change = awaitTouchSlop(pointerId, SlopRecorder(slop))
    // Drag only when the holder's packed offset is not the unspecified value.
    return if (change != null && (slop.packedOffset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        GestureMode.Drag
    } else {
        // With no drag, the last change decides between a consumed up and a cancel.
        val last = pointerNode.currentEvent.changes.last()
        if (last.changedToUp()) {
            last.consume()
            GestureMode.Up
        } else {
            GestureMode.Cancel
        }
    }
}

// Waits for a down that comes at least 40 ms after the first up.
internal suspend fun PointerScope.gestureDragFollowUp(
    firstUp: PointerChange,
): PointerChange {
    // Downs earlier than 40 ms after the first up are skipped; for example, an up at 1000 needs a
    // down at 1040 or later.
    val minUptime = firstUp.uptimeMillis + 40L
    var change: PointerChange
    do {
        change = awaitDown()
    } while (change.uptimeMillis < minUptime)
    return change
}
