/*
 * Stores the left and top position of the view held by the given transition values in two mutable
 * fields.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsCapture {
    public int left;
    public int top;

    public final void captureBounds(TransitionValues transitionValues) {
        View view = transitionValues.view;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
