/*
 * Animator and transition listener for a view whose transition alpha is animated. When an
 * animation starts, it gives the view a hardware layer if the view has overlapping rendering and
 * no layer yet. At the end it removes only a layer it added. A cancel, or an end that is not
 * reversed, resets the transition alpha to 1. Pausing a transition stores the current alpha in a
 * view tag, or 0 for a view that is not visible, and resuming clears that tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import belrovo.photoenhancer.R;

public final class LayerTransitionListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public final View view;
    /**
     * Set only when onAnimationStart added the hardware layer, so the layer type is reset only for
     * a layer this listener created. Nothing in this class clears it again.
     */
    public boolean layerChanged = false;

    public LayerTransitionListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == View.VISIBLE ? ViewAlphaAccess.helper.getTransitionAlpha(view) : 0.0F));
    }

    @Override
    public final void onTransitionStart(TransitionSource transition) {
    }

    @Override
    public final void onTransitionResume() {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        ViewAlphaAccess.helper.setTransitionAlpha(view, 1.0F);
    }

    @Override
    public final void onTransitionCancel(TransitionSource transition) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The one-argument end callback is handled as a forward, non-reversed end.
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        if (layerChanged) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // A reversed end keeps the current transition alpha, while a forward end restores it to
        // fully opaque.
        if (!isReverse) {
            JobUtils helper = ViewAlphaAccess.helper;
            View view = this.view;
            helper.setTransitionAlpha(view, 1.0F);
            helper.getClass();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View view = this.view;
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            layerChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public final void onTransitionEnd(TransitionSource transition) {
    }

    @Override
    public final void onTransitionPauseEnd(TransitionSource animationSet) {
    }
}
