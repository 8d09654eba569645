/*
 * Gates user actions on the active job and on subscription state. selectPhotoScenarios refuses
 * while ActiveProcess.isRunning, then waits on the asynchronous subscription lookup to pick one of
 * two callbacks. showDialogIfNotSubscribed and showOptionsTextIfNeeded share the processed-times
 * counter in AppSharedPref. The first raises it for each run by a non-subscriber and shows a
 * reward notice when it reaches 1. The second shows options text at exactly 3 and raises the count
 * when that dialog is dismissed. giveMessageNetworkFailed shows an error dialog and logs an
 * analytics event.
 */
package obdeno.baseserver.process

import android.app.Activity
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import obdeno.ads.purchase.FreeCouponManager
import obdeno.ads.purchase.SubscriptionUtil
import obdeno.basesettings.AppSharedPref
import obdeno.memelody.baseserver.R

class WorkflowScenarios {
    companion object {
        fun selectPhotoScenarios(activity: Activity, onSelectAllowed : () -> Unit, onNeedToSubscribe: () -> Unit) {
            if (ActiveProcess.isRunning){
                Toast.makeText(activity, R.string.process_running, Toast.LENGTH_LONG).show()
                return
            }

            SubscriptionUtil.loadIsSubscribed(activity) {
                // A null result counts as not subscribed, and free coupons are counted only when
                // the user is not subscribed.
                if (it == true || FreeCouponManager.countAndGetFreeCoupons(activity) > 0)
                    onSelectAllowed()
                else
                    onNeedToSubscribe()
            }
        }

        fun showDialogIfNotSubscribed(activity: Activity, onContinue: (isSubscribed: Boolean) -> Unit) {
            SubscriptionUtil.loadIsSubscribed(activity) {
                val isSubscribed = it == true
                if (isSubscribed) {
                    onContinue(isSubscribed)
                    return@loadIsSubscribed
                }

                // The counter is raised before it is read, so the first unsubscribed run reads 1
                // and gets the dialog, while later runs skip it.
                AppSharedPref.increaseTimesProcessed(activity)
                if (AppSharedPref.getTimesProcessed(activity) == 1) {

                    // onContinue runs from the dismiss listener, so processing waits until the
                    // dialog closes.
                    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_App)
                        .setMessage(R.string.ad_reward_text)
                        .setNeutralButton(R.string.ok) { _, _ -> }
                        .setOnDismissListener { onContinue(isSubscribed) }
                        .show()
                } else {

                    onContinue(isSubscribed)
                }
            }
        }

        fun showOptionsTextIfNeeded(activity: Activity) {
            // Dismissing the dialog moves the count from 3 to 4, so the equality no longer holds
            // and the text is not shown again.
            if (AppSharedPref.getTimesProcessed(activity) == 3) {
                MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_App)
                    .setMessage(R.string.options_text)
                    .setNeutralButton(R.string.got_it) { _, _ -> }
                    .setOnDismissListener { AppSharedPref.increaseTimesProcessed(activity) }
                    .show()
            }
        }

        fun giveMessageNetworkFailed(activity: Activity?) {
            // With no activity there is no dialog and no analytics event.
            activity ?: return
            MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_App)
                .setTitle(R.string.network_failed_title)
                .setMessage(R.string.network_failed)
                .setNeutralButton(R.string.network_failed_button) { _, _ -> }
                .show()

            Firebase.analytics.logEvent("no_internet_connection", bundleOf())
        }
    }
}
