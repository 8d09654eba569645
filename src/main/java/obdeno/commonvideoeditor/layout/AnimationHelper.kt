/*
 * Shows a view briefly: it fades in, holds, then fades out, and each fade lasts FADE_MILLIS.
 */
package obdeno.commonvideoeditor.layout

import android.view.View

class AnimationHelper {
    companion object {
        /**
         * Fades the view in, holds it for the given duration, then fades it out again; once faded
         * out it is invisible, so it takes no touches.
         */
        fun fadeInFadeOutView(view: View?, startDelay: Long = 0L, duration: Long = 1000L) {
            view ?: return
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // The fade-out starts only when the fade-in ends; with the defaults the view is fully
            // shown from 300 to 1300 ms and hidden at 1600 ms.
            view.animate().alpha(1f).setStartDelay(startDelay).setDuration(FADE_MILLIS).withEndAction {
                view.animate().alpha(0f).setStartDelay(duration).setDuration(FADE_MILLIS)
                    .withEndAction { view.visibility = View.INVISIBLE }.start()
            }.start()
        }

        private const val FADE_MILLIS = 300L
    }
}
