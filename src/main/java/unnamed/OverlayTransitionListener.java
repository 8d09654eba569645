/*
 * Keeps an overlay view on a scene root's overlay while a transition animation runs, and takes it
 * off when the animation or transition stops. While the overlay is shown, the target view also
 * carries it as a tag, and overlayAdded records whether removeOverlay still has to run. Pausing
 * removes the overlay for a while. Resuming re-adds it, or cancels the transition if the view was
 * attached somewhere else in the meantime.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import belrovo.photoenhancer.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public final TransitionHost transition;
    /**
     * Starts as true, so a cancel that comes before any start still removes the overlay.
     */
    public boolean overlayAdded = true;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View targetView;

    public OverlayTransitionListener(TransitionHost transitionHost, ViewGroup sceneRoot, View overlayView, View targetView) {
        super();
        this.transition = transitionHost;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.targetView = targetView;
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        if (this.overlayAdded) {
            removeOverlay();
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The end of the transition only detaches this listener; the overlay itself is removed in
        // the onAnimationEnd callbacks.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    public final void removeOverlay() {
        // Clearing the tag, removing the view from the overlay and resetting the flag together
        // undo what onAnimationStart set up.
        this.targetView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // A reversed end keeps the overlay, and only a forward end removes it.
        if (z) {
            return;
        }
        removeOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        // Pausing removes the view but keeps the tag and overlayAdded, so resume can restore it.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        // A non-null parent means the view was attached somewhere else while paused, so it is not
        // re-added and the transition is cancelled instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transition.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        // Only a reversed start adds the tag and the overlay here.
        if (z) {
            this.targetView.setTag(R.id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayAdded = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This end callback, which has no reverse flag, always removes the overlay.
        removeOverlay();
    }
}
