/*
 * Loads and shows a rewarded video through the ad SDK. It uses a bid handler when the request
 * carries a bid response and a plain handler otherwise. The constructor sets only one of the two
 * handler fields, and every later step checks both. Load callbacks answer the stored request once
 * and then clear it. Impression, click, reward, dismissal and show-failure events go to the
 * listener held by the base class, and destroy detaches this object from whichever handler exists.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.android.CAS;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MintegralRewardedAd extends MediationAdBase
        implements MediationScreenAd, MediationAdLoader, RewardVideoListener {

    /**
     * Load request. It becomes null after the first load result, so later load callbacks report
     * nothing.
     */
    private MediationScreenAdRequest request;
    @Nullable
    private MBRewardVideoHandler rewardHandler;
    @Nullable
    private MBBidRewardVideoHandler bidHandler;

    public MintegralRewardedAd(@NotNull MediationScreenAdRequest request) {
        this.request = request;

        // The placement comes from the format's native placement parameter, or from the plain
        // placement parameter if the first is absent; it may be null.
        String Placement = MintegralUtils.getPlacementId(request);
        if (request.getBidResponse() != null) {
            MBBidRewardVideoHandler mBBidRewardVideoHandler = new MBBidRewardVideoHandler(request.getContext(), Placement, request.getUnitId());
            mBBidRewardVideoHandler.setRewardVideoListener(this);
            // When the global muted-sound setting is on, the handler is told to play muted by
            // passing 1 to playVideoMute.
            if (CAS.settings.getMutedAdSounds()) {
                mBBidRewardVideoHandler.playVideoMute(1);
            }
            // Passes the request's watermark parameter, if present, to the handler as extra info
            // before loading starts.
            MintegralUtils.applyWatermark(request, mBBidRewardVideoHandler);
            mBBidRewardVideoHandler.loadFromBid(request.getBidResponse());
            bidHandler = mBBidRewardVideoHandler;
            // Returning here leaves the plain handler unset, so at most one of the two handler
            // fields is non-null.
            return;
        }

        MBRewardVideoHandler mBRewardVideoHandler = new MBRewardVideoHandler(request.getContext(), Placement, request.getUnitId());
        mBRewardVideoHandler.setRewardVideoListener(this);
        if (CAS.settings.getMutedAdSounds()) {
            mBRewardVideoHandler.playVideoMute(1);
        }
        MintegralUtils.applyWatermark(request, mBRewardVideoHandler);
        mBRewardVideoHandler.load();
        rewardHandler = mBRewardVideoHandler;
    }

    @Override
    public void destroy() {
        super.destroy();
        MBRewardVideoHandler mBRewardVideoHandler = rewardHandler;
        if (mBRewardVideoHandler != null) {
            rewardHandler = null;
            mBRewardVideoHandler.setRewardVideoListener(null);
        }
        MBBidRewardVideoHandler mBBidRewardVideoHandler = bidHandler;
        if (mBBidRewardVideoHandler != null) {
            bidHandler = null;
            mBBidRewardVideoHandler.setRewardVideoListener(null);
        }
    }

    @Override
    public void showScreen(
            @NotNull MediationAdListener context
    ) {
        try {
            // The activity is optional. Without one, each handler uses its no-argument show
            // variant.
            Activity activity = context.getContextService().getActivityOrNull();
            MBBidRewardVideoHandler mBBidRewardVideoHandler = bidHandler;
            // The bid handler is tried first, and only if it reports ready. Otherwise the plain
            // handler is tried, and if neither is ready the listener receives NOT_READY.
            if (mBBidRewardVideoHandler != null && mBBidRewardVideoHandler.isBidReady()) {
                if (activity != null) {
                    mBBidRewardVideoHandler.showFromBid(activity);
                } else {
                    mBBidRewardVideoHandler.showFromBid();
                }
                return;
            }

            MBRewardVideoHandler mBRewardVideoHandler = rewardHandler;
            if (mBRewardVideoHandler != null && mBRewardVideoHandler.isReady()) {
                if (activity != null) {
                    mBRewardVideoHandler.show(activity);
                } else {
                    mBRewardVideoHandler.show();
                }
                return;
            }

            AdError NOT_READY = AdError.NOT_READY;
            context.onAdFailedToShow(this, NOT_READY);
        } catch (Throwable e) {
            // Any exception thrown while showing becomes an ad error built from its message. A
            // null message maps to NO_FILL in toAdError.
            context.onAdFailedToShow(this, MintegralUtils.toAdError(e.getMessage()));
        }
    }

    /**
     * Load success is reported only once the video itself has loaded, in onVideoLoadSuccess.
     */
    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        String bidToken = null;

        // The creative id comes from the bid handler when it yields one, otherwise from the plain
        // handler. It stays null if neither returns a value.
        MBBidRewardVideoHandler bidHandler = this.bidHandler;
        if (bidHandler != null) {
            bidToken = bidHandler.getCreativeIdWithUnitId();
        }
        if (bidToken == null) {
            MBRewardVideoHandler mBRewardVideoHandler = rewardHandler;
            if (mBRewardVideoHandler != null) {
                bidToken = mBRewardVideoHandler.getCreativeIdWithUnitId();
            }
        }
        setCreativeId(bidToken);
        MediationScreenAdRequest request = this.request;
        if (request != null) {
            request.onSuccess(this);
        }
        this.request = null;
    }

    @Override
    public void onVideoLoadFail(
            MBridgeIds mBridgeIds,
            String error
    ) {
        MediationAdRequest request = this.request;
        if (request != null) {
            request.onFailure(MintegralUtils.toAdError(error));
        }
        this.request = null;
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onAdClose(
            MBridgeIds mBridgeIds,
            RewardInfo rewardInfo
    ) {
        // With no listener set, neither a reward nor a dismissal is reported.
        MediationAdListener listener = getListener();
        if (listener == null) {
            return;
        }
        // The reward is granted only for a complete view, and always before the dismissal event.
        if (rewardInfo.isCompleteView()) {
            listener.onUserEarnedReward(this);
        }
        listener.onAdDismissed(this);
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onShowFail(
            MBridgeIds mBridgeIds,
            String msg
    ) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdFailedToShow(this, MintegralUtils.toAdError(msg));
        }
    }

    @Override
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }
}
