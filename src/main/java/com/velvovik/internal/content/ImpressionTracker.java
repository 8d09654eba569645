/*
 * Reports a view impression to its ad once the view has been found on screen in two checks. The
 * checks need not be consecutive, and they run every 250 ms on the main handler, starting from the
 * constructor. The view and the ad are held weakly, so if either is collected polling stops
 * silently. close stops the polling early.
 */
package com.velvovik.internal.content;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.sdk.base.CASHandler;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public final class ImpressionTracker implements Runnable, Closeable {

    public final WeakReference viewRef;
    public final WeakReference baseRef;
    /**
     * Visible checks still needed. close sets it to 0, which also marks the tracker as closed, so
     * a second close returns at once.
     */
    public long impressionCountdown;
    public final Rect visibleRect;

    public ImpressionTracker(@NonNull View adView,
                             @NonNull MediationAdBase base) {
        this.viewRef = new WeakReference(adView);
        this.baseRef = new WeakReference(base);
        this.impressionCountdown = 2L;
        this.visibleRect = new Rect();
        CASHandler.INSTANCE.getMainHandler$com_velvovik_sdk_android_release().post(this);
    }

    @Override
    public void close() {
        if (impressionCountdown <= 0L) return;
        impressionCountdown = 0L;
        viewRef.clear();
        CASHandler.INSTANCE.getMainHandler$com_velvovik_sdk_android_release().removeCallbacks(this);
    }

    @Override
    public void run() {
        View view = (View) viewRef.get();
        if (view == null) return;
        MediationAdBase base = (MediationAdBase) baseRef.get();
        // A missing or expired ad ends polling without reporting and without reposting.
        if (base == null || base.isExpired()) return;

        if (view.getGlobalVisibleRect(visibleRect)) {
            impressionCountdown--;
            if (impressionCountdown <= 0L) {
                base.onViewImpression(view);
                // Clears the ad's tracker reference after the single report and does not
                // reschedule.
                base.internalImpressionTracker = null;
                return;
            }
        }
        CASHandler.INSTANCE.getMainHandler$com_velvovik_sdk_android_release().postDelayed(this, 250);
    }
}
