package obdeno.basesettings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class PlayStoreUtil {
    companion object {
        fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
            return try {
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Opens the store app on the package's page, or the store's web page where no store app
         * handles the market link.
         */
        fun navigateToPlayStore(context: Context, packageName: String) {
            try {
                context.startActivity(storeIntent("market://details?id=$packageName"))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
            }
        }

        /**
         * Opens the app's own store page, to rate or update it.
         */
        fun onLikeButtonClicked(context: Context, applicationId: String) {
            navigateToPlayStore(context, applicationId)
        }

        private fun storeIntent(link: String) =
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
