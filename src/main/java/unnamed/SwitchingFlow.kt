/*
 * Emits according to mode: 0 collects value as an UpstreamFlow through a ForwardingCollector, 1
 * emits value once, and any other mode runs value as a suspend builder block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlow(
  private val value: Any?,
  private val mode: Byte,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (mode.toInt()) {
      0 -> (value as UpstreamFlow).collect(ForwardingCollector(collector))

      1 -> collector.emit(value)

      else -> {
        // Runs the builder block through a context-checking collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
          @Suppress("UNCHECKED_CAST")
          (value as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
          // The finally block releases the collector's intercepted state even when the block
          // throws.
          safeCollector.releaseIntercepted()
        }
      }
    }
  }
}
