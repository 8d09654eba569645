/*
 * Forwards a continue-editing request to the controller's handler on the IO dispatcher, with the
 * draw state's output file, the history item's label and the force flag.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

internal class ResourceCacheTask(
    private val store: PermissionController,
    private val key: String,
    private val source: DrawState,
    private val sourceTag: HistoryItem,
    private val force: Boolean,
) {
    suspend fun run() {
        store.handler.handleContinueEditing(key, source.output.file, sourceTag.label(), force, store.listener, Dispatchers.IO)
    }
}
