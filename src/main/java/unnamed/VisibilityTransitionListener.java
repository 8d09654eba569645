package unnamed;

import android.view.ViewGroup;

public final class VisibilityTransitionListener extends TransitionListenerAdapter {
    public final ViewGroup target;
    public boolean transitionStarted;

    public VisibilityTransitionListener(ViewGroup target) {
        this.target = target;
        this.transitionStarted = false;
    }

    @Override
    public final void onTransitionPause() {
        ViewUtils.setLayoutSuppressed(this.target, false);
    }

    @Override
    public final void onTransitionResume() {
        ViewUtils.setLayoutSuppressed(this.target, true);
    }

    @Override
    public final void onTransitionStart(TransitionBase transition) {
        ViewUtils.setLayoutSuppressed(this.target, false);
        this.transitionStarted = true;
    }

    @Override
    public final void onTransitionEnd(TransitionBase transition) {
        if (!this.transitionStarted) {
            ViewUtils.setLayoutSuppressed(this.target, false);
        }

        transition.removeListener(this);
    }
}
