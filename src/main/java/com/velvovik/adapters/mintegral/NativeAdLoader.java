/*
 * Loads one native ad campaign and turns it into a MintegralNativeAd. This object is the SDK
 * native listener for loading and for later impression and click events. Nothing loads until run()
 * is invoked; run picks the bid or regular handler depending on whether the request has a bid
 * response. onAdLoaded builds the ad from the first campaign and sets its price, creative id and
 * revenue precision, then either starts an async icon or image download with the ad as callback or
 * calls the ad's loadSuccess directly. Load errors report failure and release the handler.
 */
package com.velvovik.adapters.mintegral;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

public final class NativeAdLoader implements
    MediationAdLoader,
    NativeListener.NativeAdListener,
    Runnable {

    /**
     * Only the handler matching the request's path is set. Both fields are passed to the ad so it
     * keeps access to the handler after loading.
     */
    private MBNativeHandler nativeHandler;
    private MBBidNativeHandler bidHandler;
    private MediationNativeAdRequest request;
    /**
     * The ad built by onAdLoaded; impression and click callbacks are routed through its listener
     * and are dropped while it is null.
     */
    private MintegralNativeAd campaignAd;

    public NativeAdLoader(@NonNull MediationNativeAdRequest request) {
        super();
        // Only stores the request; loading starts when run() is called.
        this.request = request;
    }

    @Override
    public void run() {
        MediationNativeAdRequest request = this.request;
        // A null request means a load result was already reported, so run does nothing.
        if (request == null) return;

        if (request.getBidResponse() != null) {
            loadBid(request);
        } else {
            loadNative(request);
        }
    }

    private void loadBid(MediationNativeAdRequest request) {
        Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(
                MintegralUtils.getPlacementId(request), request.getUnitId());
        // Asks for a single ad with video allowed; onAdLoaded uses only the first campaign.
        properties.put("ad_num", 1);
        properties.put("videoSupport", true);
        MBBidNativeHandler handler = new MBBidNativeHandler(properties, request.getContext());
        // Stored before loading so that onAdLoaded and onAdLoadError can read or release it.
        bidHandler = handler;
        MintegralUtils.applyWatermark(request, handler);
        handler.setAdListener(this);
        handler.bidLoad(request.getBidResponse());
    }

    private void loadNative(MediationNativeAdRequest request) {
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(
                MintegralUtils.getPlacementId(request), request.getUnitId());
        // Same properties as the bid path, but the load is made through MBNativeHandler.load()
        // without a bid payload.
        properties.put("ad_num", 1);
        properties.put("videoSupport", true);
        MBNativeHandler handler = new MBNativeHandler(properties, request.getContext());
        nativeHandler = handler;
        MintegralUtils.applyWatermark(request, handler);
        handler.setAdListener(this);
        handler.load();
    }

    @Override
    public void onAdLoadError(String msg) {
        // Also called directly for an empty campaign list. Reports the failure once, then releases
        // and clears whichever handler exists, using bidRelease for the bid handler.
        MediationAdRequest request = this.request;
        if (request != null) request.onFailure(MintegralUtils.toAdError(msg));
        this.request = null;
        MBNativeHandler handler1 = nativeHandler;
        if (handler1 != null) handler1.release();
        nativeHandler = null;
        MBBidNativeHandler handler2 = bidHandler;
        if (handler2 != null) handler2.bidRelease();
        bidHandler = null;
    }

    @Override
    public void onLoggingImpression(int adType) {
        MediationAdBase ad = campaignAd;
        if (ad != null) {
            MediationAdListener listener = ad.getListener();
            if (listener != null) listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdClick(Campaign campaign) {
        MediationAdBase ad = campaignAd;
        if (ad != null) {
            MediationAdListener listener = ad.getListener();
            if (listener != null) listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdFramesLoaded(List list) {}

    @Override
    public void onAdLoaded(List<Campaign> list, int type) {
        // A null or empty list is turned into a load error, which also releases the handlers.
        if (list == null || list.isEmpty()) {
            onAdLoadError("Loaded zero campaigns");
            return;
        }
        MediationNativeAdRequest request = this.request;
        // If the request was already used, the list is ignored; clearing it before the ad is built
        // makes any later onAdLoaded a no-op.
        if (request == null) return;

        this.request = null;
        Campaign campaign = list.get(0);
        MintegralNativeAd ad = new MintegralNativeAd(campaign, request, nativeHandler, bidHandler);
        // The request's floor is used as the ad's cost per mille.
        ad.setCostPerMille(request.getFloor());
        campaignAd = ad;

        // Only one handler exists per loader, so at most one branch runs: the bid path gets
        // precision 1 and the regular path gets precision 2.
        if (bidHandler != null) {
            ad.setCreativeId(bidHandler.getCreativeIdWithUnitId());
            ad.setRevenuePrecision(1);
        }
        if (nativeHandler != null) {
            ad.setCreativeId(nativeHandler.getCreativeIdWithUnitId());
            ad.setRevenuePrecision(2);
        }

        // The icon takes priority: an icon URI with no icon loaded sends the ad to the icon
        // download, and otherwise a missing media image is fetched. loadSuccess is called here
        // only when neither needs fetching. For example, with an icon URI and a media image URI
        // both unloaded, this method starts only the icon download.
        if (ad.getIconUri() != null && ad.getIcon() == null) {
            campaign.loadIconUrlAsyncWithBlock(ad);
        } else if (ad.getMediaImageUri() != null && ad.getMediaImage() == null) {
            campaign.loadImageUrlAsyncWithBlock(ad);
        } else {
            ad.loadSuccess(null, 2);
        }
    }
}
