/*
 * Builds the JSON bid request for a second ad network on top of BidRequestBuilder, overriding the
 * impression, video, source, user, banner and app writers. The endpoint comes from the "endpoint"
 * adapter parameter with a built-in fallback, and the app id comes from the init request.
 * adRequest.adFormat decides rewarded versus interstitial in both writeVideo and
 * writeBlockedLists. writeImpression and writeBlockedLists look up the SDK version the same way,
 * and getMarkup returns the markup argument unchanged.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.bidding.BidJsonHelper2;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdapterInitRequest;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.mediation.bidding.BidResponse;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.AdFormat;

import org.json.JSONException;

import unnamed.ListUtils;
import unnamed.StringUtils;

public final class DisplayIoBidSource extends BidRequestBuilder {
    public final String appId;

    public DisplayIoBidSource(
            NetworkMediationInfo networkInfo,
            AdRequest2 request,
            AdapterInitRequest info
    ) {
        // The trailing 5 is passed unchanged to the base builder.
        super(networkInfo, request,
                endpointOrDefault(info.getParameter("endpoint")),
                5);

        appId = info.appId;
    }

    /**
     * A non-null parameter is used through toString; only a null parameter selects the built-in
     * endpoint.
     */
    private static String endpointOrDefault(Object parameter) {
        String endpoint;
        if (parameter != null) {
            endpoint = parameter.toString();
        } else {
            endpoint = null;
        }
        return endpoint == null ? "https://2529.display.io/ortb" : endpoint;
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        super.writeImpression(json);

        json.name("displaymanager");
        json.value("display.io SDK");
        // Uses entry 73 of MediationNetwork.entries when getOrNull returns one, otherwise
        // defaultNetwork; displaymanagerver is left out when that SDK reports a null version.
        MediationNetwork network = (MediationNetwork) ListUtils.getOrNull(73, MediationNetwork.entries);
        String omidpv = (network == null ? MediationNetwork.defaultNetwork : network)
                .resolveSdk(true).getSDKVersion();
        if (omidpv != null) {
            json.name("displaymanagerver");
            json.value(omidpv);
        }

        json.name("clickbrowser");
        json.value(0);
    }

    @Override
    public final void writeVideo(JsonBuilder json) {
        // Sizes are fixed rather than measured: the video is 360x640 in portrait and 640x360 in
        // landscape, and the banner is 320x480 or 480x320.
        boolean portrait = isPortrait();

        json.name("instl");
        json.value(1);

        json.name("video");
        json.open(3, "{");
        json.name("api");
        json.open(1, "[");
        json.value(7);
        json.close(1, 2, "]");
        json.name("mimes");
        json.open(1, "[");
        json.value("video/mp4");
        json.close(1, 2, "]");
        json.name("companiontype");
        json.open(1, "[");
        json.value(1);
        json.close(1, 2, "]");
        BidJsonHelper2.writePair(json, "pos", 7, "placement", 5);
        json.name("plcmt");
        json.value(3);
        BidJsonHelper2.writePair(json,
                "w", portrait ? 360 : 640,
                "h", portrait ? 640 : 360);

        // The video ext always holds both videotype and a numeric rewarded flag, for example
        // "rewarded" with 1, or "interstitial" with 0.
        boolean isRewarded = adRequest.adFormat == AdFormat.REWARDED;
        json.name("ext");
        json.open(3, "{");
        if (isRewarded) {
            json.name("videotype");
            json.value("rewarded");
            json.name("rewarded");
            json.value(1);
        } else {
            json.name("videotype");
            json.value("interstitial");
            json.name("rewarded");
            json.value(0);
        }
        json.close(3, 5, "}");
        // The first close ends video.ext and the second ends the video object, so the banner
        // becomes a sibling of video.
        json.close(3, 5, "}");

        json.name("banner");
        json.open(3, "{");
        int[] apis = {5, 6, 7};
        json.name("api");
        json.open(1, "[");
        for (int api : apis) {
            json.value(api);
        }
        json.close(1, 2, "]");
        BidJsonHelper2.writePair(json,
                "w", portrait ? 320 : 480,
                "h", portrait ? 480 : 320);
        json.name("pos");
        json.value(7);
        json.name("ext");
        json.open(3, "{");
        json.name("bannertype");
        json.value("interstitial");
        json.close(3, 5, "}");
        json.close(3, 5, "}");
    }

    @Override
    public final void writeBlockedLists(JsonBuilder json) {
        super.writeBlockedLists(json);

        // omidpn and omidpv sit inside source.ext here, using the same version lookup as
        // writeImpression.
        json.name("source");
        json.open(3, "{");
        json.name("ext");
        json.open(3, "{");
        json.name("omidpn");
        json.value("Displayio");
        MediationNetwork network = (MediationNetwork) ListUtils.getOrNull(73, MediationNetwork.entries);
        String omidpv = (network == null ? MediationNetwork.defaultNetwork : network)
                .resolveSdk(true).getSDKVersion();
        if (omidpv != null) {
            json.name("omidpv");
            json.value(omidpv);
        }
        json.close(3, 5, "}");
        json.close(3, 5, "}");

        // Only rewarded requests get this ext with placementType; interstitial requests write no
        // ext at this level.
        if (adRequest.adFormat == AdFormat.REWARDED) {
            json.name("ext");
            json.open(3, "{");
            json.name("placementType");
            json.value("rewarded");
            json.close(3, 5, "}");
        }
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        super.writeUser(json);

        // Null and empty buyer ids are both skipped, so an empty string never reaches the request.
        if (!StringUtils.isNullOrEmpty(this.buyerUid)) {
            String buyerUid = this.buyerUid;
            if (buyerUid != null) {
                json.name("buyeruid");
                json.value(buyerUid);
            }
        }

        // Consent is written whenever a string is stored, without checking whether GDPR applies.
        String consent = SdkServices.consentHolder.consent;
        if (consent != null) {
            json.name("consent");
            json.value(consent);
        }
    }

    @Override
    public final void writeBannerFormat(MediationBannerAdRequest bannerSize, JsonBuilder json) throws JSONException {
        super.writeBannerFormat(bannerSize, json);

        int[] apis = {5, 6, 7};
        json.name("api");
        json.open(1, "[");
        for (int api : apis) {
            json.value(api);
        }
        json.close(1, 2, "]");
        json.name("ext");
        json.open(3, "{");
        // Ad size id 2 is sent as "infeed"; every other id is sent as "banner".
        String bannerType = bannerSize.getAdSizeId() == 2 ? "infeed" : "banner";
        json.name("bannertype");
        json.value(bannerType);
        json.close(3, 5, "}");
    }

    @Override
    public final String getMarkup(BidResponse bid, String markup) {
        return markup;
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        super.writeApp(json);

        // The app id is written only when non-null.
        String appId = this.appId;
        if (appId != null) {
            json.name("id");
            json.value(appId);
        }

        json.name("publisher");
        json.open(3, "{");
        // publisher.id is the bundle id rather than a configured publisher id; each field is
        // skipped when its value is null.
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        String bundle = deviceInfo.bundleId;
        if (bundle != null) {
            json.name("id");
            json.value(bundle);
        }
        String appName = deviceInfo.appName;
        if (appName != null) {
            json.name("name");
            json.value(appName);
        }
        json.close(3, 5, "}");
    }
}
