/*
 * Base for a consent UI backend that ConsentFlowManager runs on the main thread. run() calls
 * prepare() until showing is set and show() afterwards, and turns any thrown error into status 10.
 * Entry points first check that this instance is still the manager's activePlatform, so a replaced
 * or finished platform does nothing. handleResult decides whether a status ends the flow, keeps it
 * open for a new activity, or schedules a retry.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.util.Log;

import com.velvovik.internal.StringBuilders;
import com.velvovik.internal.content.screen.FullscreenAdTracker;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.ConsentFlow;

import unnamed.Extensions;

public abstract class ConsentPlatform implements Runnable {

    public boolean automatic;

    public Activity uiContext;

    public ConsentFlow.OnDismissListener dismissListener;

    public String privacyPolicyUrl;

    public boolean testing;
    /**
     * When true, a status 12 leaves the flow open instead of finishing it.
     */
    public boolean allowRetry = true;
    public int debugGeography = 1;

    /**
     * Remaining retry budget for status 11; each retry lowers it by one.
     */
    public int showMode;

    /**
     * Makes the next run call show() instead of prepare().
     */
    public boolean showing;

    @Override
    public final void run() {
        if (!Extensions.areEqual(SdkServices.consentFlowManager.activePlatform, this)) return;
        try {
            if (showing) {
                show();
            } else {
                prepare();
            }
        } catch (Throwable throwable) {
            DebugUnitKt.debug(SdkServices.consentFlowManager,
                    StringBuilders.create(showing ? "Show failed" : "Prepare failed", ' ')
                            .append(Log.getStackTraceString(throwable)).toString(), 5);
            handleResult(10);
        }
    }

    public abstract void prepare();

    public abstract void show();

    /**
     * Replaces this platform with a SimpleGdprPlatform that has the same settings and runs it at
     * once. If this is already the simple platform, the flow ends with 10 instead, so the fallback
     * can't loop. Setting consentPlatform to 1 sends later requests straight to the simple
     * platform.
     */
    public final void fallbackToSimple() {
        ConsentFlowManager manager = SdkServices.consentFlowManager;
        if (!Extensions.areEqual(manager.activePlatform, this)) return;
        if (this instanceof SimpleGdprPlatform) {
            manager.finishFlow(10, dismissListener);
            return;
        }

        manager.consentPlatform = 1;
        DebugUnitKt.debug(manager, "Create Simple GDPR platform", 3);
        SimpleGdprPlatform simple = new SimpleGdprPlatform();
        simple.dismissListener = dismissListener;
        simple.uiContext = uiContext;
        simple.privacyPolicyUrl = privacyPolicyUrl;
        simple.allowRetry = allowRetry;
        simple.automatic = automatic;
        simple.testing = testing;
        simple.debugGeography = debugGeography;
        simple.showMode = showMode;
        manager.activePlatform = simple;
        // Passes the identity check in run() because activePlatform was replaced just before.
        simple.run();
    }

    /**
     * Returns a usable activity, falling back to the tracked current one. A missing, windowless or
     * destroyed activity, or a fullscreen ad on screen, reports 12 and returns null.
     */
    public final Activity resolveActivity() {
        Activity activity = uiContext;
        if (activity == null) {
            activity = SdkServices.activityTracker.getActivityOrNull();
        }
        if (activity == null) {
            DebugUnitKt.debug(SdkServices.consentFlowManager, "Activity is null", 6);
            handleResult(12);
            return null;
        }
        if (activity.getWindow() == null) {
            DebugUnitKt.debug(SdkServices.consentFlowManager, "Activity with null windows is passed" + " in.", 6);
            handleResult(12);
            return null;
        }
        if (activity.isDestroyed()) {
            DebugUnitKt.debug(SdkServices.consentFlowManager, "Activity is destroyed", 6);
            handleResult(12);
            return null;
        }
        FullscreenAdTracker tracker = FullscreenAdTracker.instance;
        if (ScreenAd.isShowing()) {
            DebugUnitKt.debug(SdkServices.consentFlowManager, "Fullscreen Ad is visible", 5);
            handleResult(12);
            return null;
        }
        // Caches the resolved activity for later shows.
        uiContext = activity;
        return activity;
    }

    public void handleResult(int status) {
        ConsentFlowManager manager = SdkServices.consentFlowManager;
        if (!Extensions.areEqual(manager.activePlatform, this)) return;

        // Drops the stale activity but keeps the platform active, so the flow stays open for a
        // later run.
        if (status == 12 && allowRetry) {
            uiContext = null;
            return;
        }
        // Retry when there is no connection: with showMode 3 the run repeats after 1000 ms at most
        // twice (3→2→1) before status 11 finishes the flow. This is skipped when privacy settings
        // are unavailable.
        if (status == 11 && showMode > 1 &&
                !SdkServices.privacySettings.isUnavailable()) {
            showMode--;
            CASHandler.INSTANCE.main(1000, this);
            return;
        }

        manager.finishFlow(status, dismissListener);
        // Releases the activity and the listener once the flow is over.
        uiContext = null;
        dismissListener = null;
    }
}
