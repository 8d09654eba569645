/*
 * Receives InMobi banner callbacks and turns them into calls on a mediation request and on the
 * ad's listener. The request field acts as a one-shot: the first load success or failure reports
 * to it and clears it, so later callbacks cannot report a second result. The ad field starts as
 * the loader passed to setAd and is replaced by an InMobiBannerAd on load success. Displayed,
 * impression, click and dismiss events go to whatever listener that ad has at the time. setRequest
 * can install a fresh request, which re-arms result reporting.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public final class InMobiBannerListener extends BannerAdEventListener {

    /**
     * Pending request; null once a result has been delivered or before one is set.
     */
    private MediationBannerAdRequest request;
    /**
     * Ad whose listener receives display, impression, click and dismiss events; while it is null
     * those events are dropped.
     */
    private MediationAd ad;

    @Override
    public void onAdLoadSucceeded(InMobiBanner banner,
            AdMetaInfo info) {
        MediationBannerAdRequest request = this.request;
        if (request == null) {
            return;
        }
        // Cleared before onSuccess, so any success or failure callback arriving afterwards finds
        // no request.
        this.request = null;

        // The live banner is wrapped in a new ad object, which replaces the loader as the event
        // target.
        InMobiBannerAd ad = new InMobiBannerAd(banner);
        InMobiAdHelper.applyMetaInfo(info, ad, request);
        this.ad = ad;

        request.onSuccess(ad);
    }

    @Override
    public void onAdFetchSuccessful(InMobiBanner banner,
            AdMetaInfo info) {
        // When the helper returns true, the request and the ad are both cleared, which stops
        // further result and event forwarding.
        if (InMobiAdHelper.handleFetchSuccess(info, ad, request)) {
            request = null;
            ad = null;
        }
    }

    /**
     * A load failure is handled exactly like a fetch failure.
     */
    @Override
    public void onAdLoadFailed(InMobiBanner banner,
            InMobiAdRequestStatus status) {
        onAdFetchFailed(banner, status);
    }

    @Override
    public void onAdFetchFailed(InMobiBanner banner,
            InMobiAdRequestStatus status) {
        // The failure is reported at most once; clearing the ad as well drops any later display or
        // click events.
        if (request != null) {
            request.onFailure(InMobiAdHelper.toAdError(status));
        }
        request = null;
        ad = null;
    }

    @Override
    public void onAdImpression(InMobiBanner banner) {
        MediationAd ad = this.ad;
        MediationAdListener listener;
        if (ad != null && (listener = ad.getListener()) != null) {
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdDismissed(InMobiBanner banner) {
        MediationAd ad = this.ad;
        MediationAdListener listener;
        if (ad != null && (listener = ad.getListener()) != null) {
            listener.onAdDismissed(ad);
        }
    }

    @Override
    public void onAdClicked(InMobiBanner banner,
            Map<Object, ? extends Object> params) {
        MediationAd ad = this.ad;
        MediationAdListener listener;
        if (ad != null && (listener = ad.getListener()) != null) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdDisplayed(InMobiBanner banner) {
        MediationAd ad = this.ad;
        MediationAdListener listener;
        if (ad != null && (listener = ad.getListener()) != null) {
            listener.onAdShowed(ad);
        }
    }

    /**
     * Replaces the pending request, so the next success or failure is reported to this one.
     */
    public final void setRequest(MediationBannerAdRequest request) {
        this.request = request;
    }

    public final void setAd(MediationAd ad) {
        this.ad = ad;
    }
}
