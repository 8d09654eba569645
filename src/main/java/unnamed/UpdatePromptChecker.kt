/*
 * Decides whether to prompt the user to update. Once remote config is activated and preferences
 * are loaded, it compares a fixed version code with the required and recommended minimums and
 * rate-limits the recommended prompt by its last show time. It then logs the prompt and publishes
 * it through updateState. dismissRecommended clears only a recommended prompt.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull

class UpdatePromptChecker(
    private val remoteConfig: RemoteConfigManager,
    private val appSession: ApiClient,
    private val analytics: Analytics,
) {

    private val _updateState = MutableStateFlow(UpdateState.NONE)
    val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()
    private val clock: () -> Long = { System.currentTimeMillis() }

    suspend fun checkForUpdate() {
        // Waits at most 30 seconds; nothing is shown on timeout
        if (withTimeoutOrNull(30000L) { remoteConfig.fetchAndActivate() } == null) return
        appSession.preferences.awaitLoaded()
        val minVersionCode = remoteConfig.getLong("min_supported_version_code")
        val recommendedVersionCode = remoteConfig.getLong("recommended_version_code")
        val dismissedAt = appSession.currentPreferences().lastUpdatePromptAt
        val now = clock.invoke()
        val currentVersionCode = 342L
        var type = UpdateState.NONE
        var recommendedType = UpdateState.RECOMMENDED

        val promptType =
            when {
                currentVersionCode < minVersionCode -> UpdateState.REQUIRED
                // REQUIRED is checked first and wins. A recommended prompt repeats at most every 3
                // days (259,200,000 ms), so one last shown 2 days ago yields NONE.
                currentVersionCode < recommendedVersionCode &&
                    (now - dismissedAt) >= 3 * 24 * 60 * 60 * 1000L -> recommendedType
                else -> type
            }

        if (promptType == UpdateState.NONE) return

        if (promptType == recommendedType) {
            // Stores the show time so the three-day window counts from this prompt. Required
            // prompts leave it unchanged.
            appSession.updatePreferences { it.copy(lastUpdatePromptAt = clock()) }
        }

        analytics.logEvent(
            event = "update_prompt_shown",
            properties = mapOf("type" to promptType.analyticsName),
        )

        _updateState.value = promptType
    }

    fun dismissRecommended() {
        val recommendedType = UpdateState.RECOMMENDED
        // Does nothing while a required prompt is showing or no prompt is shown.
        if (_updateState.value != recommendedType) return

        analytics.logEvent(
            event = "update_dismissed",
            properties = mapOf("type" to "recommended"),
        )
        _updateState.value = UpdateState.NONE
    }
}
