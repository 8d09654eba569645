/*
 * Runs one suspending block chosen by kind. Kind 0 schedules the host's pending task after
 * delayMillis, and 1 runs a client request under a delayMillis timeout. Kind 2 collects UI-change
 * signals for dead click detection, and any other value loads a TimeParams target. Each branch
 * casts value to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MultiStepCoroutine(
    val value: Any,
    val delayMillis: Long,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes kind 1, so value must be an ApiClient.
     */
    constructor(delayMillis: Long, client: ApiClient) : this(client, delayMillis, 1)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val scheduler = (value as PendingTaskHost).scheduler
                scheduler.schedule(delayMillis)
                return Unit
            }
            1 -> {
                val task = ClientRequestTask(value as ApiClient, null, 4)
                return runWithTimeout(delayMillis, task)
            }
            2 -> {
                val detector = value as DeadClickDetector
                detector.logger.debug("Starting UI change signal collection for dead click detection")
                // Collects until the coroutine is cancelled
                detector.signals.uiChanges.flow.collect(UiChangeCollector())
            }
            else -> {
                val loader = value as CachedLoader
                val target = TimeParams(delayMillis)
                loader.load(target, LoadSpecs.standard)
                return Unit
            }
        }
    }
}
