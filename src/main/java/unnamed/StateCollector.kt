/*
 * Forwards the store's state flows to collectors, skipping consecutive equal values on the mapped
 * flow. It also awaits the first mutable-state value that a predicate accepts.
 */
package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class StateCollector(private val store: AdsHelper) {

    /**
     * The return type is Nothing because this collect never completes normally.
     */
    suspend fun collectState(): Nothing {
        store.stateSource.readonlyState.collect(AdsHelperCollector(store, 0))
    }

    suspend fun collectMapped() {
        StateFlowMapping(store.flowSource.stateFlow, 1)
            .distinctUntilChanged()
            .collect(AdsHelperCollector(store, 1))
    }

    suspend fun awaitState(): Any? =
        store.mutableState.first(StatePredicate(2, null, 0))
}
