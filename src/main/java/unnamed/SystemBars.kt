/*
 * Edge-to-edge helpers: setup pads the activity content by the system bar insets, and
 * applyAppearance clears the bar colors and matches the icon contrast to night mode.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The system bars of a window that draws edge to edge.
 */
object SystemBars {
    /**
     * Keeps the activity's content clear of the system bars by padding it with their insets.
     */
    fun setup(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // This replaces any padding the content view had; the listener applies the insets
            // again whenever they change, as on rotation.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Consuming the insets keeps child views from padding for the same bars a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Makes the bars transparent, with dark icons in the light theme and light icons in the dark
     * one.
     */
    @Suppress("DEPRECATION")
    fun applyAppearance(window: Window) {
        val nightMode = window.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Any mode other than night yes, including an undefined one, counts as light.
        val isLight = nightMode != Configuration.UI_MODE_NIGHT_YES
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView)?.let {
            it.isAppearanceLightStatusBars = isLight
            it.isAppearanceLightNavigationBars = isLight
        }
    }
}
