/*
 * Window-insets listener for the bottom sheet. It stores one bottom inset on the SheetBehavior,
 * and when built with adjustPeek it also stores a second inset into navBottomInset and recomputes
 * collapsedOffset from the new peek height. A collapsed sheet's view is then asked to lay out
 * again at the new offset. The insets are returned unchanged.
 */
package com.velvovik.internal.consent;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import unnamed.InsetsValue;
import unnamed.ViewUtils;

public final class BottomSheetInsetsListener implements InsetsListener {

    public final SheetBehavior behavior;

    public final boolean adjustPeek;

    public BottomSheetInsetsListener(SheetBehavior sheet, BottomSheetOwner owner, boolean adjustPeek) {
        this.behavior = sheet;
        this.adjustPeek = adjustPeek;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        InsetsValue stableInsets = insets.impl.getInsets(519);
        InsetsValue systemInsets = insets.impl.getInsets(32);
        behavior.imeBottomInset = stableInsets.bottom;
        WeakHashMap viewMap = ViewUtils.viewMap;
        view.getLayoutDirection();
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Padding is set back to the values just read, so it is left unchanged.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean adjustPeek = this.adjustPeek;
        if (adjustPeek) {
            behavior.navBottomInset = systemInsets.other;
        }
        SheetBehavior sheet = this.behavior;
        if (adjustPeek && sheet.viewRef != null) {
            int peekHeight = sheet.calculatePeekHeight();
            if (sheet.fitToContents) {
                // With fit-to-contents the collapsed offset never goes above fitToContentsOffset.
                // Example: parent 1000, peek 300, fitToContentsOffset 800 gives max(700, 800) =
                // 800.
                sheet.collapsedOffset = Math.max(sheet.parentHeight - peekHeight, sheet.fitToContentsOffset);
            } else {
                sheet.collapsedOffset = sheet.parentHeight - peekHeight;
            }
            // 4: collapsed state
            if (sheet.state == 4) {
                View sheetView = (View) sheet.viewRef.get();
                if (sheetView != null) {
                    sheetView.requestLayout();
                }
            }
        }
        return insets;
    }
}
