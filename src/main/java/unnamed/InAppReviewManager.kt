package unnamed

import android.app.Activity
import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Shows the Google Play in-app review sheet when the success count is one of
 * the counts allowed by [ReviewRules].
 */
class InAppReviewManager(
    val analytics: Analytics,
    val counter: ActionCoroutine,
) : ReviewRules {
    /**
     * Requests the system review sheet for the given success [count], subject
     * to [ReviewRules]. Logs the request before launching the sheet.
     */
    suspend fun requestReview(activity: Activity, count: Int) {
        // Does nothing for counts ReviewRules does not allow, or when the activity can no longer
        // show UI.
        if (count !in ReviewRules.allowed || activity.isFinishing || activity.isDestroyed) return
        try {
            // Falls back to the activity itself when the application context is null.
            val appContext = activity.applicationContext ?: activity
            val manager = com.google.android.play.core.review.b(ReviewServiceClient(appContext))
            val reviewInfo = manager.awaitReviewInfo()
            // Checked again after the suspending fetch, because the activity may have finished
            // while waiting.
            if (activity.isFinishing || activity.isDestroyed) return
            analytics.logEvent("requested_review", EventParams.NONE)
            manager.a(activity, reviewInfo).await()
        } catch (e: CancellationException) {
            throw e
        } catch (
            @Suppress("TooGenericExceptionCaught")
            e: Exception,
        ) {
            Log.w(TAG, "In-app review unavailable", e)
        }
    }

    /** Increments the persisted success count and triggers [requestReview]. */
    suspend fun countSuccessAndRequestReview(activity: Activity): Int {
        val count =
            try {
                counter()
            } catch (e: CancellationException) {
                throw e
            } catch (
                @Suppress("TooGenericExceptionCaught")
                e: Exception,
            ) {
                Log.w(TAG, "success_count increment failed", e)
                analytics.logError("review_success_count", e)
                // A failed increment returns 0 and skips the review request.
                return 0
            }
        requestReview(activity, count)
        return count
    }

    private companion object {
        const val TAG = "Review"
    }
}
