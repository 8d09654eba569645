/*
 * Static helpers shared by the ad wrappers in this package. One turns an SDK load error into the
 * mediation error passed to a request's failure callback. The other attaches an optional mediation
 * string to an SDK ad before its load starts.
 */
package com.velvovik.adapters.facebook;

import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.cleversolutions.ads.AdError;
import com.facebook.ads.Ad;
import com.facebook.ads.ExtraHints;

public abstract class AdHelper {

    // Maps Meta Audience Network error codes to mediation errors.
    public static final AdError toAdError(final com.facebook.ads.AdError error) {
        // Codes 1000, 1001 and 7001 map to fixed constants. Code 7003 keeps the SDK message under
        // code 10, and every other code keeps it under code 0.
        switch (error.getErrorCode()) {
            case 1000:
                return AdError.NO_CONNECTION;
            case 1001:
                return AdError.NO_FILL;
            case 7001:
                return AdError.NOT_READY;
            case 7003:
                return new AdError(10, error.getErrorMessage());
            default:
                return new AdError(0, error.getErrorMessage());
        }
    }

    public static final void applyMediationData(final Ad ad, final MediationAdUnitRequest request) {
        // If the request has no such parameter, the ad gets no extra hints; any non-null value,
        // even an empty one, is passed through.
        String watermark = request.getStrParameter("meta_watermark");
        if (watermark != null) {
            ad.setExtraHints(new ExtraHints.Builder().mediationData(watermark).build());
        }
    }
}
