/*
 * Keeps one current mediated ad per content object and turns that ad's callbacks into session
 * updates and main-thread work. A load success is handled in one of three ways: a bid is passed on
 * unchanged, a backfill is answered with the ad already held, or the ad is adopted through
 * setCurrentAd. Adopting makes this object the ad's listener and builds a fresh MediationAdContent
 * session. Expiry, click, impression and show-failure callbacks update the session and post tasks
 * to the main handler. Subclasses supply the load-failed, impression and click handlers, and the
 * static helpers call them, most inside a catch that logs.
 */
package com.velvovik.internal.content;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.mraid.handler.AdImpressionTask;
import com.velvovik.internal.bidding.DualArgRunnable;
import com.velvovik.internal.content.nativead.DispatchRunnable;
import com.velvovik.internal.content.nativead.NativeAdRequest;
import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.services.AdEvent;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.OnAdImpressionListener;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.CASJob;
import com.cleversolutions.ads.AdError;

import unnamed.Extensions;

public abstract class BaseAdContent extends ContentAdLoader implements MediationAdListener {

    /**
     * Record for the adopted ad, rebuilt by setCurrentAd each time a different ad is adopted. The
     * show, click, impression and show-failure callbacks report through it only when it is
     * non-null.
     */
    public MediationAdContent session;
    public OnAdImpressionListener impressionListener;
    /**
     * The ad this object holds. Here it is set only by setCurrentAd and cleared only by
     * releaseCurrentAd.
     */
    public MediationAd currentAd;

    public BaseAdContent(Context context, @NonNull NativeAdRequest request) {
        super(context, request);
    }

    @Override
    public final ContextService getContextService() {
        return SdkServices.contextService;
    }

    @Override
    public final String getPlacement() {
        return request.getPlacement();
    }

    @Override
    public final AdFormat getFormat() {
        return request.format;
    }

    /**
     * Any throwable from the ad's own destroy is logged at level 6 and not rethrown, so callers
     * continue after a failed destroy.
     */
    public void destroyAd(@NonNull MediationAd instance) {
        try {
            instance.destroy();
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "On Destroy ad " + Log.getStackTraceString(e), 6);
        }
    }

    /**
     * Needs both a non-expired current ad and a retry delay below 1. For example, an unexpired ad
     * with getRetryDelay() of 5 still reports false, and no current ad reports false whatever the
     * delay.
     */
    public boolean isLoaded() {
        MediationAd instance = currentAd;
        boolean isLoadedByAd;
        if (instance != null) {
            String sdkLabel = AdManager.label;
            isLoadedByAd = !instance.isExpired();
        } else {
            isLoadedByAd = false;
        }
        int waitTime = getRetryDelay();
        DebugUnitKt.debug(this, "Check is loaded: "
                + (isLoadedByAd) + ", cooldown: " + waitTime, 3);
        return isLoadedByAd && waitTime < 1;
    }

    @CallSuper
    public void destroyAdInstance() {
        DebugUnitKt.debug(this, "Destroy ad instance", 3);
        setAutoLoad(false);
        this.request.setLoadCallback((MediationAdLoadCallback) null);
        NativeAdRequest adRequest = this.request;
        adRequest.sessionId = "";
        adRequest.sessionData = null;
        MediationAd instance = currentAd;
        if (instance != null) {
            SdkServices.adDestroyer.destroy(instance);
        }
        releaseCurrentAd(false);
    }

    /**
     * Drops the loader and, when an ad is held, posts a task that takes the released ad to the
     * main handler.
     */
    public void releaseCurrentAd(boolean forceDelay) {
        loader = null;
        MediationAd releaseAd = currentAd;
        if (releaseAd != null) {
            // The field is cleared before the post, so a repeat call while the task is pending
            // finds null and posts nothing more.
            currentAd = null;
            CASHandler.INSTANCE.main(new DualArgRunnable(this, releaseAd, (byte) 4));
        }
    }

    @MainThread
    public final void handleAdExpired(@NonNull MediationAd instance) {
        instance.getClass();
        if (!Extensions.isSameAd(currentAd, instance)) return;

        if (DebugUnitKt.isDebugLogEnabled(this, 5)) {
            DebugUnitKt.debug(this, instance.getSourceName()
                    + ": Ad Expired", 5);
        }
        if (!loading) {
            releaseCurrentAd(true);
            if (autoReload) {
                requestLoad(null, 1);
            } else {
                AdError error = AdError.EXPIRED;
                error.getClass();
                notifyFailure(error);
            }
        }
    }

    @CallSuper
    @Override
    public void onAdLoadSuccess(@NonNull MediationAdUnitRequest request,
                                @NonNull MediationAd instance) {
        // Bids are passed up without becoming the current ad.
        if (instance instanceof MediationAdBid) {
            super.onAdLoadSuccess(request, instance);
            return;
        }

        MediationAd overlapAd = currentAd;
        // A new ad with negative CPM does not replace a held ad with positive CPM. For example,
        // held 1.2 and new -1 reports the held ad as loaded, and the new ad is neither adopted nor
        // released here.
        if (overlapAd != null && instance.getCostPerMille() < 0 &&
                overlapAd.getCostPerMille() > 0) {
            // Skip back fill ad if live ad loaded
            if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
                DebugUnitKt.debug(this, instance.getSourceName()
                        + ": Skip back fill ad as live ad is applied", 3);
            }
            super.onAdLoadSuccess(request, overlapAd);
            return;
        }

        // Reloading the same ad keeps its existing session and listener instead of releasing and
        // rebuilding them.
        if (!Extensions.isSameAd(currentAd, instance)) {
            releaseCurrentAd(false);
            setCurrentAd(instance);
        }
        super.onAdLoadSuccess(request, instance);
    }

    /**
     * Makes this object the ad's listener, so the ad's callbacks arrive here, and replaces session
     * with one built from the ad, the request and adUnit.
     */
    public final void setCurrentAd(@NonNull MediationAd instance) {
        instance.getClass();
        currentAd = instance;
        instance.setListener(this);

        // For rewarded screen ads, the screen content's format is set to REWARDED each time an ad
        // is adopted.
        if (this instanceof RewardedScreenAd) {
            ScreenAdContent screenRequest = (ScreenAdContent) ((ScreenAd) this).content;
            AdFormat rewarded = AdFormat.REWARDED;
            rewarded.getClass();
            screenRequest.format = rewarded;
        }

        session = new MediationAdContent(instance, this.request, adUnit);
    }

    @Override
    public final void onAdExpired(@NonNull MediationAd instance) {
        // Handed to the main handler, since handleAdExpired is marked @MainThread.
        CASHandler.INSTANCE.main(new AdCallbackTask(this, instance, (byte) 1));
    }

    @Override
    public final void onAdFailedToShow(@NonNull MediationAd instance, @NonNull AdError error) {
        // The session's flags are overwritten with 19, not OR-ed. An AdEvent of kind 128 is queued
        // only for error code 0, while the failure itself is posted to the main handler for every
        // code.
        MediationAdContent ownerSession = session;
        if (ownerSession != null) {
            ownerSession.flags = 19;
            if (error.getCode() == 0) {
                AdEvent event = new AdEvent(
                        128,
                        ownerSession.casId,
                        error,
                        ownerSession.format,
                        ownerSession.source.sourceCode,
                        ownerSession.unitName,
                        64);
                CASHandler.INSTANCE.work(event);
            }
        }

        CASHandler.INSTANCE.main(
                new DispatchRunnable(this, instance, error, (byte) 1));
    }

    @CallSuper
    @Override
    public void onAdShowed(@NonNull MediationAd instance) {
        MediationAdContent ownerSession = session;
        if (ownerSession != null) {
            ownerSession.onAdShown(instance, this);
        }
    }

    @Override
    public void onAdDismissed(@NonNull MediationAd instance) {

    }

    @Override
    public final void onAdClicked(@NonNull MediationAd instance) {
        MediationAdContent ownerSession = session;
        if (ownerSession != null) {
            ownerSession.onAdClicked(instance, this);
        }
        CASHandler.INSTANCE.main(new AdCallbackTask(this, instance, (byte) 0));
    }

    @Override
    public final void onAdImpression(@NonNull MediationAd instance) {
        MediationAdContent ownerSession = session;
        // Nothing happens unless the session accepts the impression through refreshRevenue. If bit
        // 0x1 of the flags is still clear, onAdShowed runs before the impression task is posted.
        if (ownerSession != null && ownerSession.refreshRevenue(instance, this)) {
            if ((ownerSession.flags & 1) != 1) {
                onAdShowed(instance);
            }
            CASHandler.INSTANCE.main(
                    new AdImpressionTask(this, ownerSession, (byte) 12));
        }
    }

    @CallSuper
    @Override
    public void onUserEarnedReward(@NonNull MediationAd instance) {

    }

    @Nullable
    @Override
    public final Activity requireUIContext(@NonNull MediationAd instance) {
        // An activity that is missing, finishing or destroyed turns into a show failure with error
        // code 13, which is reported through this listener, and null is returned.
        Activity activity = SdkServices.contextService.getActivityOrNull();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            onAdFailedToShow(instance, new AdError(13));
            return null;
        }
        return activity;
    }

    /**
     * Does nothing when the value is unchanged. Disabling cancels and drops any pending load job,
     * and enabling with no current ad starts a load with reason 1.
     */
    public final void setAutoLoad(boolean value) {
        if (this.autoReload != value) {
            autoReload = value;
            if (!value) {
                CASJob job = loadJob;
                if (job != null) job.cancelJob();
                loadJob = null;
            }
            DebugUnitKt.debug(this, "Set autoload enabled: " + value, 3);

            if (value && currentAd == null) requestLoad(null, 1);
        }
    }

    public final void setPlacementName(@Nullable String value) {
        // The value is stored even when it is 100 characters or longer; that case only logs at
        // level 6. Null is passed straight to setParameter.
        request.setParameter("cas_placement", value);
        if (value != null && value.length() >= 100) {
            DebugUnitKt.debug(this, "Placement name exceeds the maximum allowed length of 100 characters: "
                    + value, 6);
        } else {
            DebugUnitKt.debug(this, "Set placement: " + value, 3);
        }
    }

    @Nullable
    @Override
    public String getServerSideVerificationData() {
        return null;
    }

    @MainThread
    public abstract void handleAdLoadFailed(@NonNull MediationAd instance,
                                            @NonNull AdError error);

    @MainThread
    public abstract void handleAdImpression(@NonNull MediationAdContent session);

    @MainThread
    public abstract void handleAdClicked(@NonNull MediationAd instance);


    /**
     * Static entry points that take the content explicitly. Here no catch is needed, because
     * destroyAd already catches failures from the ad.
     */
    public static final void destroyAdSafely(BaseAdContent content, MediationAd ad) {
        content.destroyAd(ad);
    }

    public static final void handleExpiredSafely(BaseAdContent content, MediationAd ad) {
        // Exceptions from the subclass handler are logged at level 6 instead of reaching the
        // caller; the impression and click helpers below do the same.
        try {
            content.handleAdExpired(ad);
        } catch (Throwable e) {
            DebugUnitKt.debug(content, "On Ad Expired " + Log.getStackTraceString(e), 6);
        }
    }

    public static final void handleLoadFailedSafely(BaseAdContent content, MediationAd ad, AdError error) {
        content.handleAdLoadFailed(ad, error);
    }

    public static final void handleImpressionSafely(BaseAdContent content, MediationAdContent session) {
        try {
            content.handleAdImpression(session);
        } catch (Throwable e) {
            DebugUnitKt.debug(content, "On Ad Impression " + Log.getStackTraceString(e), 6);
        }
    }

    public static final void handleClickedSafely(BaseAdContent content, MediationAd ad) {
        try {
            content.handleAdClicked(ad);
        } catch (Throwable e) {
            DebugUnitKt.debug(content, "On Ad Clicked " + Log.getStackTraceString(e), 6);
        }
    }
}
