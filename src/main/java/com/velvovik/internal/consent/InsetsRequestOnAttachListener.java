/*
 * One-shot attach listener: on the first attach it removes itself and asks the view to have its
 * window insets applied again.
 */
package com.velvovik.internal.consent;

import android.view.View;

import java.util.WeakHashMap;

import unnamed.ViewUtils;

public final class InsetsRequestOnAttachListener implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Removing itself first makes the insets request happen only once, even if the view is
        // attached again.
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = ViewUtils.viewMap;
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Empty
    }
}
