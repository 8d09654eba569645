/*
 * Routes each value emitted by a flow to a target object, with the kind byte given at construction
 * deciding how both are cast and handled. Kind and target must match, or emit fails on a cast.
 * Kinds 0 to 7 each have their own branch, and any other kind is handled as an error report.
 */
package unnamed

import android.content.Context
import android.widget.Toast

class CollectorAdapter(
    val target: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // A named event is logged with its name and true, an empty event is logged with an
                // empty name and false, and ClientEventOther logs nothing.
                val event = value as ClientEvent
                val loader = target as ConfigLoader
                when (event) {
                    is ClientEventWithName ->
                        loader.analytics().log(AnalyticsEvent(0, event.name, true))

                    ClientEventEmpty ->
                        loader.analytics().log(AnalyticsEvent(0, "", false))

                    ClientEventOther -> {}
                }
            }

            1 -> (target as JobImpl).events.emit(value)
            2 -> (target as ConfigureViewModel).sendEvent(value as ClientEvent)
            3 -> {
                value as Unit
                val configureState = target as ConfigureState
                // While the state machine is in a SubState, the refresh is skipped.
                if (configureState.stateMachine.getCurrentState() !is SubState) configureState.refresh(true)
            }

            4 -> {
                val info = value as ClientInfo
                val scheduler = target as Scheduler
                scheduler.state.value = Scheduler.toState(info)
                scheduler.ready.value = true
            }

            5 -> {
                val items = value as List<HistoryItem>
                val ids = hashSetOf<String>()
                items.forEach { ids.add(it.id()) }
                val tracker = target as AnalyticsTracker
                val state = tracker.state
                // Keeps only the selections whose items are still in the new list
                while (true) {
                    val current = state.value
                    val history = current as HistoryState
                    // If another writer changed the state between the read and compareAndSet, the
                    // loop reads it again and retries. For example, selections {a, b} with new ids
                    // {b, c} become {b}.
                    if (state.compareAndSet(current, history.copy(items = items, selectedIds = history.selectedIds.intersect(ids)))) break
                }
            }

            6 -> (target as FloatHolder).state.floatValue = (value as Number).toFloat()
            7 -> Toast.makeText(
                (target as Context).applicationContext,
                (value as Number).toInt(),
                Toast.LENGTH_LONG,
            ).show()

            else -> {
                // Any kind outside 0 to 7, including negative bytes, lands here. The details are
                // stored on the worker, and a pending reset runs once with its flag cleared. The
                // error message is then reported under GENERAL.
                val details = value as ErrorDetailsHolder
                val worker = target as ErrorReportWorker
                worker.details = details
                if (worker.needsReset) {
                    worker.needsReset = false
                    worker.reset()
                }
                worker.report(details.error.message, ReportCategory.GENERAL)
            }
        }
    }
}
