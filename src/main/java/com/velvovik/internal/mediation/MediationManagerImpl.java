package com.velvovik.internal.mediation;

import android.app.Activity;

import com.velvovik.internal.content.screen.InterstitialScreenAd;
import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.content.screen.ScreenAdManager;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.services.AppReturnTracker;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.sdk.base.CASEvent;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.LastPageAdContent;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;

/**
 * Public manager for one manager id; interstitial and rewarded share one load event.
 */
public final class MediationManagerImpl implements MediationManager {
    public final String managerId;
    public final InterstitialScreenAd interstitialController;
    public final RewardedScreenAd rewardedController;
    public int enabledTypes;
    public final CASEvent onAdLoadEvent;

    public MediationManagerImpl(String managerId, int enabledTypes) {
        this.managerId = managerId;
        this.enabledTypes = enabledTypes;
        this.interstitialController = new InterstitialScreenAd(null, managerId);
        this.rewardedController = new RewardedScreenAd(null, managerId);
        this.onAdLoadEvent = new CASEvent();
        this.interstitialController.loadEvent = onAdLoadEvent;
        this.rewardedController.loadEvent = onAdLoadEvent;
    }

    @Override
    public String getManagerID() {
        return managerId;
    }

    @Override
    public CASEvent getOnAdLoadEvent() {
        return onAdLoadEvent;
    }

    /**
     * Returns the result of _true_ if the Test ads currently enabled, otherwise false.
     */
    @Override
    public boolean isDemoAdMode() {
        return SdkServices.isDemoMode();
    }

    @Override
    public boolean isEnabled(AdType format) {
        int typeFlag = format.toFlag();
        // True only when every bit of the type flag is set.
        return (enabledTypes & typeFlag) == typeFlag;
    }

    @Override
    public void setEnabled(AdType type, boolean enabled) {
        int typeFlag = type.toFlag();
        enabledTypes = enabled ? enabledTypes | typeFlag : enabledTypes & ~typeFlag;

        // Bit 2 is the interstitial flag and bit 4 the rewarded flag; loading mode 5 disables
        // auto-load.
        if ((typeFlag & 2) == 2) {
            if (enabled) {
                interstitialController.setAutoLoad(CAS.settings.getLoadingMode() != 5);
            } else {
                interstitialController.disable();
            }
        }

        if ((typeFlag & 4) == 4) {
            if (enabled) {
                rewardedController.setAutoLoad(CAS.settings.getLoadingMode() != 5);
            } else {
                rewardedController.disable();
            }
        }
    }

    @Override
    public LastPageAdContent getLastPageAdContent() {
        return AdManager.lastPageAdContent;
    }

    @Override
    public void setLastPageAdContent(LastPageAdContent content) {
        String tag = AdManager.LOG_TAG;
        // Content with an empty destination URL is logged and cleared rather than stored.
        if (content != null && content.getDestinationURL().length() == 0) {
            DebugUnitKt.debug(SdkServices.logger, "Last Page Ad should always have a non-empty destination URL. Please fill ad fields and try again to apply the content.", 6);
            content = null;
        }

        AdManager.lastPageAdContent = content;
    }

    /**
     * Returns the result of _true_ if the ad block is visible, otherwise false.
     */
    @Override
    public boolean isFullscreenAdVisible() {
        ScreenAd activeAd = ScreenAd.activeAd;
        return ScreenAdManager.isShowing();
    }

    /**
     * The preloaded interstitial ad is in the ready state.
     */
    @Override
    public boolean isInterstitialReady() {
        return interstitialController.isReady();
    }

    /**
     * The rewarded ad is in the ready state.
     */
    @Override
    public boolean isRewardedAdReady() {
        return rewardedController.isReady();
    }

    /**
     * Locking the next app return interstitial ad once
     */
    @Override
    public void skipNextAppReturnAds() {
        AppReturnTracker appReturnTracker = SdkServices.appReturnTracker;
        // Consumed by the next app-return check, so it skips exactly one ad.
        appReturnTracker.skipNext = true;
        DebugUnitKt.debug(appReturnTracker, "The next ad will be skip", 3);
    }

    /**
     * Enable show app return interstitial ads with the given callback
     */
    @Override
    public void enableAppReturnAds(AdCallback callback) {
        ScreenAd controller = this.interstitialController;

        // The callback is set before enabling, so the first app-return ad already reports to it.
        controller.callback = callback;
        controller.setAppReturnAds(true);
    }

    /**
     * Disable show app return interstitial ads
     */
    @Override
    public void disableAppReturnAds() {
        interstitialController.setAppReturnAds(false);
    }

    /**
     * Start loading interstitial ad for future show.
     */
    @Override
    public void loadInterstitial() {
        // Load requests leave any show callback as it is.
        interstitialController.load(null, 0);
    }

    /**
     * Start loading rewarded ad for future show.
     */
    @Override
    public void loadRewardedAd() {
        rewardedController.load(null, 0);
    }

    /**
     * Show interstitial ad on top of the [activity] context with [callback] notification
     */
    @Override
    public void showInterstitial(Activity activity, AdCallback callback) {
        ScreenAd controller = this.interstitialController;

        controller.setCallback(callback);
        controller.show(activity, false);
    }

    /**
     * Show rewarded ad on top of the [activity] context with [callback] notification
     */
    @Override
    public void showRewardedAd(Activity activity, AdCallback callback) {
        ScreenAd controller = this.rewardedController;

        controller.setCallback(callback);
        controller.show(activity, false);
    }
}
