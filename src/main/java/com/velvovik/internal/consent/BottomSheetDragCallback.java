/*
 * Drag-helper callback that lets the user move a bottom sheet vertically and picks a resting state
 * when the drag ends. Every decision reads the shared SheetBehavior: its offsets bound and
 * classify the sheet's top, and its flags decide whether the sheet may be captured and hidden.
 * Position changes are forwarded to dispatchOnSlide. On release the chosen state is handed back
 * through startSettling.
 */
package com.velvovik.internal.consent;

import android.view.View;

import unnamed.DragHelperCallback;
import unnamed.UiHelpers;

public final class BottomSheetDragCallback extends DragHelperCallback {

    public final SheetBehavior sheet;

    public BottomSheetDragCallback(SheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // The top stays between the expanded offset and either the parent height (hideable, so the
        // sheet can slide fully off) or the collapsed offset. Example: expanded 100, collapsed
        // 800, parent 1200; a top of 1000 stays 1000 when hideable and becomes 800 otherwise.
        return UiHelpers.clamp(
                top,
                sheet.getExpandedOffset(),
                sheet.hideable ? sheet.parentHeight : sheet.collapsedOffset);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left turns off horizontal movement.
        return child.getLeft();
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        // The drag range uses the same lower bound as the vertical clamp.
        if (sheet.hideable) {
            return sheet.parentHeight;
        } else {
            return sheet.collapsedOffset;
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        sheet.dispatchOnSlide(top);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // 1: dragging
        if (state == 1 && sheet.draggable) {
            // Only the dragging state is forwarded, and only when the sheet is draggable.
            sheet.dispatchDragState(state);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // 1: dragging, 3: expanded
        if (sheet.state == 1) {
            return false;
        }
        if (sheet.touchBlocked) {
            return false;
        }
        // When the sheet is expanded and the same pointer is active, a nested scroll child that
        // can still scroll up keeps the gesture.
        if (sheet.state == 3
                && sheet.activePointerId == pointerId) {
            View scroll = sheet.nestedScrollChild != null
                    ? (View) sheet.nestedScrollChild.get() : null;
            if (scroll != null && scroll.canScrollVertically(-1)) {
                // Let the content scroll up until it reaches the top, then scroll the sheet.
                return false;
            }
        }

        System.currentTimeMillis();
        // Otherwise capture succeeds only for the sheet's own view.
        return sheet.viewRef != null && sheet.viewRef.get() == child;
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // States: 3 expanded, 4 collapsed, 5 hidden, 6 half expanded
        int targetState;
        // An upward release expands the sheet. Without fit-to-contents, a sheet whose top is still
        // below the half-expanded offset stops at half expanded instead.
        if (yvel < 0) { // Moving up
            if (sheet.fitToContents) {
                targetState = 3;
            } else {
                int currentTop = releasedChild.getTop();
                System.currentTimeMillis();
                if (currentTop > sheet.halfExpandedOffset) {
                    targetState = 6;
                } else {
                    targetState = 3;
                }
            }
        } else {
            boolean hide = false;
            // skipCollapsed always hides a hideable sheet. Otherwise hiding needs a release at or
            // below the collapsed offset, with the projected overshoot over more than half the
            // peek height. Example: collapsed 800, peek 200, top 850, yvel 1000 gives |100 + 850 -
            // 800| / 200 = 0.75, so it hides.
            if (sheet.hideable) {
                if (sheet.skipCollapsed) {
                    hide = true;
                } else if (releasedChild.getTop() >= sheet.collapsedOffset) {
                    int peekHeight = sheet.calculatePeekHeight();
                    hide = Math.abs(0.1F * yvel + releasedChild.getTop() - sheet.collapsedOffset) / peekHeight > 0.5F;
                }
            }
            if (hide) {
                // A mostly vertical downward fling faster than 500 hides the sheet. A slower
                // release in the upper half between the expanded offset and the parent height is
                // pulled back to expanded or half expanded instead.
                if (Math.abs(xvel) < Math.abs(yvel) && yvel > 500.0F) {
                    targetState = 5;
                } else {
                    int top = releasedChild.getTop();
                    if (top <= (sheet.getExpandedOffset() + sheet.parentHeight) / 2) {
                        if (sheet.fitToContents
                                || Math.abs(top - sheet.getExpandedOffset()) < Math.abs(top - sheet.halfExpandedOffset)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else {
                        targetState = 5;
                    }
                }
            } else if (yvel == 0.f || Math.abs(xvel) > Math.abs(yvel)) {

                int top = releasedChild.getTop();
                if (sheet.fitToContents) {
                    if (Math.abs(top - sheet.fitToContentsOffset) < Math.abs(top - sheet.collapsedOffset)) {
                        targetState = 3;
                    } else {
                        targetState = 4;
                    }
                } else {
                    // Below the half-expanded offset, the nearer of half expanded and collapsed
                    // wins.
                    if (top < sheet.halfExpandedOffset) {
                        if (top < Math.abs(top - sheet.collapsedOffset)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else {
                        if (Math.abs(top - sheet.halfExpandedOffset) <
                                Math.abs(top - sheet.collapsedOffset)) {
                            targetState = 6;
                        } else {
                            targetState = 4;
                        }
                    }
                }
            } else {
                // Any other downward release collapses the sheet, unless fit-to-contents is off
                // and half expanded is nearer.
                int currentTop;
                if (!sheet.fitToContents
                        && Math.abs((currentTop = releasedChild.getTop()) - sheet.halfExpandedOffset)
                        < Math.abs(currentTop - sheet.collapsedOffset)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            }
        }
        // The chosen state goes to the sheet's startSettling with the flag set to true.
        sheet.startSettling(releasedChild, targetState, true);
    }

}
