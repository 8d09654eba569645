/*
 * A settings screen built from a preference XML, with click handlers for legal pages, sharing,
 * contact and other apps. Each handler starts an intent, logs an analytics event and returns true
 * to mark the click handled. A shared-preferences listener is registered only between onResume and
 * onPause. When the "language" key changes, it applies the new locale, logs the change and
 * restarts MainActivity.
 */
package belrovo.photoenhancer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import java.util.Locale

import obdeno.basesettings.LocalizationUtil

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_prefereces, rootKey)

        initTermsConditionsButton()
        initPrivacyPolicyButton()
        initShareAppButton()
        initOtherAppsButton()
        contactButton()
    }

    override fun onResume() {
        // Registration in onResume is paired with unregistration in onPause, so changes reach this
        // fragment only while it is resumed.
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        super.onResume()
    }

    override fun onPause() {
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if ("language" == key) {
            // The device language is the default when the key has no value. The !! throws only if
            // the callback passes null preferences.
            val language = sharedPreferences?.getString("language", Locale.getDefault().language)
            LocalizationUtil.applyLanguage(requireContext(), language!!)
            Firebase.analytics.logEvent("language_changed", bundleOf("language" to language))
            // The locale is applied before the restart so that the rebuilt activity loads its
            // resources in the new language.
            restart()
        }
    }

    private fun initShareAppButton() {
        findPreference<Preference>("shareAppButton")?.setOnPreferenceClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareAppLink =
                String.format("https://play.google.com/store/apps/details?id=%s", "belrovo.photoenhancer")
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT, requireContext().getString(
                    R.string.share_app_link,
                    shareAppLink
                )
            )
            startActivity(sharingIntent)

            Firebase.analytics.logEvent("share_app", Bundle())
            true
        }
    }

    private fun contactButton() {
        findPreference<Preference>("contactButton")?.setOnPreferenceClickListener {
            // The support address comes from Remote Config rather than resources, so it can change
            // without an app update.
            val supportEmail = Firebase.remoteConfig.getString("photo_restore_support_email")

            // Create a new Intent to send an email
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // Set the data URI for the intent. This filters for email apps.
                data = Uri.fromParts("mailto", supportEmail, null)
                // Add the subject to the email
                putExtra(Intent.EXTRA_SUBJECT, "")
                // Add the body of the email
                putExtra(Intent.EXTRA_TEXT, "")
            }

            // Start the activity with a chooser
            startActivity(Intent.createChooser(intent, "Choose an Email client :"))
            Firebase.analytics.logEvent("contact", Bundle())
            true
        }
    }

    private fun initTermsConditionsButton() {
        findPreference<Preference>("termsConditions")?.setOnPreferenceClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://studio.example/photo-enhance-terms-and-conditions")
            )
            startActivity(browserIntent)
            Firebase.analytics.logEvent("terms_conditions", Bundle())
            true
        }
    }

    private fun initPrivacyPolicyButton() {
        findPreference<Preference>("privacyPolicy")?.setOnPreferenceClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://studio.example/photo-enhance-privacy-policy")
            )
            startActivity(browserIntent)
            Firebase.analytics.logEvent("privacy_policy", Bundle())
            true
        }
    }

    private fun initOtherAppsButton() {
        findPreference<Preference>("otherAppsButton")?.setOnPreferenceClickListener {
            // The market scheme needs a store app. If none handles it, ActivityNotFoundException
            // is caught and the same developer page opens over https instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=SampleStudio")))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")
                    )
                )
            }
            Firebase.analytics.logEvent("other_apps", Bundle())
            true
        }
    }

    private fun restart() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every existing activity in the task, so
        // MainActivity starts fresh with no old-locale screens left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // requireContext still works here because the fragment is still attached when
        // startActivity returns.
        Toast.makeText(requireContext(), R.string.activity_restarted, Toast.LENGTH_SHORT).show()
    }

}
