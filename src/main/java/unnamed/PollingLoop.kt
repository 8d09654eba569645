package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Runs a [FrameStep] for [animator] on every frame while the scope is active.
 */
internal suspend fun CoroutineScope.pollingLoop(
    animator: FrameAnimator,
) {
    // The scale is read once, so every frame step in this loop uses the same duration scale.
    val scale = durationScaleOf(coroutineContext)
    while (isActive) {
        frameClockOf(currentCoroutineContext()).withFrame(FrameStep(scale, animator))
    }
}
