/*
 * Moves an animatable Dp value to a new target, either snapping or animating with a spec picked
 * from the interaction involved. Nothing happens when the target already equals the requested
 * value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DpAnimationCoroutine(
    private val animatable: Animatable,
    private val targetValue: Float,
    private val animated: Boolean,
    private val animationSpec: AnimationSpec,
    private val interaction: AnimationVector?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Compares against the target, not the running value, so a call that repeats an in-flight
        // target does nothing.
        val current = (animatable.targetState.value as DpValue).value
        if (!DpValue.areEqual(current, targetValue)) {
            if (!animated) {
                animatable.snapTo(DpValue(targetValue))
            } else {
                val currentTarget = (animatable.targetState.value as DpValue).value
                // The interaction the current target belongs to, if any
                val previous: Any? = if (DpValue.areEqual(currentTarget, 0.0f)) {
                    // A current target of 0 maps to DragLike and the hovered value maps to Slot.
                    // For example, leaving hoveredValue with no interaction uses hoverExitSpec.
                    DragLike(0L)
                } else if (DpValue.areEqual(currentTarget, animationSpec.hoveredValue)) {
                    Slot(0)
                } else if (DpValue.areEqual(currentTarget, 0.0f)) {
                    Marker(0)
                } else {
                    null
                }
                // The incoming interaction decides the spec first, the previous one only when there is none
                var spec: MotionSpec? = null
                // An interaction of any other type leaves spec null, so the value snaps.
                if (interaction != null) {
                    if (interaction is DragLike || interaction is Tap || interaction is Slot || interaction is Marker) {
                        spec = Mode.enterSpec
                    }
                } else if (previous != null) {
                    if (!(previous is DragLike) && !(previous is Tap)) {
                        if (previous is Slot) {
                            spec = Mode.hoverExitSpec
                        } else if (previous is Marker) {
                            spec = Mode.exitSpec
                        }
                    } else {
                        spec = Mode.exitSpec
                    }
                }
                // With no interaction and a current target that is neither 0 nor the hovered
                // value, spec stays null and the value snaps.
                if (spec != null) {
                    animatable.animateTo(DpValue(targetValue), spec)
                } else {
                    animatable.snapTo(DpValue(targetValue))
                }
            }
        }
    }
}
