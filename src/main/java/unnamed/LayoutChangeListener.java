/*
 * Reacts to view layout changes in one of three ways chosen by the kind byte, with target holding
 * the object that branch works on. Kind 0 posts a carousel refresh whenever any edge of the view
 * moves; kind 1 repositions a showing popup when the anchor's size changes; any other kind
 * recomputes whether an adaptive layout must stack its views and posts updates. Work that changes
 * layout is handed to view.post so it runs after the current layout pass rather than inside it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 and 1 have their own branches; every other value runs the adaptive-layout branch.
     */
    public final byte kind;
    public final Object target;

    public LayoutChangeListener(Object target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // Compares all four edges, so a pure move with an unchanged size also triggers the
                // refresh.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new SwitchRunnable(carouselLayoutManager, (byte) 7));
                }
                return;
            case 1:
                PopupHostView popupHostView = (PopupHostView) this.target;
                int popupOffset = popupHostView.popupOffset;
                PopupWindow popupWindow = popupHostView.popupWindow;
                // Returns early when width and height are both unchanged, so a move alone does no
                // update, or when the popup is not showing.
                if ((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) || !popupWindow.isShowing()) {
                    return;
                }
                popupHostView.refreshPopup();
                // Offsets are relative to the anchor view: x puts the popup's right edge
                // popupOffset inside the host's right edge, e.g. host 400, popup 150, offset 8
                // gives 242; the negative y lifts it above the anchor's bottom edge by its height
                // plus the offset.
                int width = (popupHostView.getWidth() - popupWindow.getWidth()) - popupOffset;
                int height = (-popupWindow.getHeight()) - popupOffset;
                // Passing -1 for width and height tells PopupWindow.update to keep the popup's
                // current size.
                int keepSize = -1;
                popupWindow.update(view, width, height, keepSize, keepSize);
                return;
            default:
                AdaptiveLayout layout = (AdaptiveLayout) this.target;
                View container = layout.container;
                // Width and height left inside the container's padding.
                int availableWidth = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int availableHeight = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View header = layout.header;
                int headerWidth = AdaptiveLayout.widthWithMargins(header);
                int horizontalPadding = header == null ? 0 : header.getPaddingLeft() + header.getPaddingRight();
                // Header width including margins minus its own horizontal padding; a null header
                // contributes no padding.
                int headerContentWidth = headerWidth - horizontalPadding;
                int headerHeight;
                if (header == null) {
                    headerHeight = 0;
                } else {
                    headerHeight = header.getHeight();
                    ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        headerHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                int verticalPadding = header == null ? 0 : header.getPaddingTop() + header.getPaddingBottom();
                int headerContentHeight = headerHeight - verticalPadding;
                int startWidth = AdaptiveLayout.widthWithMargins(layout.startView);
                // Width needed is the larger of the header content width and the start and end
                // views placed side by side.
                int requiredWidth = Math.max(headerContentWidth, AdaptiveLayout.widthWithMargins(layout.endView) + startWidth);
                View footer = layout.footer;
                int footerHeight;
                if (footer == null) {
                    footerHeight = 0;
                } else {
                    footerHeight = footer.getHeight();
                    ViewGroup.LayoutParams layoutParams2 = footer.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        footerHeight += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
                    }
                }
                // Stack the views when they do not fit into the available space
                boolean stacked = availableWidth <= requiredWidth || availableHeight <= (footerHeight * 2) + headerContentHeight;
                // The flag is written before posting, so later layout passes with the same result
                // post nothing.
                if (layout.stacked != stacked) {
                    layout.stacked = stacked;
                    view.post(new LayoutUpdateRunnable(layout, (byte) 1));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                // A width change while unstacked posts a separate update, including on a pass
                // where the stacking flag has just turned false and the first update was posted
                // too.
                if (!layout.stacked && widthChanged) {
                    view.post(new LayoutUpdateRunnable(layout, (byte) 2));
                }
                return;
        }
    }
}
