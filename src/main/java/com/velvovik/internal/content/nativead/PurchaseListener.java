/*
 * Serves two unrelated callbacks from one class: window insets, which are always forwarded to
 * NativeAdDialog's padding helper whatever the type, and billing purchase updates, which are
 * routed by type.
 */
package com.velvovik.internal.content.nativead;

import android.app.usage.StorageStatsManager;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.Ah;

import java.util.List;

import unnamed.OnApplyWindowInsetsListener;
import unnamed.WindowInsetsCompat;

public final class PurchaseListener implements PurchasesUpdatedListener, OnApplyWindowInsetsListener {

    // Selects which billing callback handles purchase updates
    public final byte type;

    public PurchaseListener(byte type) {
        this.type = type;
    }

    public static StorageStatsManager asStorageStatsManager(Object obj) {
        // This is a plain cast, so it throws ClassCastException for any other object.
        return (StorageStatsManager) obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return NativeAdDialog.applyInsetsPadding(v, insets);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        switch(type) {
            // Type 1 uses one handler, and every other value uses the other, including the 0 that
            // NativeAdDialog passes for insets.
            case 1:
                Ah.b(billingResult, purchases);
                return;
            default:
                Ah.a(billingResult, purchases);
                return;
        }
    }
}
