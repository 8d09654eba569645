/*
 * Builds the JSON bid request for one ad network by overriding the section writers of
 * BidRequestBuilder, each appending fields to the shared JsonBuilder. The constructor resolves the
 * endpoint, app signature and publisher id from adapter init parameters, falling back to fixed
 * defaults. Every writer except writeVideo calls the base writer first and then adds its own
 * fields at the position where the builder is left. writeVideo and writeBannerFormat share the
 * static helpers fillImpDetails, fillBannerImp and writeScreenSize, and getCreativeId later reads
 * the stored bidResponse.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdapterInitRequest;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.mediation.bidding.BidResponse;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.AdFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Extensions;

public final class ChartboostBidSource extends BidRequestBuilder {

    /**
     * Credentials resolved once in the constructor and sent in the app section by writeApp.
     */
    public final String appId;
    public final String appSignature;
    public final String publisherId;

    public ChartboostBidSource(
            NetworkMediationInfo networkInfo,
            AdRequest2 request,
            AdapterInitRequest info
    ) {
        // A configured "endpoint" parameter overrides the built-in URL; the trailing 6 is passed
        // unchanged to the base builder.
        super(networkInfo, request,
                parameterOrDefault(info, "endpoint", "https://da.chartboost.com/auction/bidding/clearinvest"),
                6);

        appId = info.appId;
        // A missing signature becomes an empty string rather than null, so writeApp always has a
        // value for appsignature, while a missing publisher id falls back to a fixed placeholder
        // text.
        appSignature = parameterOrDefault(info, "signature", "");
        publisherId = parameterOrDefault(info, "publisherid", "YOUR_CHARTBOOST_PUBLISHER_ID");
    }

    // Returns the parameter as text, or the default when the parameter is missing.
    private static String parameterOrDefault(AdapterInitRequest info, String key, String defaultValue) {
        // Any non-null parameter is converted with toString, so non-string parameters are
        // accepted; an Integer 42, for example, yields "42".
        Object parameter = info.getParameter(key);
        String value;
        if (parameter != null) {
            value = parameter.toString();
        } else {
            value = null;
        }
        return value == null ? defaultValue : value;
    }

    @Override
    public final String getCreativeId() {
        // Walks bidResponse, then its JSON object, then "ext", then "impressionid", returning null
        // at the first missing level, so the id is null until a response has been stored; a
        // numeric impressionid comes back as its decimal text.
        BidResponse response = bidResponse;
        if (response == null) return null;
        JSONObject obj = response.getObj();
        if (obj == null) return null;
        JSONObject ext = obj.optJSONObject("ext");
        if (ext == null) return null;
        Object impressionId = ext.opt("impressionid");
        if (impressionId == null) return null;
        return impressionId.toString();
    }

    /**
     * Setting has no effect; getCreativeId always derives the value from the current bid response.
     */
    @Override
    public final void setCreativeId(String value) {
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        super.writeImpression(json);

        json.name("displaymanager")
                .value("Chartboost-Android-SDK");
        // The version is read from the SDK that mediation source 3 resolves to, so it follows
        // whatever SDK that entry reports.
        json.name("displaymanagerver")
                .value(MediationSource.GetSource(3).resolveSdk(true).getSDKVersion());
        json.name("clickbrowser").value(1);
    }

    @Override
    public final void writeVideo(JsonBuilder json) throws JSONException {
        // This writer does not call the base version; it writes instl, a banner object and a video
        // object into the same impression, and both carry the same rewarded or interstitial
        // placementtype taken from adRequest.adFormat.
        json.name("instl");
        json.value(1);
        boolean rewarded = adRequest.adFormat == AdFormat.REWARDED;
        boolean portrait = isPortrait();
        String placementType = rewarded ? "rewarded" : "interstitial";

        JsonBuilder banner = json.name("banner");
        banner.open(3, "{");

        // The banner's own size follows the current orientation, while the format array always
        // lists both sizes, landscape first and then portrait.
        writeScreenSize(portrait, banner);
        banner.name("format");
        banner.open(1, "[");
        banner.open(3, "{");
        writeScreenSize(false, banner);
        banner.close(3, 5, "}");
        banner.open(3, "{");
        writeScreenSize(true, banner);
        banner.close(3, 5, "}");
        banner.close(1, 2, "]");
        banner.name("topframe").value(1);
        // Adds pos 7 plus the shared mimes, btype and api lists to the banner.
        fillImpDetails(7, banner);
        JsonBuilder bannerBattr = banner.name("battr");
        bannerBattr.open(1, "[");
        bannerBattr.value(1);
        bannerBattr.value(2);
        bannerBattr.value(3);
        bannerBattr.value(4);
        bannerBattr.value(5);
        bannerBattr.value(8);
        bannerBattr.value(9);
        bannerBattr.value(10);
        bannerBattr.value(12);
        bannerBattr.value(14);
        bannerBattr.value(17);
        bannerBattr.close(1, 2, "]");
        JsonBuilder bannerExt = banner.name("ext");
        bannerExt.open(3, "{");
        bannerExt.name("placementtype").value(placementType);
        JsonBuilder playableOnly = bannerExt.name("playableonly");
        // Raw boolean value
        if (playableOnly.stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        playableOnly.beforeValue();
        playableOnly.out.append(false);
        bannerExt.close(3, 5, "}");
        banner.close(3, 5, "}");

        JsonBuilder video = json.name("video");
        video.open(3, "{");
        String[] mimes = {"video/mp4", "video/3gpp", "video/3gpp2", "video/x-m4v"};
        video.name("mimes");
        video.open(1, "[");
        for (String type : mimes) {
            video.value(type);
        }
        video.close(1, 2, "]");
        video.name("pos").value(7);
        video.name("placement").value(5);
        video.name("plcmt");
        video.value(3);
        // Rewarded video is sent with skip 0 and any other format with skip 1; skipmin and
        // skipafter are written in both cases.
        video.name("skip").value(rewarded ? 0 : 1);
        video.name("skipmin").value(0);
        video.name("skipafter").value(5);
        video.name("minduration").value(5);
        video.name("maxduration").value(61);
        video.name("maxbitrate").value(6000);
        video.name("linearity").value(1);
        video.name("boxingallowed").value(1);
        video.name("sequence").value(1);
        video.name("startdelay").value(1);
        JsonBuilder protocols = video.name("protocols");
        protocols.open(1, "[");
        protocols.value(2);
        protocols.value(3);
        protocols.value(7);
        protocols.value(11);
        protocols.value(13);
        protocols.value(15);
        protocols.value(5);
        protocols.value(6);
        protocols.value(8);
        protocols.value(12);
        protocols.value(14);
        protocols.value(16);
        protocols.close(1, 2, "]");
        JsonBuilder api = video.name("api");
        api.open(1, "[");
        api.value(7);
        api.close(1, 2, "]");
        JsonBuilder playbackMethod = video.name("playbackmethod");
        playbackMethod.open(1, "[");
        playbackMethod.value(1);
        playbackMethod.close(1, 2, "]");
        JsonBuilder delivery = video.name("delivery");
        delivery.open(1, "[");
        delivery.value(2);
        delivery.close(1, 2, "]");
        JsonBuilder videoBattr = video.name("battr");
        videoBattr.open(1, "[");
        videoBattr.value(1);
        videoBattr.value(2);
        videoBattr.value(3);
        videoBattr.value(4);
        videoBattr.value(5);
        videoBattr.value(8);
        videoBattr.value(9);
        videoBattr.value(10);
        videoBattr.value(12);
        videoBattr.value(13);
        videoBattr.value(14);
        videoBattr.value(17);
        // Only rewarded requests append 16, so the rewarded and interstitial video battr lists
        // differ by that one entry.
        if (rewarded) videoBattr.value(16);
        videoBattr.close(1, 2, "]");
        // The video dimensions follow the current orientation only; unlike the banner, no format
        // array is written.
        writeScreenSize(portrait, video);
        JsonBuilder videoExt = video.name("ext");
        videoExt.open(3, "{");
        videoExt.name("placementtype").value(placementType);
        videoExt.close(3, 5, "}");
        JsonBuilder companionType = video.name("companiontype");
        companionType.open(1, "[");
        companionType.value(1);
        companionType.value(2);
        companionType.close(1, 2, "]");
        JsonBuilder companionAds = video.name("companionad");
        companionAds.open(1, "[");
        // Two companion entries, ids "1" and "2", are written as full objects with identical
        // details and the same orientation.
        fillBannerImp("1", portrait, companionAds);
        fillBannerImp("2", portrait, companionAds);
        companionAds.close(1, 2, "]");

        video.close(3, 5, "}");
    }

    @Override
    public final void writeBlockedLists(JsonBuilder json) {
        // After the base blocked lists, a source object carrying omidpn is added at the level
        // where the base leaves the builder.
        super.writeBlockedLists(json);

        JsonBuilder source = json.name("source");
        source.open(3, "{");
        source.name("omidpn").value("Chartboost");
        source.close(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        super.writeUser(json);

        // buyeruid is written even when null, while the consent string is added only when GDPR
        // applies and a string is stored.
        json.name("buyeruid").value(buyerUid);
        PrivacySettings privacySettings = SdkServices.privacySettings;
        boolean GDPR = privacySettings.isAppliesGDPR();
        if (GDPR) {
            String consent = SdkServices.consentHolder.consent;
            if (consent != null) {
                json.name("consent").value(consent);
            }
        }

        JsonBuilder ext = json.name("ext");
        ext.open(3, "{");
        // ext.consent is numeric, 1 or 0 from the consent result for the value 33, and is left out
        // when GDPR does not apply or that result is null; ext itself is always written, possibly
        // empty.
        if (GDPR) {
            Boolean consent = privacySettings.hasConsent(33);
            if (consent != null) {
                ext.name("consent").value(consent.booleanValue() ? 1 : 0);
            }
        }
        ext.close(3, 5, "}");
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        super.writeApp(json);

        // appId is written three times: as the app id, as content.id and as ext.appid.
        json.name("id").value(appId);

        JsonBuilder content = json.name("content");
        content.open(3, "{");
        content.name("id").value(appId);
        String[] categories = SdkServices.deviceInfo.categories;
        // cat is written only for a non-null category array; an empty array still produces an
        // empty list.
        if (categories != null) {
            JsonBuilder categoryList = content.name("cat");
            categoryList.open(1, "[");
            for (String cat : categories) {
                categoryList.value(cat);
            }
            categoryList.close(1, 2, "]");
        }
        content.close(3, 5, "}");

        JsonBuilder publisher = json.name("publisher");
        publisher.open(3, "{");
        // Uses the constructor's publisher id, which may be the placeholder default; name is added
        // only when the app name is known.
        publisher.name("id").value(publisherId);
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        String appName = deviceInfo.appName;
        if (appName != null) {
            publisher.name("name").value(appName);
        }
        publisher.close(3, 5, "}");

        JsonBuilder ext = json.name("ext");
        ext.open(3, "{");
        ext.name("appid").value(appId);
        ext.name("appsignature").value(appSignature);
        // The package name comes from the Android application context, so the context service must
        // already hold an application.
        String packageName = SdkServices.contextService.getApplication().getApplicationContext().getPackageName();
        ext.name("package").value(packageName);
        // The platform reads one store name when the installer package equals a fixed store
        // package and "Google Play" in every other case, including a null installer.
        ext.name("platform").value(
                Extensions.areEqual(deviceInfo.installerPackage, "com.amazon.venezia") ? "Amazon" : "Google Play"
        );
        ext.close(3, 5, "}");
    }

    /**
     * Writes one object into an array the caller has already opened: the id, the shared details
     * with pos 7, a four-entry battr list and the screen size.
     */
    public static void fillBannerImp(String id, boolean portrait, JsonBuilder items) {
        items.open(3, "{");
        items.name("id").value(id);
        fillImpDetails(7, items);
        JsonBuilder battr = items.name("battr");
        battr.open(1, "[");
        battr.value(1);
        battr.value(2);
        battr.value(6);
        battr.value(7);
        battr.close(1, 2, "]");
        writeScreenSize(portrait, items);
        items.close(3, 5, "}");
    }

    /**
     * Writes pos from the argument plus fixed vcm, mimes, btype and api lists into the object that
     * is currently open; writeBannerFormat passes 1, and the interstitial banner and companion
     * entries pass 7.
     */
    public static void fillImpDetails(int placement, JsonBuilder dest) {
        dest.name("pos").value(placement);
        dest.name("vcm").value(1);
        JsonBuilder mimes = dest.name("mimes");
        mimes.open(1, "[");
        mimes.value("image/jpg");
        mimes.value("image/jpeg");
        mimes.value("image/gif");
        mimes.value("image/png");
        mimes.value("text/css");
        mimes.value("text/html");
        mimes.value("text/javascript");
        mimes.value("application/javascript");
        mimes.close(1, 2, "]");
        dest.name("btype");
        dest.open(1, "[");
        dest.value(4);
        dest.close(1, 2, "]");
        int[] apis = {3, 5, 6, 7};
        dest.name("api");
        dest.open(1, "[");
        for (int api : apis) {
            dest.value(api);
        }
        dest.close(1, 2, "]");
    }

    @Override
    public final void writeBannerFormat(MediationBannerAdRequest bannerSize, JsonBuilder json) throws JSONException {
        // The base size writer runs twice, once at banner level and once inside the single object
        // of the format array, so both carry the same dimensions from bannerSize.
        super.writeBannerFormat(bannerSize, json);

        json.name("format");
        json.open(1, "[");
        json.open(3, "{");
        super.writeBannerFormat(bannerSize, json);
        json.close(3, 5, "}");
        json.close(1, 2, "]");
        json.name("topframe").value(1);
        fillImpDetails(1, json);
        json.name("battr");
        json.open(1, "[");
        json.value(1);
        json.value(2);
        json.value(3);
        json.value(4);
        json.value(5);
        json.value(6);
        json.value(7);
        json.value(8);
        json.value(9);
        json.value(10);
        json.value(12);
        json.value(13);
        json.value(14);
        json.value(17);
        json.close(1, 2, "]");
        JsonBuilder ext = json.name("ext");
        ext.open(3, "{");
        // As in the interstitial banner, placementtype is set and playableonly is written as a raw
        // boolean false.
        ext.name("placementtype").value("banner");
        JsonBuilder playableOnly = ext.name("playableonly");
        // Raw boolean value
        if (playableOnly.stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        playableOnly.beforeValue();
        playableOnly.out.append(false);
        ext.close(3, 5, "}");
    }
}
