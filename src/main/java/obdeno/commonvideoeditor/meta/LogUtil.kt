/*
 * Reports an error in three places at once: logcat, the Crashlytics log and a long toast.
 */
package obdeno.commonvideoeditor.meta

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Shows an error to the user as a toast and records it.
 */
class LogUtil {
    companion object {
        private const val TAG = "LogUtil"

        fun logErrorWithToast(context: Context, message: String) {
            Log.e(TAG, message)
            // Crashlytics log lines are sent with the next crash or non-fatal report, not on their
            // own.
            Firebase.crashlytics.log(message)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        /**
         * Resolves the string first, so both overloads report the same text.
         */
        fun logErrorWithToast(context: Context, @StringRes messageResId: Int) =
            logErrorWithToast(context, context.getString(messageResId))
    }
}
