package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    @Nullable
    public static Object getTag(@NonNull View view) {
        return ((BehaviorLayoutParams) view.getLayoutParams()).behaviorTag;
    }

    public static void setTag(@NonNull View view, @Nullable Object obj) {
        ((BehaviorLayoutParams) view.getLayoutParams()).behaviorTag = obj;
    }

    public boolean blocksInteractionBelow(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v) {
        return getScrimOpacity(coordinatorLayout, v) > 0.0f;
    }

    public boolean getInsetDodgeRect(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull Rect rect) {
        return false;
    }

    public int getScrimColor(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v) {
        return -16777216;
    }

    public float getScrimOpacity(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v) {
        return 0.0f;
    }

    public boolean layoutDependsOn(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view) {
        return false;
    }

    @NonNull
    public InsetsSnapshot onApplyWindowInsets(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull InsetsSnapshot insets) {
        return insets;
    }

    public void onAttachedToLayoutParams(BehaviorLayoutParams layoutParams) {
    }

    public boolean onDependentViewChanged(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view) {
        return false;
    }

    public void onDependentViewRemoved(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View v, MotionEvent motionEvent) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View v, int i) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View v, int i, int i2, int i3, int i4) {
        return false;
    }

    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, float f, float f2, boolean z) {
        return false;
    }

    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View v, View view, float f, float f2) {
        return false;
    }

    @Deprecated
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, int i, int i2, @NonNull int[] iArr) {
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View v, View view, int i, int i2, int[] iArr, int i3) {
        if (i3 == 0) {
            onNestedPreScroll(coordinatorLayout, v, view, i, i2, iArr);
        }
    }

    @Deprecated
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, int i, int i2, int i3, int i4) {
    }

    @Deprecated
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, int i, int i2, int i3, int i4, int i5) {
        if (i5 == 0) {
            onNestedScroll(coordinatorLayout, v, view, i, i2, i3, i4);
        }
    }

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View v, View view, int i, int i2, int i3, int i4, int i5, int[] iArr) {
        iArr[0] = iArr[0] + i3;
        iArr[1] = iArr[1] + i4;
        onNestedScroll(coordinatorLayout, v, view, i, i2, i3, i4, i5);
    }

    @Deprecated
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, @NonNull View view2, int i) {
    }

    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, @NonNull View view2, int i, int i2) {
        if (i2 == 0) {
            onNestedScrollAccepted(coordinatorLayout, v, view, view2, i);
        }
    }

    public boolean onRequestChildRectangleOnScreen(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull Rect rect, boolean z) {
        return false;
    }

    public void onRestoreInstanceState(CoordinatorLayout coordinatorLayout, View v, Parcelable parcelable) {
    }

    public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, View v) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    @Deprecated
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view, @NonNull View view2, int i) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View v, View view, View view2, int i, int i2) {
        if (i2 == 0) {
            return onStartNestedScroll(coordinatorLayout, v, view, view2, i);
        }
        return false;
    }

    @Deprecated
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View v, @NonNull View view) {
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View v, View view, int i) {
        if (i == 0) {
            onStopNestedScroll(coordinatorLayout, v, view);
        }
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View v, MotionEvent motionEvent) {
        return false;
    }
}
