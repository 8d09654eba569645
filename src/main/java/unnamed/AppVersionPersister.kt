/*
 * Writes the app version and build strings into a key-value store, logging any failure other than
 * cancellation instead of throwing it.
 */
package unnamed

import com.amplitude.android.plugins.AndroidLifecyclePlugin
import java.util.concurrent.CancellationException

internal class AppVersionPersister(
    private val plugin: AndroidLifecyclePlugin,
    private val versionStore: KeyValueStorage,
    private val appVersion: String,
    private val appBuild: String,
) {
    suspend fun persist() {
        plugin.i().l.o()
        try {
            // If this write throws, the build write below is skipped.
            versionStore.write(StorageKey.APP_VERSION, appVersion)
            versionStore.write(StorageKey.APP_BUILD, appBuild)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops.
            throw e
        } catch (t: Throwable) {
            plugin.i().f().b("Failed to persist app version/build: $t")
        }
    }
}
