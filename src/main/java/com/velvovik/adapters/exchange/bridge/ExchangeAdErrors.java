/*
 * Maps exchange failure messages to mediation AdError values, and writes a loss value into a
 * request's loss-notification URL before a failure is reported. failWithError combines the two
 * steps: it first updates the request's "cas_loss_url" parameter, then passes the converted error
 * to request.onFailure. The banner and interstitial wrappers use it for their load errors.
 */
package com.velvovik.adapters.exchange.bridge;

import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.cleversolutions.ads.AdError;

import unnamed.StringOpsKt;
import unnamed.StringUtils;

public abstract class ExchangeAdErrors {

    /**
     * Substrings are checked in a fixed order and the first match wins, so a message containing
     * both "No bids" and "Timeout" becomes NO_FILL. A null message gives a code-0 error with no
     * text. Any other unmatched message keeps its text in a code-0 error.
     */
    public static final AdError toAdError(String errorMessage) {
        if (errorMessage == null) return new AdError(0);

        if (StringUtils.contains(errorMessage, "No bids", false)) {
            return AdError.NO_FILL;
        }
        if (StringUtils.contains(errorMessage, "Timeout", false)) {
            return AdError.TIMEOUT;
        }
        if (StringUtils.contains(errorMessage, "Network Error", false)
                || StringUtils.contains(errorMessage, "No internet", false)) {
            return AdError.NO_CONNECTION;
        }
        return new AdError(0, errorMessage);
    }

    /**
     * Only positive values are applied. Zero or a negative value leaves the parameter untouched,
     * and so does a request without the parameter. For example, 150 turns
     * "...loss=${AUCTION_LOSS}" into "...loss=150".
     */
    public static final void applyAuctionLossUrl(MediationAdUnitRequest request, int externalPrice) {
        if (externalPrice > 0) {
            String url = request.getStrParameter("cas_loss_url");
            if (url != null) {
                url = StringOpsKt.replace(url, "${AUCTION_LOSS}", String.valueOf(externalPrice));
                request.setParameter("cas_loss_url", url);
            }
        }
    }

    /**
     * The parameter is updated before onFailure runs, so anything that reads it from there sees
     * the substituted value.
     */
    public static final void failWithError(MediationAdUnitRequest request, AdException error) {
        ExchangeAdErrors.applyAuctionLossUrl(request, error.getLossReason());
        request.onFailure(ExchangeAdErrors.toAdError(error.getMessage()));
    }
}
