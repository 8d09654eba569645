package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class SheetDragCallback extends DragHelperCallback {
    public long lastDragTime;
    public final BottomSheetBehavior sheet;

    public SheetDragCallback(BottomSheetBehavior sheetBehavior) {
        this.sheet = sheetBehavior;
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        return RangeUtils.coerceIn(top, this.sheet.getExpandedOffset(), getViewVerticalDragRange(view));
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        return (bottomSheetBehavior.isHideable() && bottomSheetBehavior.isHideableWhenDragging()) ? bottomSheetBehavior.V : bottomSheetBehavior.H;
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.L) {
                bottomSheetBehavior.k(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
        this.sheet.e(i2);
    }

    // Target states: 3 expanded, 4 collapsed, 5 hidden, 6 half-expanded.
    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int i;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        if (f2 < 0.0f) {
            if (bottomSheetBehavior.b) {
                i = 3;
            } else {
                int top = view.getTop();
                long dragDuration = System.currentTimeMillis() - this.lastDragTime;
                if (bottomSheetBehavior.shouldSkipHalfExpandedStateWhenDragging()) {
                    if (bottomSheetBehavior.shouldExpandOnUpwardDrag(dragDuration, (((float) top) * 100.0f) / ((float) bottomSheetBehavior.V))) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                } else if (top > bottomSheetBehavior.F) {
                    i = 6;
                } else {
                    i = 3;
                }
            }
        } else {
            if (!bottomSheetBehavior.J || !bottomSheetBehavior.l(view, f2)) {
                if (f2 == 0.0f || Math.abs(f) > Math.abs(f2)) {
                    int top2 = view.getTop();
                    if (bottomSheetBehavior.b) {
                        if (Math.abs(top2 - bottomSheetBehavior.E) < Math.abs(top2 - bottomSheetBehavior.H)) {
                            i = 3;
                        } else {
                            i = 4;
                        }
                    } else if (top2 < bottomSheetBehavior.F) {
                        if (top2 < Math.abs(top2 - bottomSheetBehavior.H)) {
                            i = 3;
                        } else if (bottomSheetBehavior.shouldSkipHalfExpandedStateWhenDragging()) {
                            i = 4;
                        } else {
                            i = 6;
                        }
                    } else if (Math.abs(top2 - bottomSheetBehavior.F) < Math.abs(top2 - bottomSheetBehavior.H)) {
                        if (bottomSheetBehavior.shouldSkipHalfExpandedStateWhenDragging()) {
                            i = 4;
                        } else {
                            i = 6;
                        }
                    } else {
                        i = 4;
                    }
                } else if (bottomSheetBehavior.b) {
                    i = 4;
                } else {
                    int top3 = view.getTop();
                    if (Math.abs(top3 - bottomSheetBehavior.F) < Math.abs(top3 - bottomSheetBehavior.H)) {
                        if (bottomSheetBehavior.shouldSkipHalfExpandedStateWhenDragging()) {
                            i = 4;
                        } else {
                            i = 6;
                        }
                    } else {
                        i = 4;
                    }
                }
            } else {
                if (Math.abs(f) < Math.abs(f2) && f2 > bottomSheetBehavior.e) {
                    i = 5;
                } else {
                    int top4 = view.getTop();
                    int i2 = bottomSheetBehavior.V;
                    if (top4 > (bottomSheetBehavior.getExpandedOffset() + i2) / 2) {
                        i = 5;
                    } else if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - bottomSheetBehavior.F)) {
                        i = 3;
                    } else {
                        i = 6;
                    }
                }
            }
        }
        bottomSheetBehavior.m(view, i, bottomSheetBehavior.shouldSkipSmoothAnimation());
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int i = bottomSheetBehavior.M;
        if (i == 1 || bottomSheetBehavior.d0) {
            return false;
        }
        if (i == 3 && bottomSheetBehavior.b0 == pointerId) {
            Reference reference = bottomSheetBehavior.X;
            View view = reference != null ? (View) reference.get() : null;
            if (view != null && view.canScrollVertically(-1)) {
                return false;
            }
        }
        this.lastDragTime = System.currentTimeMillis();
        Reference reference2 = bottomSheetBehavior.W;
        if (reference2 == null || reference2.get() != child) {
            return false;
        }
        return true;
    }
}
