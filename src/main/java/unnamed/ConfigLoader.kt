/*
 * Starts fetching Remote Config values when the class is constructed.
 */
package unnamed

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Loads the app's configuration at start: fetches and activates the Remote Config values that
 * the screens read, such as the support address.
 */
class ConfigLoader(context: Context) {
    init {
        // This is asynchronous and not awaited, so values read right after construction may still
        // be the previous ones.
        Firebase.remoteConfig.fetchAndActivate()
    }
}
