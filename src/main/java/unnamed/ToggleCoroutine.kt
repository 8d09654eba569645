/*
 * Saves isEnabled to the settings through client.update.
 */
package unnamed

class ToggleCoroutine(
    val controller: PrivacyOptionsController,
    val isEnabled: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        controller.client.update(SettingsTransform(5, isEnabled))
    }
}
