/*
 * Dialog that shows consent content in a draggable bottom sheet inside a coordinator layout.
 * initialize lazily inflates the container, creates the content frame and its SheetBehavior,
 * attaches the behavior through the frame's layout params and registers a state callback; the
 * first cancel or setContentView triggers it. The dialog's cancelable flag is mirrored into the
 * sheet's hideable flag. A hidden sheet is brought back to collapsed when hiding is turned off or
 * the dialog starts. Each setContentView puts the caller's view into the frame and installs the
 * container as the real dialog content.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velvovik.sdk.android.R;

import unnamed.CoordinatorParams;
import unnamed.LayoutBehavior;
import unnamed.ViewUtils;

public final class ConsentBottomSheetDialog extends Dialog {

    public FrameLayout container;
    public CoordinatorLayout coordinator;
    public FrameLayout contentFrame;
    public boolean collapseOnCancel;
    public boolean canceledOnTouchOutsideSet;
    public SheetBehavior behavior;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Built with this dialog and added to the behavior's callbacks once, with a guard against
     * duplicates.
     */
    public final SheetStateCallback bottomSheetCallback = new SheetStateCallback(this);

    public ConsentBottomSheetDialog(Activity activity) {
        super(activity, R.style.com_velvovik_Dialog);
    }

    @Override
    public final void cancel() {
        if (behavior == null) {
            initialize();
        }
        SheetBehavior behavior = this.behavior;
        // 5: hidden state of the sheet
        if (collapseOnCancel && behavior.state != 5) {
            behavior.setState(5);
        } else {
            super.cancel();
        }
    }

    public final void initialize() {
        // The container check lets initialize run on every setContentView without rebuilding the
        // views.
        if (container == null) {
            this.container = (FrameLayout) View.inflate(getContext(), R.layout.cas_design_bottom_sheet_dialog, null);
            this.coordinator = (CoordinatorLayout) container.findViewById(R.id.coordinator);
            this.contentFrame = new FrameLayout(container.getContext());
            this.behavior = new SheetBehavior(container.getContext());
            CoordinatorParams params = new CoordinatorParams(-1);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            SheetBehavior behavior = this.behavior;
            LayoutBehavior currentBehavior = params.behavior;
            // Swapping behaviors detaches the old one first, clears the tag and marks the params
            // resolved before the new one is attached.
            if (currentBehavior != behavior) {
                if (currentBehavior != null) {
                    currentBehavior.onDetachedFromLayoutParams();
                }
                params.behavior = behavior;
                params.behaviorTag = null;
                params.behaviorResolved = true;
                if (behavior != null) {
                    behavior.onAttachedToLayoutParams(params);
                }
            }
            coordinator.addView(contentFrame, params);
            if (!this.behavior.callbacks.contains(bottomSheetCallback)) {
                this.behavior.callbacks.add(bottomSheetCallback);
            }
            SheetBehavior sheet = this.behavior;
            // The sheet can be hidden only while the dialog is cancelable; losing that moves a
            // hidden sheet back to collapsed.
            boolean hideable = cancelable;
            if (sheet.hideable != hideable) {
                sheet.hideable = hideable;
                // 5: hidden, 4: collapsed
                if (!hideable && sheet.state == 5) {
                    sheet.setState(4);
                }
                sheet.onHideableChanged();
            }
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(wrapContentView(layoutResId, null, null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(wrapContentView(0, view, null));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapContentView(0, view, params));
    }

    public final FrameLayout wrapContentView(int layoutResId, View view, ViewGroup.LayoutParams params) {
        initialize();
        CoordinatorLayout coordinator = (CoordinatorLayout) this.container.findViewById(R.id.coordinator);
        // A layout id is inflated only when no view is given; it uses the coordinator for layout
        // params but is not attached to it.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        // Clearing the frame means each call replaces the earlier content.
        contentFrame.removeAllViews();
        if (params == null) {
            contentFrame.addView(view);
        } else {
            contentFrame.addView(view, params);
        }
        View touchOutside = coordinator.findViewById(R.id.touch_outside);
        // The touch-outside click, the accessibility delegate and the touch listener are installed
        // again on every call.
        touchOutside.setOnClickListener(new TouchOutsideClickListener(this));
        ViewUtils.setAccessibilityDelegate(contentFrame, new DismissAccessibilityDelegate(this));
        contentFrame.setOnTouchListener(new ConsumeTouchListener());
        return container;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            View container = this.container;
            if (container != null) {
                container.setFitsSystemWindows(true);
            }
            CoordinatorLayout coordinator = this.coordinator;
            if (coordinator != null) {
                coordinator.setFitsSystemWindows(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The status bar is made transparent only below API level 35; from 35 on this call is
            // skipped.
            if (Build.VERSION.SDK_INT < 35) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 5: hidden, 4: collapsed
        if (behavior != null && behavior.state == 5) {
            behavior.setState(4);
        }
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change is passed on: hideable follows it, a hidden sheet collapses when
        // hiding is turned off, and the behavior is notified.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            SheetBehavior behavior = this.behavior;
            if (behavior != null && behavior.hideable != cancelable) {
                behavior.hideable = cancelable;
                if (!cancelable && behavior.state == 5) {
                    behavior.setState(4);
                }
                behavior.onHideableChanged();
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning on cancel-on-outside forces cancelable to true, but this method does not update
        // the behavior's hideable flag.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

}
