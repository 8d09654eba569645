/*
 * Hosts the Compose UI. It installs the splash screen before super.onCreate, as the splashscreen
 * library requires, and draws edge-to-edge. It then sets up the system bars and passes the
 * application's config loader to ConfigContent. The bar appearance is applied again on resume, on
 * focus gain and on configuration change.
 */
package belrovo.photoenhancer

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import unnamed.ConfigContent
import unnamed.SystemBars

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        SystemBars.setup(this)
        SystemBars.applyAppearance(window)

        val configLoader = (application as App).lazyConfigLoader.value
        setContent { ConfigContent(configLoader) }
    }

    override fun onResume() {
        super.onResume()
        SystemBars.applyAppearance(window)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) SystemBars.applyAppearance(window)
    }

    /**
     * Called only for changes the activity declares it handles; other changes recreate the
     * activity through onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SystemBars.applyAppearance(window)
    }
}
