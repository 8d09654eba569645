/*
 * Runs one of two jobs chosen by the type byte. With 0, it collects the repository's history
 * through a CollectorAdapter. Otherwise it runs a repository task on the repository's dispatcher,
 * then clears isLoading and sets loadFailed from the result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class HistoryLoadAction(
    val owner: HistoryLoadOwner,
    val type: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type.toInt()) {
            // Follows the repository's history; this collection never completes.
            0 -> owner.repository.history.collect(CollectorAdapter(owner, 5))
            else -> {
                val success = try {
                    val repo = owner.repository
                    withContext(repo.dispatcher, RepositoryTask(repo, 4))
                    true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    owner.errorReporter.report("history_load", e)
                    false
                }

                owner.state.update { it.copy(isLoading = false, loadFailed = !success) }
            }
        }
    }
}
