/*
 * Runs one bid round with the ad SDK's bid manager. The constructor starts the bid, and the SDK
 * answers through onSuccessed or onFailed. A successful response then supplies a bid token, a
 * price and a creative id to the mediation layer. After the auction, the mediation layer calls
 * either loadAdContent, which sends a win notice and passes the placement to a content request, or
 * noticeLoss, which sends a loss notice and drops the response. Destroy clears both the pending
 * request and the response.
 */
package com.velvovik.adapters.mintegral;

import android.app.Application;

import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdBidRequest;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdError;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams;

import org.jetbrains.annotations.NotNull;

public final class MintegralBidAd extends MediationAdBase implements MediationAdBid, MediationAdLoader, BidListennning {

    private final String placementId;
    private final AdFormat format;
    private final Application context;
    /**
     * Set only by a successful bid. It is null before that, and again after a loss or destroy.
     */
    private BidResponsed bidResponse;
    /**
     * Pending bid request. Each callback clears it after answering, so the request is reported at
     * most once.
     */
    private MediationAdBidRequest bidRequest;

    public MintegralBidAd(
            @NotNull MediationAdBidRequest request,
            @NotNull CommonBidRequestParams params,
            String placementId
    ) {
        this.placementId = placementId;
        this.format = request.getFormat();
        this.context = request.getContext();
        bidRequest = request;

        BidManager manager = new BidManager(params);
        // The listener is attached before bid() is called, so any callback from the bid reaches
        // this object.
        manager.setBidListener(this);
        manager.bid();
    }

    @Override
    public String getBidResponse() {
        BidResponsed response = bidResponse;
        if (response != null) {
            return response.getBidToken();
        } else {
            return null;
        }
    }

    @Override
    public void loadAdContent(
            @NotNull MediationAdContentRequest request,
            double price,
            int priceAccuracy
    ) {
        BidResponsed bidResponse = this.bidResponse;
        if (bidResponse != null) {
            bidResponse.sendWinNotice(context);
        }

        // The key is the format field plus "_placement", which is the same key
        // MintegralUtils.getPlacementId falls back to.
        request.setParameter(format.getField() + "_placement", placementId);
        request.loadAdContent();
    }

    @Override
    public void noticeLoss(int reason, double bestPrice, int evenlyPrice) {
        // Reason 2 maps to a won-but-not-shown loss code. Every other reason is reported as a
        // price that was not the highest.
        BidLossCode code = reason == 2
                ? BidLossCode.bidWinButNotShow()
                : BidLossCode.bidPriceNotHighest();
        BidResponsed bidResponse = this.bidResponse;
        if (bidResponse != null) {
            bidResponse.sendLossNotice(context, code);
        }
        this.bidResponse = null;
    }

    @Override
    public void onFailed(String msg) {
        MediationAdRequest request = this.bidRequest;
        if (request != null) {
            request.onFailure(MintegralUtils.toAdError(msg));
        }
        bidRequest = null;
    }

    @Override
    public void onSuccessed(BidResponsed bidResponse) {
        MediationAdBidRequest request = this.bidRequest;
        if (request == null) {
            return;
        }
        // Cleared before answering, so any later callback hits the null check and returns without
        // reporting twice.
        bidRequest = null;
        if (bidResponse == null) {
            request.onFailure(new AdError(0, "Loaded null bid response"));
        } else {
            this.bidResponse = bidResponse;
            double cpm;
            try {
                String cpmString = bidResponse.getPrice();
                // A missing or non-numeric price throws and leaves the CPM at 0.0. For example,
                // "1.25" gives 1.25, while null or "abc" gives 0.0.
                cpm = Double.parseDouble(cpmString);
            } catch (Throwable ignored) {
                cpm = 0.0;
            }
            setCostPerMille(cpm);
            if (bidResponse instanceof BidResponsedEx) {
                setCreativeId(((BidResponsedEx) bidResponse).getCid());
            }
            setRevenuePrecision(1);
            request.onSuccess(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        bidResponse = null;
        bidRequest = null;
    }

}
