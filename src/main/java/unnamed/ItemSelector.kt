/*
 * Follows one pointer during a pointer-input gesture and writes its id and position into a
 * SelectorState. The same pointer stays selected while it is pressed; if it lifts, the first
 * pointer still pressed takes over.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId

class ItemSelector(
    private val target: SelectorState
) {

    // Follows the pressed pointer until every pointer is released
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        // With requireUnconsumed false, a press still starts tracking after another handler has
        // consumed it.
        val down = scope.awaitFirstDown(requireUnconsumed = false)

        target.state = down.id
        target.scope = down.position

        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)

            val pressedChanges = event.changes.filter { it.pressed }
            // If the tracked pointer lifts while pointers B and C remain pressed, B becomes the
            // selection.
            val newSelection = pressedChanges.find { it.id == target.state } ?: pressedChanges.firstOrNull()
            newSelection?.let {
                target.state = it.id
                target.scope = it.position
            }
            if (pressedChanges.isEmpty()) {
                // PointerId(-1L) marks that no pointer is selected once all are released.
                target.state = PointerId(-1L)
                return
            }
        }
    }
}
