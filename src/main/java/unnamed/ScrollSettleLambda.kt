/*
 * A coroutine state machine that settles an animatable toward a target. State 0 is the first run,
 * state 1 resumes after settle, and state 2 resumes after the locked body. A positive target calls
 * settle with the current value. A zero target runs ScrollSettleLambdaBody under the animatable's
 * mutex, but only when anchors exist and the values differ from the key.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ScrollSettleLambda(
    val target: Float,
    val animatable: AnimatableState,
    val key: AnimationKey,
    q: Continuation2?
)
    : TaggedSuspendLambda(2, q), SuspendFunction2<CoroutineScope, Continuation2?, Any?>{

    /**
     * The resume point. Any value other than 0, 1 or 2 means resume was called before invoke.
     */
    var state: Byte = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2 =
        ScrollSettleLambda(target, animatable, key, completion)

    /**
     * create builds a fresh instance on each call, so every invocation runs with its own state
     * starting at 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation2?): Any? = (create(p1, p2) as ScrollSettleLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.state
        val unit = Unit
        val animatable = this.animatable
        val target = this.target
        when (state.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // A negative target skips both the settle call and the zero branch below, so the
                // lambda simply returns Unit.
                if (target > 0.0f) {
                    this.state = 1
                    if (animatable.settle(target, (animatable.currentValue as MutableBooleanStateImpl).value, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            2 -> {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After a positive target's settle resumes in state 1, the target is not zero, so this
        // block is skipped.
        if (target == 0.0f) {
            this.state = 2
            val anchors = animatable.anchors
            if (anchors != null) {
                // Only animates when either the current or the target value differs from the key
                if ((animatable.targetValue as MutableBooleanStateImpl).value != key || (animatable.currentValue as MutableBooleanStateImpl).value != key) {
                    if (MutexScope.runLocked(animatable.mutex, ScrollSettleLambdaBody(animatable, key, anchors, null, 2), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return unit
                } else {
                    return unit
                }
            } else {
                return unit
            }
        }
        return unit
    }
}
