/*
 * Adapts one SDK interstitial to the mediation screen-ad contract. Loading starts in the
 * constructor with this object as the SDK listener. The first load outcome goes to the pending
 * request, which is then dropped. Later, showScreen either shows the ad or reports expiry.
 * Display, click, impression and dismissal callbacks are forwarded to the base class's current
 * listener when one is set.
 */
package com.velvovik.adapters.facebook;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdWrapper extends MediationAdBase
        implements MediationScreenAd, MediationAdLoader, InterstitialAdListener {

    private final InterstitialAd interstitialAd;
    /**
     * Pending load request, set to null after the first onAdLoaded or onError so any later load
     * callback is ignored.
     */
    private MediationScreenAdRequest request;

    public InterstitialAdWrapper(MediationScreenAdRequest request) {
        super();
        interstitialAd = new InterstitialAd(request.getContext(), request.getUnitId());
        this.request = request;
        AdHelper.applyMediationData(interstitialAd, request);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.getBidResponse())
                .build());
    }

    @Override
    public void showScreen(MediationAdListener listener) {
        // An ad the SDK has invalidated is not shown. The failure goes to the listener passed in
        // here, not to getListener().
        if (interstitialAd.isAdInvalidated()) {
            listener.onAdFailedToShow(this, com.cleversolutions.ads.AdError.EXPIRED);
        } else {
            interstitialAd.show();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        interstitialAd.destroy();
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
            // Error codes are translated by AdHelper.toAdError; for example, SDK code 1001 reaches
            // the request as NO_FILL.
            request.onFailure(AdHelper.toAdError(adError));
        }
        request = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdShowed(this);
        }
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
    public void onInterstitialDismissed(Ad ad) {
        // The listener is read fresh on each callback, so events arriving after the base class
        // drops its listener are silently skipped.
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }
}
