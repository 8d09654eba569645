/*
 * Watches touches on a view. A press that lands inside a showing popup schedules the host's
 * pending runnable, and a release cancels it.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupHost host;

    public PopupTouchListener(PopupHost host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PopupHost host = this.host;
        PopupRunnable dismissRunnable = host.pendingRunnable;
        Handler handler = host.handler;
        PopupWindow popupWindow = host.popup;
        int actionMasked = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean isPopupVisible = popupWindow != null && popupWindow.isShowing();
        // getX and getY are relative to the touched view and are compared against the popup size.
        // A missing or hidden popup never counts as in bounds.
        boolean isInBounds = isPopupVisible && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight();
        if (actionMasked != 0 || !isInBounds) {
            if (actionMasked == 1) {
                handler.removeCallbacks(dismissRunnable);
                return false;
            }
            return false;
        }
        // Action 0 inside the popup schedules the runnable after 250 ms. The method always returns
        // false, so the event is never consumed here.
        handler.postDelayed(dismissRunnable, 250L);
        return false;
    }
}
