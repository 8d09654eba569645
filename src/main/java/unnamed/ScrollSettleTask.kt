/*
 * Waits on main frame events until every tracker is inactive, or until the time delta is large
 * enough to advance the animation once.
 */
package unnamed

internal class ScrollSettleTask(
    private val timeoutMillis: Long,
    private val flagA: BooleanRef,
    private val flagB: BooleanRef,
    private val ref: Ref,
    private val config: ScrollConfig,
) {
    suspend fun run(receiver: FrameScope): Boolean {
        while (true) {
            val trackers = receiver.awaitEvent(FrameDispatch.Main).items
            val lastFrameTimeNanos = trackers.firstOrNull()?.frameTime ?: timeoutMillis
            // An empty tracker list counts as settled, because all() is true for it.
            val isSettled = trackers.all { !it.active }
            if (isSettled) {
                flagA.value = true
                return true
            }
            // With at most one tracker and a delta not above the threshold, it waits for another
            // frame. Otherwise it sets flagB and advances ref once.
            if (trackers.size <= 1 && !(TimeParams.magnitude(TimeParams.delta(lastFrameTimeNanos, timeoutMillis)) > receiver.settings().threshold())) continue
            flagB.value = true
            ref.value = Animator.advance(ref.value, config.spec, TimeParams.delta(lastFrameTimeNanos, timeoutMillis), 1f, 0f)
            return true
        }
    }
}
