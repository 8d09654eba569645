/*
 * Applies the transform to the first two array values and emits the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

@JvmSynthetic
internal suspend fun zipEmit(
  collector: FlowCollector<Any?>,
  values: Array<Any?>,
  transform: suspend (Any?, Any?) -> Any?,
) {
  val firstArg = values[0]
  val secondArg = values[1]

  collector.emit(transform.invoke(firstArg, secondArg))
}
