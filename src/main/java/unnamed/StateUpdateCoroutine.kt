/*
 * Each call passes the holder's current state to handler and ignores the time and transition.
 */
package unnamed

class StateUpdateCoroutine(
    val state: StateHolder,
    val handler: ActionHandler,
) : suspend (Time, Transition) -> Unit {
    override suspend fun invoke(now: Time, transition: Transition) {
        val current = state.current
        handler(current)
    }
}
