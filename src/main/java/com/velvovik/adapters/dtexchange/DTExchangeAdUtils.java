/*
 * Shared helpers for the Inneractive SDK adapters. One turns an SDK error code into an AdError;
 * the other records an impression's creative id and price on an adapter, then notifies its
 * listener.
 */
package com.velvovik.adapters.dtexchange;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.cleversolutions.ads.AdError;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

import unnamed.Extensions;

public abstract class DTExchangeAdUtils {

    public static final AdError toAdError(InneractiveErrorCode code) {
        // A null code is treated as no fill. Configuration codes become code 10 with the code's
        // text, timeouts and connection errors become NO_CONNECTION, and unlisted codes become
        // code 0.
        if (code == null) return AdError.NO_FILL;

        switch (code) {
            case NO_FILL:
                return AdError.NO_FILL;
            case INVALID_INPUT:
            case UNKNOWN_APP_ID:
            case SPOT_DISABLED:
            case UNSUPPORTED_SPOT:
            case ERROR_CONFIGURATION_MISMATCH:
            case ERROR_CONFIGURATION_NO_SUCH_SPOT:
                return new AdError(10, code.toString());
            case CONNECTION_TIMEOUT:
            case CONNECTION_ERROR:
            case LOAD_TIMEOUT:
            case IN_FLIGHT_TIMEOUT:
                return AdError.NO_CONNECTION;
            case SDK_NOT_INITIALIZED:
            case SDK_NOT_INITIALIZED_OR_CONFIG_ERROR:
                return AdError.NOT_INITIALIZED;
            default:
                return new AdError(0, code.toString());
        }
    }

    public static final void reportImpression(MediationAd adapter,
                                              ImpressionData data) {
        String creativeId = data.getCreativeId();
        if (creativeId != null) {
            adapter.setCreativeId(creativeId);
        }
        ImpressionData.Pricing pricing = data.getPricing();
        // Price is set only for USD pricing, with precision 3; a value of 0.0025 becomes a cost
        // per mille of 2.5.
        if (pricing != null && Extensions.areEqual(pricing.getCurrency(), "USD")) {
            adapter.setRevenuePrecision(3);
            adapter.setCostPerMille(pricing.getValue() * 1000.0);
        }

        // The listener is called last, after the creative id and price are set.
        MediationAdListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAdImpression(adapter);
        }
    }
}
