/*
 * Exposes a value as Compose State. After checking its items, it reports the current value and
 * whether the coroutine was still active through onResult.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class ValueProcessor<T>(
  @JvmField val items: List<ProcessItem?>,
  value: T?,
  @JvmField val options: ProcessOptions,
  context: ProcessContext,
  @JvmField val onResult: (ProcessResult) -> Unit,
  parent: ProcessParent?,
) : State<T?> {

  @JvmField val valueState = mutableStateOf(value)
  @JvmField var pending: Boolean = true

  override val value: T?
    get() = valueState.value

  suspend fun processItems() {
    try {
      val size = items.size

      // Every item has to be present; a missing one fails the run.
      for (i in 0 until size) {
        // A null item throws here and skips the remaining items, but the finally block still
        // reports a result.
        items[i]!!
      }
    } finally {
      // Checked here, so a run that ended through cancellation reports active as false.
      val active = coroutineContext.isActive
      pending = false

      val result = ProcessResult(valueState.value, active)
      onResult.invoke(result)
    }
  }
}
