/*
 * Wraps a bidding ad source. It keeps an OpenRTB bid request built from the caller's request,
 * records the loaded ad's price as the request floor with a five-minute expiry, and settles the
 * auction either by loading content on a win or by sending a loss notice. The fields ad, price,
 * adapterId, state and expireTime come from the base class and are shared across calls. loadBid
 * starts a bid round, onAdLoadSuccess records its result, and loadAdContent or noticeLoss ends it.
 * isAdCached also drops a bid whose deadline has passed, reporting it as expired and lost.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.LoadContentError;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MainAdState;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationParameters;
import com.velvovik.mediation.core.MediationSingleAd;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

import java.text.NumberFormat;

import unnamed.StringMatcher;

public class BidAdWrapper extends BaseBidAd {
    public BidAdWrapper(NetworkMediationInfo info, AdRequest2 adRequest) {
        super(
                info,
                new OpenRtbBidRequest(adRequest.format, adRequest.casId)
        );

        // The base constructor stores the OpenRtbBidRequest as this.adRequest. The cast gets it
        // back so the caller's unit id, mediation info and adapter can be copied in before it is
        // attached to the caller's request.
        OpenRtbBidRequest bidRequest = (OpenRtbBidRequest) this.adRequest;
        bidRequest.unitId = adRequest.unitId;
        bidRequest.mediationInfo = adRequest.mediationInfo;
        bidRequest.adapter = adRequest.adapter;
        bidRequest.attachTo(adRequest);
    }

    @Override
    public final int getRevenuePrecision() {
        final MediationAd ad = this.ad;
        // Reports 0 when no ad is held.
        return ad != null ? ad.getRevenuePrecision() : 0;
    }

    @Override
    public final boolean isAdCached() {
        if (super.isAdCached()) {
            final long expireTime = this.expireTime;
            // An expireTime of 0 means no deadline was set, so the ad counts as cached. Otherwise
            // it counts as cached only until the deadline passes.
            if (expireTime == 0L || expireTime > System.currentTimeMillis()) {
                return true;
            }
            // Past the deadline, the listener is told the ad expired and a bid ad gets a loss
            // notice. reset then clears the state, so later calls see no cached ad.
            MediationAd ad = this.ad;
            if (ad != null) {
                final MediationAdListener listener = ad.getListener();
                if (listener != null) listener.onAdExpired(ad);

                if (ad instanceof MediationAdBid) {
                    try {
                        ((MediationAdBid) ad).noticeLoss(102, 0.0, 33);
                    } catch (Throwable e) {
                        DebugUnitKt.debug(this, "Notice loss on expire " + Log.getStackTraceString(e), 6);
                    }
                }
                reset();
            }
        }

        return false;
    }

    @Override
    public final void loadAdContent(
            MediationAdContentRequest adRequest,
            double price,
            int priceAccuracy
    ) {
        final MediationAd ad = this.ad;

        // Fails at once, without touching state, when the wrapper is locked or no ad has been
        // loaded.
        if (isLocked() || ad == null) {
            adRequest.onFailure(
                    new AdError(0, "Operation Load ad Content not applied")
            );
            return;
        }

        // 10: loading in progress
        this.state = 10;
        // Keeps the higher of the stored price and the offered clearing price, and updates
        // adapterId only when the offered one wins. For example, stored 1.5 and offered 2.0 gives
        // a price of 2.0, with the offered priceAccuracy as adapterId.
        if (this.price < price) {
            this.price = price;
            this.adapterId = priceAccuracy;
        } else {
            price = this.price;
        }

        // The local price now holds the larger of the two. If it is near zero, the price falls
        // back to 80% of the floor, so a floor of 2.0 gives 1.6.
        if (price < 0.0001) {
            this.price = this.adRequest.floor * 0.8;
        }

        // Log
        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            NumberFormat format = SdkServices.numberFormat;
            String desired = format.format(this.adRequest.floor);
            desired = "$" + desired;
            String clearPrice = format.format(this.price);
            clearPrice = "$" + clearPrice;
            String message = "Won notice " + desired + ", clearing price "
                    + clearPrice + " from "
                    + MediationSource.getAdapterById(this.adapterId).name;

            DebugUnitKt.debug(this, ad.getSourceName() + ": " + message, 3);
        }

        // The ad is detached before loading so that it is not reused. Only a MediationSingleAd is
        // kept, with state 11, and it is not reset afterwards.
        this.expireTime = 0L;
        this.ad = null;
        boolean delayedDispose = true;
        if (ad instanceof MediationSingleAd) {
            delayedDispose = false;
            // 11: single ad stays loaded
            this.state = 11;
            this.ad = ad;
        }

        ((AdRequest2) adRequest).mediationInfo = parameters;

        if (ad instanceof MediationAdBid) {
            // Add timeout to AdContentRequest
            int timeout = parameters.network.getSettings().getIntParameter("load_timeout", 50);
            timeout *= 1000;
            ((AdRequest2) adRequest).cancelJob();
            CASHandler.INSTANCE.post(timeout, (AdRequest2) adRequest);

            try {
                MediationAdLoader loader = ad instanceof MediationAdLoader ? (MediationAdLoader) ad : null;
                if (loader != null) {
                    final MediationAdLoadCallback listener = ((AdRequest2) adRequest).getLoadCallback();
                    if (listener != null) listener.onAdLoadBegin(adRequest, loader);
                }
                ((MediationAdBid) ad).loadAdContent(adRequest, this.price, this.adapterId);
            } catch (Throwable e) {
                // On an exception, the wrapper is reset, the error is reported and the request
                // fails, returning before the delayed reset below.
                reset();
                final LoadContentError error = new LoadContentError("Load ad content exception", e);
                reportError(error, false);
                adRequest.onFailure(error);
                return;
            }
        } else {
            ((AdRequest2) adRequest).onAdLoaded(ad, null);
        }

        // A non-single ad was handed to the request, so the wrapper's own state is cleared.
        if (delayedDispose) {
            reset();
        }
    }

    @Override
    public final void noticeLoss(int lostReason, double recommendPrice, int priceAccuracy) {
        final MediationAdBid ad = this.ad instanceof MediationAdBid
                ? (MediationAdBid) this.ad : null;
        // Only bid ads take loss notices; any other ad is ignored.
        if (ad == null) return;

        if (isLocked()) {
            DebugUnitKt.debug(this, "Operation Notice Loss not applied", 3);
            return;
        }

        // For reasons of 100 or more, the notice is skipped while the bid still has an unexpired
        // deadline.
        if (lostReason >= 100) {
            final long expireTime = this.expireTime;
            if (expireTime != 0L && expireTime >= System.currentTimeMillis()) return;
        }

        // Raises the stored price to the recommended one, keeping the larger, in the same way as
        // loadAdContent.
        if (this.price < recommendPrice) {
            this.price = recommendPrice;
            this.adapterId = priceAccuracy;
        }

        // Log
        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            String adapterName = MediationSource.getAdapterById(this.adapterId).name;
            NumberFormat format = SdkServices.numberFormat;
            String clearPrice = format.format(this.price);
            clearPrice = "$" + clearPrice;
            String message = "Loss notice reason " + lostReason +
                    ", won " + adapterName + ":" + clearPrice;
            DebugUnitKt.debug(this, ad.getSourceName() + ": " + message, 3);
        }

        // A failure in the ad's own loss handling is only logged, and reset still runs afterwards.
        try {
            ad.noticeLoss(lostReason, this.price, this.adapterId);
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Loss notice " + Log.getStackTraceString(e), 6);
        }
        reset();
    }

    @Override
    public void onAdLoadSuccess(
            MediationAdUnitRequest request,
            MediationAd mediationAd
    ) {
        // The ad's CPM becomes the request floor. A zero or negative value means no usable price,
        // so a predefined one is looked up.
        adRequest.floor = mediationAd.getCostPerMille();

        if (adRequest.floor <= 0.0) {
            final MainAdAdapter adapter = AdManager.findAdapter(request.getCasId());
            final MainAdState state = adapter != null ? adapter.state : null;

            if (state != null) {
                Float bid = null;
                int networkId = mediationAd.getSourceId();
                AdFormat format = request.getFormat();
                int index = 0;
                // Searches the settings' networks for the first entry whose network id matches the
                // ad's source and whose label matches "Bid". It takes the price at the same index
                // from this format's price table. A missing table or an out-of-range index gives
                // no price, and the search goes on.
                final int count = state.settings.networks.length;
                while (index < count) {
                    NetworkMediationInfo info = state.settings.networks[index];
                    if (info.network.id == networkId && StringMatcher.matches(info.label, "Bid", false)) {
                        float[] prices = state.settings.prices[format.getValue()];
                        bid = prices != null && index >= 0 && index < prices.length ? prices[index] : null;
                        if (bid != null) break;
                    }
                    index++;
                }

                if (bid != null) {
                    float price = bid.floatValue();
                    String msg = "Loaded encrypted price so used predefined value " + price;
                    if (DebugUnitKt.isDebugLogEnabled(this, 5)) {
                        DebugUnitKt.debug(this, mediationAd.getSourceName() + ": " + msg, 5);
                    }
                    // The predefined price replaces the ad's CPM and precision is set to 3. The
                    // cas_bid_unknown extra is set to 1, marking a price that did not come from
                    // the bid.
                    mediationAd.setCostPerMille(price);
                    mediationAd.setRevenuePrecision(3);
                    adRequest.floor = mediationAd.getCostPerMille();
                    MediationParameters extras = mediationAd.getExtras();
                    if (extras != null) {
                        extras.setParameter("cas_bid_unknown", 1);
                    }
                }
            }

            // If there is still no positive price after the lookup, the load fails with reason 9
            // and the base success handler is not called.
            if (adRequest.floor <= 0.0) {
                failWithReason(9);
                return;
            }
        }

        MediationAdBid bid = mediationAd instanceof MediationAdBid ? (MediationAdBid) mediationAd : null;
        String bidResponse = bid != null ? bid.getBidResponse() : null;
        // Stores the bid response, or "Not Used" when the ad is not a bid ad or returned no
        // response.
        adRequest.bidResponse = bidResponse != null ? bidResponse : "Not Used";
        // Gives the bid a deadline 300000 ms (five minutes) from now; isAdCached and noticeLoss
        // both check it.
        this.expireTime = System.currentTimeMillis() + 300000;
        super.onAdLoadSuccess(request, mediationAd);
    }

    @Override
    public final void setRevenuePrecision(int value) {
        MediationAd ad = this.ad;
        if (ad != null) ad.setRevenuePrecision(value);
    }

    @Override
    public final void reset() {
        // Clears the bid response, floor and expiry before the base class clears its own state.
        final AdRequest2 request = this.adRequest;
        request.bidResponse = null;
        request.floor = 0.0;
        this.expireTime = 0L;
        super.reset();
    }

    @Override
    public void loadBid(AdRequest2 request, String bidID, double floor) {
        OpenRtbBidRequest openBidRequest = (OpenRtbBidRequest) this.adRequest;
        openBidRequest.auctionId = bidID;
        openBidRequest.floor = floor;
        openBidRequest.bidResponse = null;

        // The auction id and floor are updated even while a load is running (state 10), but no new
        // load starts.
        if (state == 10) return;
        adapter = null;
        ad = null;

        state = 10;
        // Attaches to the caller's request and registers this wrapper as the load callback, so
        // onAdLoadSuccess gets the result. Only then is the adapter started.
        adRequest.attachTo(request);
        adRequest.setLoadCallback(this);
        adRequest.initializeAdapter();
    }
}
