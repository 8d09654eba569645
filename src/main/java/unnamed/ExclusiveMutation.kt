/*
 * Runs a suspend block under the owner's mutex after claiming the owner's current-mutation slot
 * and cancelling whichever mutation held it. The slot is claimed before the lock is awaited, so
 * the preempted job's cancellation lets it release the mutex. On exit the slot is cleared only
 * while it still points to this mutation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class ExclusiveMutation<R>(
    private val owner: PriorityMutex,
    private val block: suspend () -> R,
) {
    suspend fun run(scope: CoroutineScope): R {
        // The scope must carry a Job; otherwise the !! throws.
        val mutation = ActiveMutation(scope.coroutineContext[Job]!!)
        val slot = owner.currentMutation
        // Take over the slot; a mutation that was running before gets interrupted.
        claim@ while (true) {
            val previous = slot.get()
            if (previous != null && MutationPriority.Default < MutationPriority.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            do {
                if (slot.compareAndSet(previous, mutation)) {
                    previous?.job?.cancel(MutationInterruptedException())
                    break@claim
                }
            } while (slot.get() === previous)
        }
        return owner.mutex.withLock {
            try {
                block()
            } finally {
                // A newer mutation that already took the slot is left in place.
                while (!slot.compareAndSet(mutation, null) && slot.get() === mutation) {
                }
            }
        }
    }
}
