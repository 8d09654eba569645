/*
 * Drives an animated float back to zero one display frame at a time, using the frame clock found
 * in the coroutine context. Each loop iteration hands an AnimateStep built on this animator to
 * withFrame, then calls afterFrame, and a final frame finishes the motion.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(spec: MotionSpec) {
    companion object {
        val ZERO = AnimationValue(0f)
    }

    val scope: VectorizedMotionSpec
    var velocity: Float = 0.0f
    var offset: AnimationValue = ZERO
    var startTime: Long = Long.MIN_VALUE
    var animating: Boolean = false

    init {
        scope = spec.vectorized(Extensions.floatConverter)
    }

    suspend fun animateToZero(onFrame: ContentLambda3, afterFrame: MultiAction) {
        if (animating) {
            Logger4.report("animateToZero called while previous animation is running")
        }
        // Falls back to 1.0 when the context has no scale entry; a value of 0 ends the loop after
        // its first frame.
        var time = coroutineContext[DensityConstants.SPEC_TWENTY_FOUR]?.scaleFactor ?: 1.0f
        animating = true
        try {
            // Step frame by frame until the value is close to zero, then finish it in one last frame.
            while (true) {
                if (abs(velocity) < 0.01f) break
                val step = AnimateStep(this, time, onFrame)
                Dispatch.frameClock(coroutineContext).withFrame(step)
                afterFrame()
                if (time == 0.0f) break
            }
            // Only an exactly zero velocity skips the final frame; for example 0.005 still gets
            // one.
            if (abs(velocity) == 0.0f) return
            val finalStep = MultiActionLambda(this, onFrame, 23)
            Dispatch.frameClock(coroutineContext).withFrame(finalStep)
            afterFrame()
        } finally {
            // Reset in finally so that cancellation or an exception leaves the animator ready for
            // the next call.
            startTime = Long.MIN_VALUE
            offset = ZERO
            animating = false
        }
    }
}
