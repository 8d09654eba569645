/*
 * Wraps a bid response as a full-screen interstitial or rewarded ad shown through an
 * InterstitialView. The constructor builds an AdConfiguration from the request format, the bid's
 * video flag and the request's mute setting. loadAdUI registers this object as the view's listener
 * and loads the bid, and showScreen later displays it on an activity. View events such as
 * impression, click, close and reward are forwarded to the mediation listener, while a load result
 * resolves adRequest once and then clears it.
 */
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;

import com.velvovik.adapters.exchange.api.data.AdType2;
import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.adapters.exchange.api.rendering.InterstitialView;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse2;
import com.velvovik.adapters.exchange.rendering.bidding.InterstitialAdCallback;
import com.velvovik.adapters.exchange.rendering.models.RenderSettings;
import com.velvovik.adapters.exchange.rendering.models.VideoLoadResult;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoaderUI;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.velvovik.sdk.AdFormat;

public final class ExchangeInterstitialAd extends MediationAdBase implements MediationScreenAd, MediationAdLoaderUI,
        InterstitialAdCallback {

    private final BidResponse2 bidData;
    private final InterstitialView interstitialView;
    private final AdConfiguration adConfig;
    /**
     * Pending load request; it is null before loadAdUI and after the first onLoaded or onError.
     */
    private MediationScreenAdRequest adRequest;

    public ExchangeInterstitialAd(MediationScreenAdRequest adRequest, BidResponse2 bid) throws AdException {
        this.bidData = bid;
        this.interstitialView = new InterstitialView(adRequest.getContext());
        this.adConfig = new AdConfiguration();
        // The ad is rewarded only when the request's format is REWARDED. Video bids load as VAST
        // and all other bids load as INTERSTITIAL.
        adConfig.setRewarded(adRequest.getFormat() == AdFormat.REWARDED);
        adConfig.setAdFormat(bid.isVideo ? AdType2.VAST : AdType2.INTERSTITIAL);
        adConfig.isMuted = adRequest.isStartVideoMuted();
    }

    @Override
    public void destroy() {
        super.destroy();
        interstitialView.destroy();
    }

    @Override
    public void loadAdUI(MediationAdUnitRequest request) {
        adRequest = request.forScreenAd();
        // The listener is set before loadAd so that the load callbacks reach this object.
        interstitialView.setInterstitialViewListener(this);
        interstitialView.setPubBackGroundOpacity(1f);
        interstitialView.loadAd(adConfig, bidData);
    }

    @Override
    public void showScreen(MediationAdListener listener) {
        // Nothing is shown when the listener supplies no activity.
        Activity activity = listener.requireUIContext(this);
        if (activity == null) return;
        interstitialView.adContainer.setActivity(activity);
        // Render settings are filled from the bid and the config at show time, and the video flag
        // then chooses between showVideo and a plain show.
        RenderSettings configurator = interstitialView.adController.getRenderSettings();
        configurator.isVideo = bidData.isVideo;
        configurator.isMuted = adConfig.isMuted;

        if (configurator.isVideo) {
            interstitialView.showVideo(activity, adConfig);
        } else {
            interstitialView.show(activity);
        }
    }

    @Override
    public void onImpression(InterstitialView view) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onClick(InterstitialView view) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onShown(InterstitialView view) {
        // ignored
    }

    @Override
    public void onClosed(InterstitialView view) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onRewardEarned(InterstitialView view) {
        // The reward is forwarded whenever the view reports it, whether or not the config was
        // marked as rewarded.
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onUserEarnedReward(this);
        }
    }

    @Override
    public void onError(InterstitialView view, AdException error) {
        // As in the banner wrapper, clearing adRequest makes a load result report only once.
        if (adRequest != null) {
            ExchangeAdErrors.failWithError(adRequest, error);
        }
        adRequest = null;
    }

    @Override
    public void onLoaded(InterstitialView view, VideoLoadResult result) {
        if (adRequest != null) {
            adRequest.onSuccess(this);
        }
        adRequest = null;
    }

}
