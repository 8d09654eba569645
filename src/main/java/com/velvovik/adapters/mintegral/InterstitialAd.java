/*
 * Loads and shows a full-screen interstitial through one of two SDK handlers, chosen in the
 * constructor. The bidding handler is used when the request carries a bid response, otherwise the
 * regular one, so until destroy exactly one handler field is set. onResourceLoadSuccess or
 * onResourceLoadFail reports the load result to the request, which is then cleared so only the
 * first result is sent. showScreen needs a finished load: it shows through the created handler if
 * that handler is ready. Later SDK callbacks report impression, show failure, click and dismissal
 * to the base listener, and destroy detaches this object from the handler.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.android.CAS;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public final class InterstitialAd extends MediationAdBase implements
        MediationScreenAd,
        MediationAdLoader,
        NewInterstitialListener {

    /**
     * Pending load request, cleared after the first load result is reported.
     */
    private MediationScreenAdRequest request;
    /**
     * At most one of handler and bidHandler is non-null; the choice depends on whether the request
     * had a bid response.
     */
    private MBNewInterstitialHandler handler;
    private MBBidNewInterstitialHandler bidHandler;

    public InterstitialAd(@NonNull MediationScreenAdRequest request) {
        super();
        this.request = request;
        if (request.getBidResponse() != null) {
            // The bid path sets revenue precision 1 and the regular path sets 2, the same pairing
            // NativeAdLoader applies to its bid and regular handlers.
            setRevenuePrecision(1);
            MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(
                    request.getContext(),
                    MintegralUtils.getPlacementId(request),
                    request.getUnitId()
            );
            // The listener and mute setting are applied before loading, so they are in place when
            // the load callbacks fire.
            handler.setInterstitialVideoListener(this);
            if (CAS.settings.getMutedAdSounds()) handler.playVideoMute(1);
            MintegralUtils.applyWatermark(request, handler);
            // Loads the given bid payload instead of asking for a new ad.
            handler.loadFromBid(request.getBidResponse());
            bidHandler = handler;
        } else {
            setRevenuePrecision(2);
            MBNewInterstitialHandler handler = new MBNewInterstitialHandler(
                    request.getContext(),
                    MintegralUtils.getPlacementId(request),
                    request.getUnitId()
            );
            handler.setInterstitialVideoListener(this);
            if (CAS.settings.getMutedAdSounds()) handler.playVideoMute(1);
            MintegralUtils.applyWatermark(request, handler);
            handler.load();
            this.handler = handler;
        }
    }

//<editor-fold desc="Show Ad Controller">
    @Override
    public void showScreen(@NonNull MediationAdListener listener) {
        // The whole show path is wrapped so that any SDK exception is reported as a show failure
        // through the listener rather than thrown to the caller.
        try {
            // A null activity selects the no-argument show overloads of either handler.
            Activity activity = listener.getContextService().getActivityOrNull();
            MBBidNewInterstitialHandler bidHandler = this.bidHandler;
            // Only one handler is ever created. If the bid handler exists but is not ready, the
            // regular handler is null, so the code falls through to NOT_READY.
            if (bidHandler != null && bidHandler.isBidReady()) {
                if (activity != null) {
                    bidHandler.showFromBid(activity);
                } else {
                    bidHandler.showFromBid();
                }
                return;
            }

            MBNewInterstitialHandler handler = this.handler;
            if (handler != null && handler.isReady()) {
                if (activity != null) {
                    handler.show(activity);
                } else {
                    handler.show();
                }
                return;
            }
            // Reached when neither handler exists (for example after destroy) or the one that
            // exists is not ready.
            listener.onAdFailedToShow(this, AdError.NOT_READY);

        } catch (Throwable e) {
            // The exception message may be null; it is passed to toAdError as is.
            listener.onAdFailedToShow(this, MintegralUtils.toAdError(e.getMessage()));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Fields are cleared before detaching, so a second destroy does nothing; each handler only
        // has this object removed as its listener.
        NonBidAdHandler handler = this.handler;
        if (handler != null) {
            this.handler = null;
            handler.setInterstitialVideoListener(null);
        }
        BidAdHandler bidHandler = this.bidHandler;
        if (bidHandler != null) {
            this.bidHandler = null;
            bidHandler.setInterstitialVideoListener(null);
        }
    }
//</editor-fold>

//<editor-fold desc="Load Listener">
    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {}

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // Prefers the bid handler's creative id and falls back to the regular handler when there
        // is no bid handler or its id is null. On the bid path a null id stays null, because the
        // regular handler field is null there.
        String creativeId;
        BidAdHandler handler = bidHandler;
        // The assignment inside the condition runs only when a bid handler exists, thanks to the
        // short-circuit ||.
        if (handler == null || (creativeId = handler.getCreativeIdWithUnitId()) == null) {
            NonBidAdHandler adHandler = this.handler;
            creativeId = adHandler != null ? adHandler.getCreativeIdWithUnitId() : null;
        }
        setCreativeId(creativeId);
        MediationScreenAdRequest request = this.request;
        if (request != null) {
            request.onSuccess(this);
        }
        // Cleared even when it was already null, so a repeat success or failure callback reports
        // nothing.
        this.request = null;
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String msg) {
        // Failure is reported only while the request is still pending, so at most one result
        // reaches the request.
        MediationAdRequest request = this.request;
        if (request != null) {
            request.onFailure(MintegralUtils.toAdError(msg));
        }
        this.request = null;
    }
//</editor-fold>

//<editor-fold desc="Show Listener">
    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        // SDK onAdShow is reported as an impression; onAdShowed is never sent for interstitials.
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String msg) {
        // Show failures go to the listener and leave the request and handlers untouched.
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdFailedToShow(this, MintegralUtils.toAdError(msg));
        }
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // The close callback's reward info is ignored; closing always reports a dismissal.
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    /**
     * Reward-close, video-complete and end-card callbacks produce no mediation events.
     */
    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {}

    @Override public void onVideoComplete(MBridgeIds mBridgeIds) {}
    @Override public void onEndcardShow(MBridgeIds mBridgeIds) {}
//</editor-fold>
}
