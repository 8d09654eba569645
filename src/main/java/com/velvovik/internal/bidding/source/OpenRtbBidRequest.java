/*
 * Builds the outgoing bid request for one mediation network on top of BidRequestBuilder. The
 * constructor resolves the endpoint URL and keeps the app id from the init request. Each
 * overridden write method adds its section (impression, video and banner, user, banner format,
 * app, native) to the JsonBuilder it is given. Each writer must close exactly the objects and
 * arrays it opens, because later writers continue on the same builder. Endpoint choice and the
 * user, app and version fields read shared SdkServices and adapter state when they run.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.BidJsonHelper2;
import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdapterInitRequest;
import com.velvovik.internal.mediation.AdapterUtils;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.sdk.AdFormat;

import org.json.JSONException;

import unnamed.Extensions;

public final class OpenRtbBidRequest extends BidRequestBuilder {

    /**
     * Copied from the init request and may be null; writeImpression and writeApp then leave out
     * their app id keys.
     */
    public final String appId;

    public OpenRtbBidRequest(NetworkMediationInfo networkInfo, AdRequest2 request, AdapterInitRequest initRequest) {
        // The endpoint comes from a static helper because it has to be ready before the super
        // constructor runs; the trailing 5 is passed to the base builder unchanged.
        super(networkInfo, request, resolveEndpoint(networkInfo, request, initRequest), 5);
        this.appId = initRequest.appId;
    }

    /**
     * An explicit "endpoint" parameter wins and is returned as is. Otherwise a base host is
     * chosen: GDPR takes priority, then the region country code, with an unlisted or null code
     * falling to the default host. The "endpointid" parameter, or a fixed path when it is absent,
     * is then concatenated, so each base must keep its trailing slash. Example: no endpoint, GDPR
     * off, country "BR" and no endpointid give the second host followed by the fixed path.
     */
    private static String resolveEndpoint(NetworkMediationInfo info, AdRequest2 request, AdapterInitRequest initRequest) {
        Object parameter = initRequest.getParameter("endpoint");
        String endpoint = parameter != null ? parameter.toString() : null;
        if (endpoint != null) {
            return endpoint;
        }
        String base;
        if (SdkServices.privacy.isAppliesGDPR()) {
            base = "https://api.gov-static.tech/";
        } else {
            String countryCode = SdkServices.region.countryCode;
            // A switch on a null String throws NullPointerException, so a missing country code is
            // sent to the default host here instead.
            if (countryCode != null) {
                switch (countryCode) {
                    case "AR":
                    case "BR":
                    case "CA":
                    case "CL":
                    case "CO":
                    case "MX":
                    case "PE":
                    case "US":
                        base = "https://api.img-static.tech/";
                        break;
                    default:
                        base = "https://api.gov-img.site/";
                        break;
                }
            } else {
                base = "https://api.gov-img.site/";
            }
        }
        Object endpointIdParameter = initRequest.getParameter("endpointid");
        String endpointId = endpointIdParameter != null ? endpointIdParameter.toString() : null;
        return base.concat(endpointId == null ? "Ad/GetUniAdS2s?id=200117" : endpointId);
    }

    @Override
    public final void noticeLoss(int reason, double priceInCents, int winnerNetworkId) {
        // Loss reason 103 is reported to this network as 102; every other reason passes through
        // unchanged.
        if (reason == 103) reason = 102;
        super.noticeLoss(reason, priceInCents, winnerNetworkId);
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        // After the base impression fields come a fixed display manager name, the SDK version of
        // adapter 19 (only when it reports one), and an ext object holding the ad type and network
        // ids.
        super.writeImpression(json);
        json.key("displaymanager");
        json.value("bigo.sg");
        MediationSource source = AdapterUtils.getAdapterById(19);
        // The starting 1 survives only when the format is not an ad view and its value is 4. Ad
        // views give 2; values 1, 2 and 3 give 3, 4 and 12; any other value gives 0.
        int adType = 1;
        String version = source.getSdk(true).getSDKVersion();
        if (version != null) {
            json.key("displaymanagerver");
            json.value(version);
        }
        json.key("ext");
        json.open(3, "{");
        if (adRequest.format.isAdView()) {
            adType = 2;
        } else {
            int formatValue = adRequest.format.getValue();
            if (formatValue == 1) {
                adType = 3;
            } else if (formatValue == 2) {
                adType = 4;
            } else if (formatValue == 3) {
                adType = 12;
            } else if (formatValue != 4) {
                adType = 0;
            }
        }
        json.key("adtype");
        json.number(adType);
        json.key("networkids");
        // appid and placementid are each written only when non-null, so this object can be empty.
        json.open(3, "{");
        String appId = this.appId;
        if (appId != null) {
            json.key("appid");
            json.value(appId);
        }
        String placementId = adRequest.placementId;
        if (placementId != null) {
            json.key("placementid");
            json.value(placementId);
        }
        // The first close ends networkids and the second ends ext, matching the two opens above in
        // reverse order.
        json.close(3, 5, "}");
        json.close(3, 5, "}");
    }

    @Override
    public final void writeVideo(JsonBuilder json) {
        // Despite the name, this writes instl plus both a banner object and a video object. Only
        // format value 1 sets instl to 1; every other value writes 0.
        int adType = adRequest.format.getValue();
        json.key("instl");
        json.number(adType == 1 ? 1 : 0);

        // Orientation is read once and reused for all three screen size writes below.
        boolean isPortrait = isPortrait();
        json.key("banner");
        json.open(3, "{");
        {
            int[] banner = {1, 2, 5, 8, 9, 14, 17};
            json.key("battr");
            json.open(1, "[");
            for (int i : banner) {
                json.number(i);
            }
            json.close(1, 2, "]");
            json.key("btype");
            json.open(1, "[");
            // btype is always sent as an empty array.
            json.close(1, 2, "]");
            json.key("pos");
            json.number(7);
            // The screen size goes both directly on the banner and into the single entry of its
            // format array.
            writeScreenSize(isPortrait, json);
            json.key("format");
            json.open(1, "[");
            json.open(3, "{");
            writeScreenSize(isPortrait, json);
            json.close(3, 5, "}");
            json.close(1, 2, "]");
        }
        json.close(3, 5, "}");
        json.key("video");
        json.open(3, "{");

        String[] mimeTypes = {
                "video/mp4",
                "video/3gpp",
                "video/3gpp2",
                "video/x-m4v"};
        json.key("mimes");
        json.open(1, "[");
        for (String mimeType : mimeTypes) {
            json.value(mimeType);
        }
        json.close(1, 2, "]");
        // writeIntPairs writes two key and number pairs in one call; here the duration range is 5
        // to 60.
        BidJsonHelper2.writeIntPairs(json, "minduration", 5, "maxduration", 60);
        writeScreenSize(isPortrait, json);
        int[] companions = {1};
        json.key("companiontype");
        json.open(1, "[");
        for (int companion : companions) {
            json.number(companion);
        }
        json.close(1, 2, "]");
        int[] battr = {1, 2, 5, 8, 9, 14, 17};
        json.key("battr");
        json.open(1, "[");
        for (int i : battr) {
            json.number(i);
        }
        json.close(1, 2, "]");
        BidJsonHelper2.writeIntPairs(json, "pos", 7, "placement", 5);
        BidJsonHelper2.writeIntPairs(json, "plcmt", 3, "linearity", 1);
        json.key("startdelay");
        json.number(0);
        int[] playback = {1};
        json.key("playbackmethod");
        json.open(1, "[");
        for (int method : playback) {
            json.number(method);
        }
        json.close(1, 2, "]");

        // Skip settings are added for every format except REWARDED.
        if (adRequest.format != AdFormat.REWARDED) {
            BidJsonHelper2.writeIntPairs(json, "skipmin", 1, "skipafter", 5);
        }

        json.close(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        // buyeruid is added only when the inherited buyerUid is set. The ext object is always
        // written but holds consent only when GDPR applies.
        super.writeUser(json);
        String uid = buyerUid;
        if (uid != null) {
            json.key("buyeruid");
            json.value(uid);
        }
        json.key("ext");
        json.open(3, "{");
        PrivacySettings privacy = SdkServices.privacy;
        if (privacy.isAppliesGDPR()) {
            json.key("consent");
            // Only a result equal to Boolean.TRUE gives "1"; false or any other result gives "0".
            json.value(Extensions.equal(privacy.hasConsent(33), Boolean.TRUE) ? "1" : "0");
        }
        json.close(3, 5, "}");
    }

    @Override
    public final void writeBannerFormat(MediationBannerAdRequest request, JsonBuilder json) throws JSONException {
        // super.writeBannerFormat runs twice, so the primary size appears both directly on the
        // banner and as the first format entry. Adaptive or inline sizes add two more entries: a
        // fixed 300x50 and the ad size's own width and height.
        super.writeBannerFormat(request, json);
        json.key("format");
        json.open(1, "[");
        json.open(3, "{");
        super.writeBannerFormat(request, json);
        json.close(3, 5, "}");
        if (request.getAdSize().isAdaptive() || request.getAdSize().isInline()) {
            json.open(3, "{");
            json.key("w");
            json.number(300);
            json.key("h");
            json.number(50);
            json.close(3, 5, "}");
            json.open(3, "{");
            int size = request.getAdSize().getWidth();
            json.key("w");
            json.number(size);
            size = request.getAdSize().getHeight();
            json.key("h");
            json.number(size);
            json.close(3, 5, "}");
        }
        json.close(1, 2, "]");
        json.key("pos");
        json.number(5);
        int[] api = {3, 5, 7};
        json.key("api");
        json.open(1, "[");
        for (int value : api) {
            json.number(value);
        }
        json.close(1, 2, "]");

        int[] battr = {1, 2, 5, 8, 9, 14, 17};
        json.key("battr");
        json.open(1, "[");
        for (int i : battr) {
            json.number(i);
        }
        json.close(1, 2, "]");
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        // id is written only for a non-null appId. The publisher object is always written, and its
        // id and name are each added only when DeviceInfo has them, so it can be empty.
        super.writeApp(json);
        String appId = this.appId;
        if (appId != null) {
            json.key("id");
            json.value(appId);
        }
        json.key("publisher");
        json.open(3, "{");
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        String publisherId = deviceInfo.publisherId;
        if (publisherId != null) {
            json.key("id");
            json.value(publisherId);
        }
        String publisherName = deviceInfo.publisherName;
        if (publisherName != null) {
            json.key("name");
            json.value(publisherName);
        }
        json.close(3, 5, "}");
    }

    @Override
    public final void writeNativeFormat(MediationNativeAdRequest request, JsonBuilder json) {
        json.key("native");
        json.open(3, "{");
        json.key("ver");
        json.value("1.2");
        json.key("request");
        // The native request is written as a JSON string value rather than a nested object, so its
        // quotes end up escaped in the output. Its inner version matches the "ver" written just
        // above.
        json.value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}");
        // This battr list differs from the one used for banner and video.
        int[] battr = {8, 9, 10, 14};
        json.key("battr");
        json.open(1, "[");
        for (int i : battr) {
            json.number(i);
        }
        json.close(1, 2, "]");
        json.close(3, 5, "}");
    }

}
