/*
 * Wraps one SDK banner view for the mediation layer. The constructor sizes the view and starts its
 * load at once, and the SDK then calls back into this object. The first load result is reported to
 * the request. Later click and impression events go to whatever listener the base class holds. The
 * same view instance is returned by createView and destroyed with the wrapper.
 */
package com.velvovik.adapters.facebook;

import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class BannerAdWrapper extends MediationAdBase
        implements AdListener, MediationBannerAd, MediationAdLoader {

    private final AdView adView;
    /**
     * Non-null only until the first load result arrives; clearing it lets the request see exactly
     * one success or failure.
     */
    private MediationBannerAdRequest request;

    public BannerAdWrapper(MediationBannerAdRequest request, AdSize fbSize) {
        super();
        this.request = request;
        ViewGroup.LayoutParams layoutParams = request.createAdaptiveAdLayout();
        // The adaptive layout keeps its own width but takes the pixel height of the closest
        // standard size for this context.
        layoutParams.height = request.getAdSize().findClosestSize().heightPixels(request.getContext());
        adView = new AdView(request.getContext(), request.getUnitId(), fbSize);
        adView.setLayoutParams(layoutParams);
        // Hints are applied before loadAd is called, so they are already on the view when loading
        // starts.
        AdHelper.applyMediationData(adView, request);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.getBidResponse())
                .build());
    }

    @Override
    public View createView(MediationBannerAdRequest request,
                           MediationAdListener listener) {
        return adView;
    }

    @Override
    public void destroy() {
        super.destroy();
        adView.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (request != null) {
            request.onSuccess(this);
        }
        // Cleared even when it was already null, so a repeated onAdLoaded or a later onError
        // reports nothing more.
        request = null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (request != null) {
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
}
