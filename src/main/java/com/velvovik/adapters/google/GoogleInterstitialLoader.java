/*
 * The constructor starts an interstitial load, with this object as the load callback. The outcome
 * becomes at most one success or failure on the mediation request. The request field acts as a
 * once-only flag: both callbacks read it and then clear it. On success, the loaded ad is wrapped
 * in a GoogleInterstitialAd and given the wrapper built from its response info, and only then
 * passed to onSuccess.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.AdBridgeHolder;
import com.velvovik.adapters.google.core.BridgeAdLoader;
import com.velvovik.adapters.google.core.GoogleAdapterHelper;
import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;

public final class GoogleInterstitialLoader extends InterstitialAdLoadCallback implements AdBridgeHolder, MediationAdLoader {

    private MediationScreenAdRequest request;
    private BridgeAdLoader adCallback;

    public GoogleInterstitialLoader(MediationScreenAdRequest request) {
        this.request = request;
        InterstitialAd.load(
                request.getContext(),
                request.getUnitId(),
                GoogleAdUtils.buildAdRequest(request, this),
                this);
    }

    @Override
    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        MediationScreenAdRequest request = this.request;
        if (request == null) return;
        // Cleared before the ad is built, so a repeated or late callback returns at the check
        // above.
        this.request = null;

        GoogleInterstitialAd ad = new GoogleInterstitialAd(interstitialAd);
        AdWrapper wrapper = GoogleAdapterHelper.instance
                .applyResponse(ad, this, interstitialAd.getResponseInfo(), request);
        // The wrapper is set before onSuccess, so the ad is complete when the mediation layer
        // first sees it.
        ad.setAdWrapper(wrapper);
        request.onSuccess(ad);
    }


    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        MediationAdRequest request = this.request;
        if (request != null) request.onFailure(GoogleAdUtils.toAdError(loadAdError));
        this.request = null;
    }

    @Override
    public BridgeAdLoader getBridgeLoader() {
        return adCallback;
    }

    @Override
    public void setBridgeLoader(BridgeAdLoader adCallback) {
        this.adCallback = adCallback;
    }
}
