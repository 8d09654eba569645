/*
 * Adapts one SDK rewarded video to the mediation screen-ad contract. The constructor starts the
 * load with this object as the listener. The first load result is sent to the pending request,
 * which is then cleared. showScreen either shows the video or reports expiry. Click, impression,
 * completion and close callbacks are forwarded to the base class's listener when one is set.
 */
package com.velvovik.adapters.facebook;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class RewardedVideoAdWrapper extends MediationAdBase
        implements MediationScreenAd, MediationAdLoader, RewardedVideoAdListener {

    private final RewardedVideoAd rewardedVideoAd;
    /**
     * Held only until the first load result; after that, both load callbacks find null and report
     * nothing.
     */
    private MediationScreenAdRequest request;

    public RewardedVideoAdWrapper(MediationScreenAdRequest request) {
        super();
        rewardedVideoAd = new RewardedVideoAd(request.getContext(), request.getUnitId());
        this.request = request;
        AdHelper.applyMediationData(rewardedVideoAd, request);
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.getBidResponse())
                .build());
    }

    @Override
    public void showScreen(MediationAdListener listener) {
        // Expiry is checked at show time, so an ad that loaded but was invalidated later reports
        // EXPIRED through the given listener instead of showing.
        if (rewardedVideoAd.isAdInvalidated()) {
            listener.onAdFailedToShow(this, com.cleversolutions.ads.AdError.EXPIRED);
        } else {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        rewardedVideoAd.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (request != null) {
            request.onSuccess(this);
        }
        request = null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (request != null) {
            // Failures are translated by AdHelper.toAdError; for example, an SDK code of 2000,
            // which is unmapped, becomes a mediation error with code 0 and the SDK message.
            request.onFailure(AdHelper.toAdError(adError));
        }
        request = null;
    }

    @Override
    public void onAdClicked(Ad ad) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Only video completion grants the reward; a close without completion triggers
        // onAdDismissed alone.
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onUserEarnedReward(this);
        }
    }

    @Override
    public void onRewardedVideoClosed() {
        // The close event is reported as a dismissal, whether or not the reward was granted.
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }
}
