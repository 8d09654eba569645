/*
 * Runs a scroll animation block for an export request on the session's dispatcher, using the given
 * fling velocity.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class AnimateScrollTask(
    private val owner: ImageEditorSession,
    private val state: ExportRequest,
    private val velocity: Float,
) {
    suspend fun run(): Any {
        return withContext(owner.dispatcher) {
            ScrollAnimationBlock(state, velocity).invoke()
        }
    }
}
