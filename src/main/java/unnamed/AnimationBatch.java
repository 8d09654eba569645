/*
 * Runs a group of ViewAnimator objects together, applying a shared duration, interpolator and
 * listener to each one when the batch starts. The running flag makes start and end idempotent: a
 * second start is ignored until end clears it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationBatch {
    public Interpolator interpolator;
    public ViewAnimatorListener listener;
    public boolean running;
    /**
     * -1 means no duration was set, and start only applies values of 0 or more.
     */
    public long duration = -1L;
    public final BatchAnimatorListener internalListener = new BatchAnimatorListener(this);
    public final ArrayList animators = new ArrayList<>();

    public final void end() {
        if (!this.running) {
            return;
        }
        for (ViewAnimator viewAnimator : (ArrayList<ViewAnimator>) this.animators) {
            viewAnimator.end();
        }
        this.running = false;
    }

    public final void start() {
        if (this.running) {
            return;
        }
        for (ViewAnimator viewAnimator : (ArrayList<ViewAnimator>) this.animators) {
            long duration = this.duration;
            if (duration >= 0L) {
                viewAnimator.setDuration(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // The target view can be gone by now, and a missing view is skipped.
                View view = (View) viewAnimator.target.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (this.listener != null) {
                // Only internalListener is attached to each animator, and only when a listener was
                // set.
                viewAnimator.setAnimatorListener(this.internalListener);
            }
            View view = (View) viewAnimator.target.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.running = true;
    }
}
