/*
 * Variant 0 passes the enabled flag to the owner's user-consent setting. Any other variant calls
 * reload on the main dispatcher, at once if already there.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReloadJob(private val owner: AdsHelper, private val enabled: Boolean, private val variant: Byte) {
    suspend fun run() {
        when (variant) {
            0.toByte() -> {
                owner.setUserConsent(enabled)
            }
            else -> {
                val reloader = owner.reloader
                withContext(Dispatchers.Main.immediate) {
                    reloader.reload()
                }
            }
        }
    }
}
