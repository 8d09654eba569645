package obdeno.basesettings

import android.content.Context
import java.util.Locale

class LocalizationUtil {
    companion object {
        /**
         * Makes the given language the default locale and applies it to the app's resources.
         */
        @Suppress("DEPRECATION")
        fun applyLanguage(context: Context, language: String) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            for (resources in listOf(context.resources, context.applicationContext.resources)) {
                val configuration = resources.configuration
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }
}
