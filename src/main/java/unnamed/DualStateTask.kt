/*
 * Mode 0 waits for activation to finish and returns Unit; any other mode returns the result of
 * refreshing the profile.
 */
package unnamed

internal class DualStateTask(
    private val owner: AdaptyManager,
    private val mode: Byte,
) {
    suspend fun run(): Any {
        return when (mode) {
            0.toByte() -> {
                owner.activationDeferred.await()
                Unit
            }
            else -> owner.refreshProfile()
        }
    }
}
