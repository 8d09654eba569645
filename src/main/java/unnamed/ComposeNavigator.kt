/*
 * Creates Destination2 destinations and drives back-stack changes through the state from
 * getState(). navigateAll marks each new entry, and the entry that was on top before it, as
 * transitioning and then pushes it. popBackStack hands the pop to popWithTransition, and isPopping
 * records which of these two ran last. popEntry marks one entry as transitioning and holds its
 * lifecycle at STARTED.
 */
package unnamed

@NavigatorName("composable")
class ComposeNavigator : DestinationNavigator() {
    /**
     * Set to true by popBackStack and to false only after navigateAll has pushed its whole list.
     */
    @JvmField
    val isPopping: StateHolder = androidx.compose.runtime.e.e(false)

    override fun createDestination(): DestinationBase {
        return Destination2(this, MediaUtils.stateKeyOne)
    }

    override fun navigateAll(list: List<BackStackEntry>, options: NavigationOptions?) {
        for (entry in list) {
            val state = getState()
            val backStack = state.backStackHolder.flow
            val transitions = state.transitions
            // Skip entries that are already both transitioning and on the back stack.
            if ((transitions.value as Iterable<*>).any { it === entry } &&
                ((backStack as StateFlowImpl).value as Iterable<*>).any { it === entry }
            ) {
                continue
            }
            // Top of the back stack before this push; on an empty stack it is null and only the
            // new entry is marked as transitioning.
            val previous = CollectionUtils.lastOrNull((backStack as StateFlowImpl).value as List<*>) as BackStackEntry?
            if (previous != null) {
                transitions.updateState(null, SetUtils.plus(transitions.value as Set<*>, previous))
            }
            transitions.updateState(null, SetUtils.plus(transitions.value as Set<*>, entry))
            state.push(entry)
        }
        (isPopping as MutableStateImpl).value = false
    }

    override fun popBackStack(entry: BackStackEntry, savedState: Boolean) {
        getState().popWithTransition(entry, savedState)
        (isPopping as MutableStateImpl).value = true
    }

    fun popEntry(entry: BackStackEntry) {
        val state = getState()
        val transitions = state.transitions
        transitions.updateState(null, SetUtils.plus(transitions.value as Set<*>, entry))
        val backStack = state.entriesHolder.flow
        if (backStack.items.contains(entry)) {
            entry.maxLifecycle = LifecycleState.STARTED
            entry.updateState()
            return
        }
        Preconditions.fail("Cannot transition entry that is not in the back stack")
    }
}
