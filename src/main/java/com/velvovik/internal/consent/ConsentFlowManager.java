/*
 * Coordinates one consent prompt at a time. It keeps the pending flow and picks a consent platform
 * according to the server config. startPlatform copies the flow's settings onto a platform, stores
 * it as activePlatform, sets presenting and runs it on the main thread. Platforms end through
 * finishFlow, which clears both fields and posts a StatusNotifier. onFlowFinished converts the raw
 * status, stores it in resultStatus, and runs the event queue if it is idle. notifyStatus logs a
 * readable label and posts the listener callback to the main thread only when a listener exists.
 * While activePlatform is set, new requests end at once with status 13.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.velvovik.internal.CASUtils;
import com.velvovik.internal.bidding.DualArgRunnable;
import com.velvovik.internal.main.ConfigListener;
import com.velvovik.internal.main.MainAdState;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.ConsentFlow;

import org.json.JSONObject;

public final class ConsentFlowManager implements DebugUnit, ConfigListener {

    /**
     * The flow waiting to be shown automatically; tryShowAutomatically and startPlatform both null
     * it, so a flow is used at most once.
     */
    public ConsentFlow consentFlow = new ConsentFlow();

    /**
     * Chosen platform, overwritten by applyConfig. 0 shows nothing and only reports a status, 2
     * tries Google UMP first, and any other value goes straight to SimpleGdprPlatform. The
     * fallback path sets it to 1.
     */
    public int consentPlatform = 2;

    public boolean presenting;
    /**
     * Last status handed to listeners; set on the early-exit paths and in onFlowFinished.
     */
    public int resultStatus;

    /**
     * Non-null while a platform owns the prompt; platforms compare themselves with it so that
     * callbacks from a replaced or finished platform are ignored.
     */
    public ConsentPlatform activePlatform;

    @Override
    public final String getLogTag() {
        return "Consent Flow";
    }

    /**
     * Returns false when there is no flow, when the flow is disabled, or when the platform is 0,
     * in which case the status is reported at once. Otherwise it marks presenting, posts a
     * DualArgRunnable to the main thread and returns true. Example: with platform 0 and GDPR
     * applying the listener receives 5 ("unavailable"), otherwise 4 ("not required").
     */
    public final boolean tryShowAutomatically() {
        ConsentFlow flow = consentFlow;
        if (flow == null) return false;
        // Cleared before the enabled check, so a disabled flow is dropped too rather than kept for
        // later.
        consentFlow = null;
        if (!flow.isEnabled()) return false;

        if (consentPlatform == 0) {
            ConsentFlow.OnDismissListener listener = flow.getDismissListener();
            int status = SdkServices.privacySettings.isAppliesGDPR() ? 5 : 4;
            resultStatus = status;
            notifyStatus(status, listener);
            return false;
        }
        DebugUnitKt.debug(this, "Presented automatically", 3);

        presenting = true;
        CASHandler.INSTANCE.main(new DualArgRunnable(this, flow, (byte) 1));
        return true;
    }

    /**
     * Starts a prompt for flow. automatic is copied onto the platform, and force sets showMode 3,
     * which lets ConsentPlatform retry a status 11 up to twice.
     */
    public final void startPlatform(ConsentFlow flow, boolean automatic, boolean force) {
        consentFlow = null;
        // Only one platform may be active; a second request gets 13 and the running one is left
        // alone.
        if (activePlatform != null) {
            notifyStatus(13, flow.getDismissListener());
            return;
        }
        if (consentPlatform == 0) {
            // finishFlow clears state and posts a notifier without a listener; the flow's own
            // listener then gets the GDPR-derived status directly.
            finishFlow(5, null);
            ConsentFlow.OnDismissListener dismissListener = flow.getDismissListener();
            int status = SdkServices.privacySettings.isAppliesGDPR() ? 5 : 4;
            resultStatus = status;
            notifyStatus(status, dismissListener);
            return;
        }

        // When bit 0 of the feature flags is clear and an activity was supplied, the work is
        // handed to a ConsentRunnable instead of creating a platform here.
        if ((SdkServices.featureFlags & 1) != 1) {
            Activity activity = flow.getUiContext();
            if (activity != null) {
                CASHandler.INSTANCE.post(new ConsentRunnable(activity, flow, automatic, force));
                return;
            }
        }
        Application application = SdkServices.activityTracker.application;
        // Platforms need the application, so without it the flow ends with 12.
        if (application == null) {
            finishFlow(12, null);
            notifyStatus(12, flow.getDismissListener());
            return;
        }

        ConsentPlatform platform = null;
        // UMP is used only if its class is on the classpath and the controller builds without
        // throwing; either failure is logged and falls through to the simple platform.
        if (consentPlatform == 2) {
            Class<?> umpClass = CASUtils.loadClassOrNull("com.google.android.ump." +
                    "UserMessagingPlatform");
            if (umpClass != null) {
                DebugUnitKt.debug(this, "Create Google User Messaging platform", 3);
                try {
                    platform = ConsentDialogs.createConsentController(application);
                } catch (Exception e) {
                    DebugUnitKt.debug(this, "Failed " + Log.getStackTraceString(e), 5);
                }
            }
            if (platform == null) {
                DebugUnitKt.debug(this, "Google User Messaging platform not included in build", 3);
            }
        }
        if (platform == null) {
            DebugUnitKt.debug(this, "Create Simple GDPR platform", 3);
            platform = new SimpleGdprPlatform();
        }
        platform.automatic = automatic;
        platform.uiContext = flow.getUiContext();
        platform.dismissListener = flow.getDismissListener();
        platform.privacyPolicyUrl = flow.getPrivacyPolicyUrl();
        platform.debugGeography = flow.getDebugGeography();
        platform.testing = flow.getForceTesting() || SdkServices.isTestMode();
        // Forced requests keep the default allowRetry of true. Other requests allow it only when
        // no activity was supplied, so a later status 12 leaves the platform active instead of
        // ending the flow.
        if (force) platform.showMode = 3;
        else platform.allowRetry = flow.getUiContext() == null;

        // Set before posting so that run() passes its activePlatform identity check.
        activePlatform = platform;
        presenting = true;
        CASHandler.INSTANCE.main(platform);
    }

    /**
     * Releases the one-platform lock and posts the status with the given listener.
     */
    public final void finishFlow(int status, ConsentFlow.OnDismissListener dismissListener) {
        activePlatform = null;
        presenting = false;
        CASHandler.INSTANCE.post(new StatusNotifier(status, this, dismissListener));
    }

    /**
     * Entry point for an explicit request: never automatic, always forced.
     */
    public static final void presentFlow(ConsentFlowManager manager, ConsentFlow flow) {
        manager.startPlatform(flow, false, true);
    }

    @Override
    public final void applyConfig(MainAdState state) {
        JSONObject json = state.config.configJson;
        if (json != null) {
            // optInt keeps the current value when the key is absent.
            consentPlatform = json.optInt("consentPlatform", consentPlatform);
        }
    }

    /**
     * Maps the platform's status through privacySettings.toStatus before reporting it. The event
     * queue is started only when it is not already running, so it is never run twice at once.
     */
    public static final void onFlowFinished(int status, ConsentFlowManager manager,
                                            ConsentFlow.OnDismissListener dismissListener) {
        int result = manager.resultStatus = SdkServices.privacySettings.toStatus(status);
        manager.presenting = false;
        manager.notifyStatus(result, dismissListener);
        if (SdkServices.isEventQueueRunning()) {
            return;
        }
        CASUtils.runEventQueue(SdkServices.eventQueue);
    }

    public static final void invokeDismissListener(ConsentFlowManager manager,
                                                   ConsentFlow.OnDismissListener dismissListener, int status) {
        // Listener errors are caught and logged, so app code can't break the SDK's callback path.
        try {
            dismissListener.onConsentFlowDismissed(status);
        } catch (Throwable e) {
            DebugUnitKt.debug(manager, "On dismiss listener " + Log.getStackTraceString(e), 6);
        }
    }

    public final void notifyStatus(int status, ConsentFlow.OnDismissListener dismissListener) {
        String title = null;
        // Codes without a label here, such as 10, are logged as "failed internal", but the
        // listener still gets the raw code.
        switch (status) {
            case 3: {
                title = "obtained";
                break;
            }
            case 4: {
                title = "not required";
                break;
            }
            case 5: {
                title = "unavailable";
                break;
            }
            case 11: {
                title = "no internet connection";
                break;
            }
            case 12: {
                title = "failed without UI Context";
                break;
            }
            case 13: {
                title = "failed due to another dialog already shown";
                break;
            }
            default: {
                title = "failed internal";
                break;
            }
        }
        DebugUnitKt.debug(this, "Status: " + title, 3);
        // A missing listener only gets the log line; otherwise the callback is posted to the main
        // thread.
        if (dismissListener == null) return;
        CASHandler.INSTANCE.main(new StatusNotifier(this, dismissListener, status));
    }
}
