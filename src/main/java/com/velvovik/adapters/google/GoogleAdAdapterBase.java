/*
 * Shared base for the banner and native Google loaders. The Google SDK gets this object as its
 * ad-event listener and its paid-event listener, and this class turns those callbacks into calls
 * on the mediation request or on the loaded ad. While a load is in flight, pendingRequest holds
 * the request and failures go to it. bindAd then swaps in the loaded ad and clears the request, so
 * later failures, clicks, impressions and paid events go to that ad instead. A subclass must call
 * bindAd before it reports success, so later events find adBase set.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.AdBridgeHolder;
import com.velvovik.adapters.google.core.BridgeAdLoader;
import com.velvovik.adapters.google.core.GoogleAdapterHelper;
import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import org.jetbrains.annotations.NotNull;

public abstract class GoogleAdAdapterBase extends AdListener implements OnPaidEventListener, AdBridgeHolder {

    /**
     * Non-null only while a load is in flight. bindAd clears it, and so does the first load
     * failure, so a second completion callback finds null.
     */
    private MediationAdUnitRequest pendingRequest;
    private AdWrapper wrapper;
    private MediationAdBase adBase;
    private BridgeAdLoader adContentHandler;

    public GoogleAdAdapterBase(MediationAdUnitRequest request) {
        this.pendingRequest = request;
    }

    public final AdWrapper getWrapper() {
        return wrapper;
    }

    public final MediationAdUnitRequest getPendingRequest() {
        return pendingRequest;
    }

    /**
     * The wrapper is built only when both the response info and the pending request exist;
     * otherwise wrapper becomes null. Clearing the request afterwards makes this a one-way change
     * from loading to loaded.
     */
    public final void bindAd(MediationAdBase ad, ResponseInfo responseInfo) {
        MediationAdUnitRequest request = this.pendingRequest;
        this.wrapper = responseInfo == null || request == null ? null :
                GoogleAdapterHelper.instance.applyResponse(ad, this, responseInfo, request);
        this.adBase = ad;
        this.pendingRequest = null;
    }

    @Override
    public void setBridgeLoader(BridgeAdLoader adContentHandler) {
        this.adContentHandler = adContentHandler;
    }

    @Override
    public BridgeAdLoader getBridgeLoader() {
        return adContentHandler;
    }

    @Override
    public final void onAdClicked() {
        if (adBase == null) return;
        MediationAdListener listener = adBase.getListener();
        if (listener != null) listener.onAdClicked(adBase);
    }

    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        // Before binding, the failure goes to the request, and only once. After binding, the same
        // callback reaches the ad's listener as a failure to show.
        MediationAdRequest request = pendingRequest;
        if (request != null) {
            pendingRequest = null;
            request.onFailure(GoogleAdUtils.toAdError(loadAdError));
        } else {
            MediationAdBase ad = this.adBase;
            if (ad != null) {
                MediationAdListener listener = ad.getListener();
                if (listener != null) listener.onAdFailedToShow(ad, GoogleAdUtils.toAdError(loadAdError));
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions and paid events that arrive before bindAd are dropped, because adBase is
        // still null.
        MediationAdBase ad = this.adBase;
        if (ad != null) GoogleAdUtils.reportImpression(ad, wrapper);
    }

    @Override
    public final void onPaidEvent(@NotNull AdValue adValue) {
        MediationAdBase ad = this.adBase;
        if (ad != null) GoogleAdUtils.reportPaidEvent(ad, adValue, wrapper);
    }
}
