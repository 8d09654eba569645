package unnamed

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal suspend fun ProgressScope.animateScaledStep(owner: StepAnimationOwner, index: Int) {
    val callback = ProgressCallback(this, owner)
    // For scaled steps the duration is the step count times 100; for example, 3 steps gives 300.
    animateProgress(callback, index, owner.state.value.stepCount * 100, owner.state.value.easing)
}

internal suspend fun ProgressScope.animateFixedStep(owner: FixedAnimationOwner, index: Int) {
    val callback = ProgressCallback(this, owner)
    animateProgress(callback, index, 100, owner.state.value.easing)
}

/**
 * Collects the processing result for [request]; afterwards the item's
 * index is cleared from the state if it still points at [index].
 */
internal suspend fun PhotoViewModel.stateUpdater(request: PhotoRequest, index: Int) {
    try {
        val repository = repositoryProvider.get()
        flow { emit(repository.process(request)) }
            .flowOn(repository.dispatcher)
            .collect(ItemResultCollector(this, index))
    } finally {
        // Runs on success, failure or cancel, and clears only its own index so a newer item is
        // left alone.
        uiState.update { if (it.index == index) it.copy(index = null) else it }
    }
}
