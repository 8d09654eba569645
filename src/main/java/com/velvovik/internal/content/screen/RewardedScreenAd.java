/*
 * Rewarded screen ad that grants the reward for a session through grantReward, behind content flag
 * 4. A reward is granted when the network reports it, or at impression time if it was already
 * reported, if rewardMode is 1, or if the remote unit parameter always_reward_user is 1. If a load
 * fails, the ad may retry as an interstitial (rewardMode 7), using remote rewarded_extra_fill or
 * else a CAS setting. setFormat keeps rewardMode in step with the format used for loading.
 */
package com.velvovik.internal.content.screen;

import android.content.Context;
import android.util.Log;

import com.velvovik.internal.content.AbstractParameters;
import com.velvovik.internal.content.AdUnitInfo;
import com.velvovik.internal.content.MediationAdContent;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.services.LoadTask;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationParameters;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.screen.OnRewardEarnedListener;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.android.CAS;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedScreenAd extends ScreenAd {

    public OnRewardEarnedListener rewardListener;
    // Set from AdFormat.getValue(); 7 marks loading an interstitial in place of rewarded
    public int rewardMode = 2;
    /**
     * Set by the network reward callback and read in onAdShown, so a reward reported before the
     * impression is still honoured.
     */
    public final AtomicBoolean rewardEarned = new AtomicBoolean(false);
    /**
     * null means no remote override, and onAdFailed then falls back to the CAS global setting.
     */
    public Boolean extraFillEnabled = null;
    public String serverVerificationData = null;

    public RewardedScreenAd(Context context, String unitId) {
        super(context, unitId, AdFormat.REWARDED);
    }

    @Override
    public final int getShowInterval() {
        // Rewarded ads have no minimum interval between shows.
        return 0;
    }

    @Override
    public final String getServerSideVerificationData() {
        return serverVerificationData;
    }

    @Override
    public final void onUserEarnedReward(MediationAd agent) {
        // Recorded even with no session, so onAdShown can still grant it once a session exists.
        rewardEarned.set(true);
        MediationAdContent content = session;
        if (content != null) {
            grantReward(content, agent);
        }
    }

    @Override
    public final void applyAdapterConfig(MainAdAdapter adapter) {
        super.applyAdapterConfig(adapter);
        if (adapter.isInitialized()) {
            // The value changes only when the remote parameter is present; an absent key keeps the
            // earlier setting.
            Boolean isAllowedExtraFill = adapter.getConfig$com_velvovik_sdk_android_release()
                    .getBooleanParameter("rewarded_extra_fill");
            if (isAllowedExtraFill != null) {
                extraFillEnabled = isAllowedExtraFill;
                DebugUnitKt.debug(this, "Extra fill interstitial ad enabled = "
                        + isAllowedExtraFill + " by remote configuration", 3);
            }
        }
    }

    @Override
    public final void onAdShown(MediationAd agent) {
        MediationAdContent content = session;
        if (content != null) {
            // The reward goes out at impression time if the network already reported it or the ad
            // is in mode 1.
            if (rewardEarned.get() || rewardMode == 1) {
                grantReward(content, agent);
            } else {
                MediationParameters extras = agent.getExtras();
                AdUnitInfo unitInfo = extras instanceof AdUnitInfo ? (AdUnitInfo) extras : null;
                if (unitInfo != null) {
                    MediationSource mediationUnit = unitInfo.mediationUnit;
                    if (mediationUnit != null) {
                        AbstractParameters parameters = mediationUnit.getParameters();
                        // Without a reward callback, the user is rewarded on show only when the
                        // source unit's remote parameters set always_reward_user to 1; the default
                        // is 0.
                        if (parameters != null
                                && parameters.getIntParameter("always_reward_user", 0) == 1) {
                            if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
                                DebugUnitKt.debug(this, agent.getSourceName() + ": "
                                        + "Remote config allows rewarding the user", 3);
                            }
                            grantReward(content, agent);
                        }
                    }
                }
            }
        }
        // Any reward is granted before the base impression handling runs.
        super.onAdShown(agent);
    }

    public final void grantReward(MediationAdContent content, MediationAd agent) {
        // Flag 4 gates every grant: when trySetFlag(4) returns true, nothing is granted.
        // ScreenAdManager sets the same flag to block the reward after a single-task restart.
        if (content.trySetFlag(4)) {
            return;
        }
        if (DebugUnitKt.isDebugLogEnabled(this, 2)) {
            DebugUnitKt.debug(this, agent.getSourceName() + ": " + "User Earned Reward", 2);
        }
        // Task 5 of the adapter is started and handed to the handler before the app listener is
        // told.
        LoadTask task = content.adapterData.tasks.getTask(5);
        if (task != null) {
            task.start(content, null);
            CASHandler.INSTANCE.work(task);
        }
        // Exceptions from the app listener or callback are caught and logged at level 6, so they
        // cannot break the show flow.
        try {
            final OnRewardEarnedListener listener = rewardListener;
            if (listener != null) {
                listener.onUserEarnedReward(content);
            }
            AdCallback callback = getAdCallback();
            if (callback != null) {
                callback.onComplete();
            }
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "On User earned reward " + Log.getStackTraceString(e), 6);
        }
    }

    @Override
    public final void onAdFailed(AdError error) {
        // The interstitial fallback is tried only in mode 2 and not for error code 9. For example,
        // mode 2, error code 3, extraFillEnabled null and the CAS setting true switch to mode 7
        // and reload. Since the mode is now 7, a second failure skips this branch and is reported,
        // so the fallback runs at most once per switch.
        if (rewardMode == 2 && error.getCode() != 9) {
            Boolean isAllowedExtraFill = this.extraFillEnabled;
            if (isAllowedExtraFill != null ? isAllowedExtraFill
                    : CAS.settings.getAllowInterstitialAdsWhenVideoCostAreLower()) {
                DebugUnitKt.debug(this, "Try load Interstitial Ad for Rewarded", 4);
                // Mode 7 must be set before requestLoad, so that setFormat turns the new request
                // into an interstitial.
                rewardMode = 7;
                logLevel = 3;
                requestLoad(null, 3);
                return;
            }
        }
        super.onAdFailed(error);
    }

    @Override
    public final void dispatchError(AdError error) {
        // In mode 1 the failure is reported while the request format is briefly INTERSTITIAL, and
        // REWARDED is then restored.
        if (rewardMode == 1) {
            ((ScreenAdContent) request).format = AdFormat.INTERSTITIAL;
            request.notifyFailure(this, error);
            ((ScreenAdContent) request).format = AdFormat.REWARDED;
        } else {
            request.notifyFailure(this, error);
        }
    }

    @Override
    public final void setFormat(AdFormat type) {
        // Mode 7 forces INTERSTITIAL and mode 1 forces REWARDED, whatever type is passed in.
        // rewardMode then takes the chosen format's value, so after a fallback the mode becomes
        // INTERSTITIAL's value.
        type = rewardMode == 7 ? AdFormat.INTERSTITIAL
                : rewardMode == 1 ? AdFormat.REWARDED
                : type;
        rewardMode = type.getValue();
        super.setFormat(type);
    }

    @Override
    public final void setReleased(boolean destroyed) {
        super.setReleased(destroyed);
        // The listener is dropped on release, so no reward reaches the app afterwards.
        rewardListener = null;
    }
}
