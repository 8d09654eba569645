/*
 * Opens Settings from the top bar and checks what each preference does. The language list switches
 * the locale and restarts the task, while the share, contact, legal-page and other-apps entries
 * each start an intent. The tests read those intents back through nextStarted, in the order the
 * clicks fired them. Because choosing a language changes the process-wide default Locale,
 * restoreLocale puts it back after every test.
 */
package belrovo.photoenhancer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import obdeno.memelody.baseserver.R as ServerR

/** Settings, reached from the top bar's settings icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    /**
     * JUnit 4 builds a fresh instance for each test, so this holds the locale that was in force
     * just before that test ran.
     */
    private val defaultLocale = Locale.getDefault()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun openSettings(): PreferenceFragmentCompat {
        val activity: AppCompatActivity = launchApp()
        dismissDialog()
        activity.findViewById<View>(ServerR.id.settings).performClick()
        idle()
        assertEquals(R.id.fragment_settings, activity.navController().currentDestination!!.id)
        // The preference screen is the primary navigation fragment of the nav host's child
        // manager. The cast fails if any other fragment is on top.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
    }

    /**
     * idle() follows every click so that posted work has run before the caller checks its outcome.
     */
    private fun PreferenceFragmentCompat.click(key: String) {
        findPreference<Preference>(key)!!.performClick()
        idle()
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun choosingALanguageAppliesItAndRestartsTheTask() {
        val settings = openSettings()
        // Assigning value stores "de" as if German had been picked. The checks below then read
        // both the JVM default and the app's resource configuration.
        settings.findPreference<ListPreference>("language")!!.value = "de"
        idle()
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", app.resources.configuration.locales[0].language)
        val restart = nextStarted()
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags must equal exactly CLEAR_TASK ORed with NEW_TASK, so any extra flag fails
        // this.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertEquals(app.getString(R.string.activity_restarted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareContactAndPagesOpenTheirApps() {
        val settings = openSettings()
        settings.click("shareAppButton")
        val share = nextStarted()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=belrovo.photoenhancer"))

        settings.click("contactButton")
        // The intent that the contact click starts wraps the mail intent in EXTRA_INTENT. The
        // address is read as the mailto URI's scheme-specific part.
        val mail = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@studio.example", mail.data!!.schemeSpecificPart)

        settings.click("termsConditions")
        // Each legal page is checked only by the data URI of the intent its click starts.
        assertEquals("https://studio.example/photo-enhance-terms-and-conditions", nextStarted().dataString)
        settings.click("privacyPolicy")
        assertEquals("https://studio.example/photo-enhance-privacy-policy", nextStarted().dataString)
    }

    @Test
    fun otherAppsFallsBackToTheWebPageWithoutAStoreApp() {
        val settings = openSettings()
        val webPage = "https://play.google.com/store/apps/developer?id=SampleStudio"
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for any intent
        // that nothing resolves. The web page is the only intent given a match, so it is the only
        // one that can open.
        shadowOf(app).checkActivities(true)
        // The package and class names given to the matching activity are arbitrary.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(webPage)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        settings.click("otherAppsButton")
        assertEquals(webPage, nextStarted().dataString)
    }
}
