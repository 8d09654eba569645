/*
 * Presents a NestedScrollView to accessibility services as a plain ScrollView. It fills scroll
 * position and range into events, offers the scroll actions that are possible from the current
 * offset, and performs page-sized vertical scrolls when such an action arrives. All three methods
 * cast the host to NestedScrollView, so any other view throws ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView nsv = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        // Scrolling is reported only when the scroll range is positive, that is, when content
        // extends past the viewport. The vertical maximum is that range.
        event.setScrollable(nsv.getScrollRange() > 0);
        event.setScrollX(nsv.getScrollX());
        event.setScrollY(nsv.getScrollY());
        event.setMaxScrollX(nsv.getScrollX());
        event.setMaxScrollY(nsv.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        info.setClassName("android.widget.ScrollView");
        // A disabled view gets no scrollable flag and no scroll actions. An enabled view with a
        // range of 0 also gets none.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // Backward and up are offered only when the view is not at the top; forward and
                // down only when it is below the maximum. For example, at scrollY 0 with range
                // 500, only forward and down appear.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(NodeActions.SCROLL_BACKWARD);
                    info.addAction(NodeActions.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(NodeActions.SCROLL_FORWARD);
                    info.addAction(NodeActions.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View child, int action, Bundle bundle) {
        // The base delegate gets the first chance at every action, and only actions it does not
        // handle reach the scroll logic.
        if (super.performAccessibilityAction(child, action, bundle)) {
            return true;
        }

        NestedScrollView nestedScrollView = (NestedScrollView) child;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        // The page height starts as the view height. It is replaced by the on-screen visible
        // height only when the view has no transform and some part of it is visible.
        if (nestedScrollView.getMatrix().isIdentity()) {
            if (nestedScrollView.getGlobalVisibleRect(rect)) {
                height = rect.height();
            }
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case android.R.id.accessibilityActionScrollDown: {
                // Example: a height of 1000 with top padding 20 and bottom padding 30 gives a 950
                // page. From scrollY 500 with range 1200, the target is min(1450, 1200) = 1200, so
                // a vertical delta of 700 is passed and the action returns true.
                int pageHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                int min = Math.min(nestedScrollView.getScrollY() + pageHeight, nestedScrollView.getScrollRange());
                if (min != nestedScrollView.getScrollY()) {
                    nestedScrollView.v(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                    return true;
                }
                return false;
            }
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp: {
                int pageHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // Backward mirrors forward but is floored at 0, so from scrollY 500 with a 950
                // page the target is 0. In both directions, a target equal to the current offset
                // returns false.
                int max = Math.max(nestedScrollView.getScrollY() - pageHeight, 0);
                if (max != nestedScrollView.getScrollY()) {
                    nestedScrollView.v(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
