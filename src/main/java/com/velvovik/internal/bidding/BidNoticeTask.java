/*
 * Carries an auction result (reason, winning price and source id) for a bidding unit and delivers
 * it through that unit when run. run sends the notice only if the unit currently holds a bid. A
 * send failure, or an HTTP result without a JSON body, is turned into a JSON object with an error
 * field. Every response is passed to response, which logs it at debug level.
 */
package com.velvovik.internal.bidding;

import com.velvovik.internal.http.HttpResult;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.bidding.AuctionNotice;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.mediation.core.MediationAd;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidNoticeTask extends AuctionNotice implements Runnable {

    public final BiddingUnit unit;

    public BidNoticeTask(BiddingUnit unit, double winPrice, int sourceId) {
        // This constructor always uses reason 0.
        super(0, winPrice, sourceId);
        this.unit = unit;
    }

    public BidNoticeTask(int reason, double winPrice, int sourceId, BiddingUnit unit) {
        super(reason, winPrice, sourceId);
        this.unit = unit;
    }

    @Override
    public MediationAd getAd() {
        return unit != null ? unit.getActiveAd() : null;
    }

    @Override
    public void onReceiveHttpResponse(HttpResult result) {
        try {
            JSONObject json = result.toJson();
            // When the result has no JSON body, an object holding the error text and status code
            // is logged instead.
            response(json != null
                    ? json
                    : new JSONObject().put("error", String.valueOf(result.error))
                    .put("code", result.statusCode));
        } catch (JSONException e) {
            // JSONException is checked, so sneakyThrow rethrows it unchanged without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void response(JSONObject response) {
        BiddingUnit unit = this.unit;
        if (unit != null && response != null && DebugUnitKt.isDebugLogEnabled(unit, 2)) {
            DebugUnitKt.debug(unit, "Notice response: " + response, 2);
        }
    }

    @Override
    public void run() {
        BiddingUnit unit = this.unit;
        if (unit != null) {
            deliverNotice(unit);
        }
    }

    public final void deliverNotice(BiddingUnit unit) {
        try {
            // The notice is sent only when the unit holds a bid. Any throwable is caught and
            // logged as an error response rather than propagated.
            if (unit.getBid() != null) {
                unit.sendNotice(this);
            }
        } catch (Throwable e) {
            try {
                response(new JSONObject().put("error", e.toString()));
            } catch (JSONException jsonError) {
                throw sneakyThrow(jsonError);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
