/*
 * Two suspend helpers live here. The first looks up a span in the text on the service's dispatcher
 * and, if it is still current, maps its ends through the offset mapper and pushes it into the
 * field state. The second records the gesture target resolved at a position and starts tracking.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.configureSuspendLambda(
    service: SpanService,
    text: String,
    range: TextSpan,
    previous: TextSpan?,
    fieldState: FieldState,
    mapper: OffsetMapper,
) {
    val impl = service as DefaultSpanService
    // Empty text or a collapsed range skips the lookup, so found stays null and the field is left
    // untouched.
    val found: TextSpan? = if (text.isNotEmpty() && !range.collapsed) {
        withContext(impl.dispatcher) {
            impl.findSpan(range, text)
        }
    } else {
        null
    }
    if (found != null) {
        // start and end are packed into the high and low 32 bits
        val packed = found.packedValue
        val mapped = textSpanOf(
            mapper.map((packed shr 32).toInt()),
            mapper.map((packed and 0xffffffffL).toInt())
        )
        // The new span is applied only if it differs from the previous one and neither the text
        // nor the mapper changed while the lookup ran off-thread, so a stale result is dropped.
        if (mapped != previous && fieldState.value.annotated.text == text && mapper == fieldState.mapper) {
            fieldState.onValueChange(FieldState.withSpan(fieldState.value.annotated, mapped))
            fieldState.lastSpan = mapped
        }
    }
}

internal suspend fun GestureScope.configureSuspendLambda2(
    tracker: GestureTracker,
    node: GestureNode,
    target: GestureTarget,
    position: Long,
    handler: GestureHandler,
) {
    tracker.current = node.resolve(target, position)
    tracker.track(GestureCallback(node, tracker, handler, this), GestureRelease(node, tracker, target))
}
