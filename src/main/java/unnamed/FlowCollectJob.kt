/*
 * Collects one flow of several, tagging each value with its index, and closes the shared channel
 * when the last collection ends.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

@JvmSynthetic
internal suspend fun <T> collectFlow(
  flows: Array<Flow<T?>>,
  index: Int,
  remaining: AtomicInteger,
  collector: EventChannel<IndexedValue<T?>>,
) {
  try {
    flows[index].collect(IndexedEmitter(collector, index))
  } finally {
    if (remaining.decrementAndGet() == 0) {
      collector.close(null)
    }
  }
}
