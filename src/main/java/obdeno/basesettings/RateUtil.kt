package obdeno.basesettings

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks the store for the in-app review flow and launches it; onComplete runs once the flow ends
 * or cannot be had.
 */
class RateUtil(private val activity: Activity) {
    fun showReviewFlow(onComplete: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onComplete() }
            } else {
                onComplete()
            }
        }
    }
}
