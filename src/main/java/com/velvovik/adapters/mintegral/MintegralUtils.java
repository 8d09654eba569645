/*
 * Static helpers shared by the adapter's ad classes. They map ad SDK error messages to mediation
 * error values, read a request's placement parameter, and pass a watermark parameter to an SDK
 * handler as JSON extra info. Both the bid and rewarded ads call toAdError, and the rewarded ad
 * also calls the placement and watermark helpers.
 */
package com.velvovik.adapters.mintegral;

import android.util.Log;

import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.cleversolutions.ads.AdError;
import com.mbridge.msdk.out.BaseExtraInterfaceForHandler;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.StringUtils2;

public abstract class MintegralUtils {

    /**
     * A null message maps to NO_FILL. Exact messages are matched first, then substrings, and
     * anything else becomes a generic error with code 0 that carries the original message.
     */
    public static AdError toAdError(String msg) {
        if (msg == null) {
            return AdError.NO_FILL;
        }
        // A switch on a String compares with equals, so these cases match only the exact,
        // case-sensitive text.
        switch (msg) {
            case "no ads available":
            case "no ads available can show":
            case "no server ads available":
            case "no ads source":
            case "load no ad": {
                return AdError.NO_FILL;
            }

            case "init error":
            case "EXCEPTION_IV_RECALLNET_INVALIDATE": {
                return AdError.NOT_INITIALIZED;
            }

            case "EXCEPTION_APP_NOT_FOUND": {
                return new AdError(10, "The appId not registered");
            }
            case "unit not found app":
            case "EXCEPTION_UNIT_NOT_FOUND":
            case "EXCEPTION_UNIT_NOT_FOUND_IN_APP": {
                return new AdError(10, "The unitID not found for the App");
            }
            case "EXCEPTION_SIGN_ERROR": {
                return new AdError(10, "AppID and appKey do not match correctly");
            }
            case "EXCEPTION_UNIT_ADTYPE_ERROR": {
                return new AdError(10, "The ad type of the unitID is invalid");
            }
            case "EXCEPTION_UNIT_BIDDING_TYPE_ERROR": {
                return new AdError(10, "AdUnit created with wrong Bidding type");
            }
            case "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT": {
                return new AdError(10, "PlacementId is invalid");
            }
            case "EXCEPTION_RETURN_EMPTY": {
                return AdError.NO_FILL;
            }
            case "has no bid": {
                return AdError.NO_FILL;
            }
            case "APP ALREADY INSTALLED": {
                return new AdError(2, "App already installed");
            }
        }

        // The substring checks catch no-fill messages inside longer text. For example, "error:
        // load no ad" matches no case above but still returns NO_FILL here.
        if (StringUtils2.contains(msg, "no ads available can show", false)
                || StringUtils2.contains(msg, "no ads available", false)
                || StringUtils2.contains(msg, "no server ads available", false)
                || StringUtils2.contains(msg, "no ads source", false)
                || StringUtils2.contains(msg, "load no ad", false)) {
            return AdError.NO_FILL;
        }
        // A message containing "Network error", or one equal to "network exception" ignoring case,
        // maps to NO_CONNECTION.
        if (StringUtils2.contains(msg, "Network error", false)
                || "network exception".equalsIgnoreCase(msg)) {
            return AdError.NO_CONNECTION;
        }
        return new AdError(0, msg);
    }

    /**
     * Prefers the "<format>_native_placement" parameter and falls back to "<format>_placement". It
     * returns null if both are absent.
     */
    public static String getPlacementId(@NotNull MediationAdUnitRequest request) {
        String format = request.getFormat().getField();
        String placement = request.getStrParameter(format + "_native_placement");
        if (placement == null) {
            placement = request.getStrParameter(format + "_placement");
        }
        return placement;
    }

    public static void applyWatermark(
            @NotNull MediationAdUnitRequest request,
            @NotNull BaseExtraInterfaceForHandler handler
    ) {
        try {
            // Only a non-null parameter is applied. It is converted with toString and stored under
            // the "watermark" key.
            Object watermark = request.getParameter("google_watermark");
            if (watermark != null) {
                handler.setExtraInfo(new JSONObject().put("watermark", watermark.toString()));
            }
        } catch (Throwable e) {
            // Any failure, whether from the JSON put or from the handler, is written as debug
            // output at level 5 and not rethrown to the caller.
            DebugUnitKt.debug(request, "Failed to apply watermark " + Log.getStackTraceString(e), 5);
        }
    }
}
