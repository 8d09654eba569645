/*
 * Builds an OpenRTB 2.x bid request as JSON for one ad request and adds the matching version
 * header to the HTTP request. buildRequestBody writes the fixed top-level fields, then calls
 * writeImpression, writeApp and writeUser for their objects. It writes regs and device inline from
 * the shared SDK services and ends with writeBlockedLists. Each write method appends keys into an
 * object the caller has already opened on the JsonBuilder, so subclasses can override these hooks
 * without managing brackets. Device, privacy, consent and targeting data are read from global
 * singletons at build time, so the body reflects their state at that moment.
 */
package com.velvovik.internal.bidding;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.consent.ConsentPreferences;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.TargetingOptions;
import com.cleversolutions.ads.android.CAS;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONException;

import unnamed.ListUtils;
import unnamed.ObjectUtils;
import unnamed.StringUtils;

public abstract class BidRequestBuilder extends BidAd {
    /**
     * Minor version of OpenRTB 2; for example, 5 gives the header value 2.5.
     */
    public final int openRtbVersion;

    public BidRequestBuilder(NetworkMediationInfo networkInfo, AdRequest2 request, String unitId, int openRtbVersion) {
        super(networkInfo, request, unitId);
        this.openRtbVersion = openRtbVersion;
    }

    /**
     * Compares the current display pixel dimensions; a square display counts as landscape.
     */
    public static boolean isPortrait() {
        DisplayMetrics displayMetrics = SdkServices.sdkContext.getApplication().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels < displayMetrics.heightPixels;
    }

    @Override
    public Request.Builder newRequestBuilder(String url) {
        Request.Builder builder = super.newRequestBuilder(url);
        builder.header("X-OpenRTB-Version", "2." + this.openRtbVersion);
        return builder;
    }

    /**
     * Hook for subclasses to add fields to regs.ext. It is called after gdpr and us_privacy are
     * written there and before that object is closed. Does nothing here.
     */
    public void writeRegsExt(JsonBuilder builder) {
    }

    public void writeApp(JsonBuilder builder) {
        Context context = SdkServices.sdkContext.getApplication().getApplicationContext();
        String packageName = context.getPackageName();
        builder.key("bundle").value(packageName);
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        String storeUrl = deviceInfo.storeUrl;
        if (storeUrl != null) {
            builder.key("storeurl").value(storeUrl);
        }
        // privacypolicy is always sent as 1.
        builder.key("privacypolicy").value(1);
        String appName = deviceInfo.appName;
        if (appName != null) {
            builder.key("name").value(appName);
        }
        builder.key("ver").value(deviceInfo.appVersion);
        Set<String> keywords = CAS.targetingOptions.getKeywords();
        if (keywords != null) {
            // Keywords are written as one joined string, not as a JSON array.
            builder.key("keywords").value(ListUtils.joinToString(keywords, null, null, null, null, 63));
        }
        String[] categories = deviceInfo.categories;
        if (categories != null) {
            // An empty categories array still writes the key with an empty list; only a null array
            // omits it.
            builder.key("cat").open(1, "[");
            for (String item : categories) {
                builder.value(item);
            }
            builder.close(1, 2, "]");
        }
    }

    /**
     * Each blocked list is written only when its set exists. A null set omits the key, while an
     * empty set writes an empty array.
     */
    public void writeBlockedLists(JsonBuilder builder) {
        HashSet<String> list;
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        if ((list = deviceInfo.blockedCategories) != null) {
            builder.key("bcat").open(1, "[");
            for (String item : list) {
                builder.value(item);
            }
            builder.close(1, 2, "]");
        }
        if ((list = deviceInfo.blockedAdvertisers) != null) {
            builder.key("badv").open(1, "[");
            for (String item : list) {
                builder.value(item);
            }
            builder.close(1, 2, "]");
        }
        if ((list = deviceInfo.blockedApps) != null) {
            builder.key("bapp").open(1, "[");
            for (String item : list) {
                builder.value(item);
            }
            builder.close(1, 2, "]");
        }
    }

    public void writeUser(JsonBuilder builder) throws JSONException {
        String userId = SdkServices.deviceInfo.getUserId();
        if (userId != null) {
            builder.key("id").value(userId);
        }
        // geo is always written, even when writeGeo adds no fields to it.
        builder.key("geo").open(3, "{");
        SdkServices.geoInfo.writeGeo(builder);
        builder.close(3, 5, "}");

        TargetingOptions targetingOptions = CAS.targetingOptions;
        // Gender codes other than 1 and 2 write no gender key.
        switch (targetingOptions.getGender()) {
            case 1:
                builder.key("gender").value("M");
                break;
            case 2:
                builder.key("gender").value("F");
                break;
        }

        // An age of zero or less writes no yob.
        if (targetingOptions.getAge() > 0) {
            try {
                // Year of birth is the current year minus the age, so an age of 30 gives the
                // current year minus 30.
                int year = Calendar.getInstance().get(Calendar.YEAR) - targetingOptions.getAge();
                builder.key("yob").value(year);
            } catch (Throwable throwable) {
                DebugUnitKt.debug(this, "Calculate User year of birth failed " + Log.getStackTraceString(throwable), 6);
            }
        }
    }

    /**
     * Final, so the section order stays fixed and subclasses customise only through the write
     * hooks. Returns the accumulated JSON text after every opened object and array has been
     * closed.
     */
    @Override
    public final String buildRequestBody() throws JSONException {
        JsonBuilder openRtb = new JsonBuilder();
        openRtb.open(3, "{");
        openRtb.key("id").value(this.auctionId);
        // Under OpenRTB, at 1 requests a first-price auction. tmax gives 4000 ms for the exchange
        // to answer, and USD is the only currency offered.
        openRtb.key("at").value(1);
        openRtb.key("tmax").value(4000);
        openRtb.key("cur").open(1, "[")
                .value("USD")
                .close(1, 2, "]");
        if (SdkServices.isTestMode()) {
            openRtb.key("test").value(1);
        }

        // imp holds exactly one impression object.
        openRtb.key("imp").open(1, "[");
        openRtb.open(3, "{");
        writeImpression(openRtb);
        openRtb.close(3, 5, "}");
        openRtb.close(1, 2, "]");

        openRtb.key("app").open(3, "{");
        writeApp(openRtb);
        openRtb.close(3, 5, "}");

        openRtb.key("user").open(3, "{");
        writeUser(openRtb);
        openRtb.close(3, 5, "}");

        openRtb.key("regs").open(3, "{");

        PrivacySettings privacySettings = SdkServices.privacySettings;
        // coppa is omitted when the setting is unknown (null); otherwise it is sent as 1 or 0.
        Boolean coppaFlag = privacySettings.isAppliesCOPPA();
        if (coppaFlag != null) {
            openRtb.key("coppa").value(coppaFlag ? 1 : 0);
        }
        // gdpr is always written as 1 or 0, and the same value is repeated in regs.ext.
        int gdpr = privacySettings.isAppliesGDPR() ? 1 : 0;
        openRtb.key("gdpr").value(gdpr);

        ConsentPreferences preferences = SdkServices.consentPreferences;
        String gppString = preferences.gppString;
        if (gppString != null) {
            openRtb.key("gpp").value(gppString);
            int[] activeSections = preferences.gppSectionIds;
            // Section ids are written only when a gpp string exists and the id array is non-empty.
            if (activeSections != null && activeSections.length != 0) {
                openRtb.key("gpp_sid").open(1, "[");
                for (int id : activeSections) {
                    openRtb.value(id);
                }
                openRtb.close(1, 2, "]");
            }
        }
        // us_privacy is sent only when it applies and the string is non-null, both in regs and
        // again in regs.ext.
        String usPrivacy = privacySettings.isAppliesUSPrivacy() ? privacySettings.getUSPrivacyString() : null;
        if (usPrivacy != null) {
            openRtb.key("us_privacy").value(usPrivacy);
        }

        openRtb
                .key("ext").open(3, "{")
                .key("gdpr").value(gdpr);
        if (usPrivacy != null) {
            openRtb.key("us_privacy").value(usPrivacy);
        }
        writeRegsExt(openRtb);
        // The first close ends regs.ext and the second ends regs.
        openRtb
                .close(3, 5, "}")
                .close(3, 5, "}");

        DeviceInfo deviceInfo = SdkServices.deviceInfo;

        openRtb.key("device").open(3, "{");

        openRtb.key("geo").open(3, "{");
        SdkServices.geoInfo.writeGeo(openRtb);
        openRtb.close(3, 5, "}");

        openRtb.key("ua").value((Object) deviceInfo.userAgent);
        openRtb.key("dnt").value(0);
        // lmt is 0 only when attStatus equals 3; every other status sends 1.
        openRtb.key("lmt").value(deviceInfo.attStatus == 3 ? 0 : 1);
        openRtb.key("js").value(1);

        String ip = deviceInfo.ip;
        if (ip != null) {
            openRtb.key("ip").value(ip);
        }
        String ipv6 = deviceInfo.ipv6;
        if (ipv6 != null) {
            openRtb.key("ipv6").value(ipv6);
        }
        if (privacySettings.isAdTrackingAllowed()) {
            // The first consent flag decides whether the advertising id may be sent
            String vendorConsents = preferences.purposeConsents;
            Character c = vendorConsents != null ? StringUtils.getOrNull(vendorConsents, 0) : null;

            // A consent string starting with '1' lets ifa be sent, while one starting with '0'
            // blocks it. A null or empty string, or any other first character, leaves consent
            // null, and ifa is then sent only when GDPR does not apply. All of this is skipped
            // when ad tracking is not allowed.
            Boolean consent = null;
            if (c != null && c == '1') {
                consent = Boolean.TRUE;
            } else if (c != null && c == '0') {
                consent = Boolean.FALSE;
            }

            if (ObjectUtils.areEqual(consent, Boolean.TRUE)
                    || (consent == null && !privacySettings.isAppliesGDPR())) {
                String ifa = deviceInfo.ifa;
                if (ifa != null) {
                    openRtb.key("ifa").value(ifa);
                }
            }
        }
        openRtb.key("devicetype").value(deviceInfo.deviceType);
        openRtb.key("make").value(Build.MANUFACTURER);
        openRtb.key("model").value(Build.MODEL);
        openRtb.key("os").value("Android");
        openRtb.key("osv").value(Build.VERSION.RELEASE);
        openRtb.key("language").value(Locale.getDefault().getLanguage());

        openRtb.key("carrier").value(deviceInfo.carrier);
        String mccmnc = deviceInfo.mccmnc;
        if (mccmnc != null) {
            openRtb.key("mccmnc").value(mccmnc);
        }

        openRtb.key("connectiontype").value(SdkServices.connectivity.getConnectionType());
        openRtb.key("hwv").value(Build.DEVICE);


        DisplayMetrics display = SdkServices.sdkContext.getApplication().getResources().getDisplayMetrics();
        openRtb.key("w").value(display.widthPixels);
        openRtb.key("h").value(display.heightPixels);
        // pxratio is the display density, for example 2.0 on a 320 dpi screen.
        openRtb.key("pxratio").value(Float.valueOf(display.density));
        openRtb.key("ppi").value(display.densityDpi);

        openRtb.key("ext").open(3, "{");
        // The app set id fills both ifv and appsetid. When it is null, device.ext is written
        // empty.
        String appSetId = deviceInfo.appSetId;
        if (appSetId != null) {
            openRtb.key("ifv").value(appSetId);
            openRtb.key("appsetid").value(appSetId);
            openRtb.key("appsetidscope").value(deviceInfo.appSetIdScope);
        }
        openRtb.close(3, 5, "}");

        // This closes device; the blocked lists then go at the top level before the root object is
        // closed.
        openRtb.close(3, 5, "}");
        writeBlockedLists(openRtb);
        openRtb.close(3, 5, "}");

        return openRtb.builder.toString();
    }

    public void writeImpression(JsonBuilder builder) throws JSONException {
        // The impression id reuses the auction id, and tagid is the request's unit id; each is
        // skipped when null.
        if (auctionId != null) {
            builder.key("id").value(auctionId);
        }
        if (request.unitId != null) {
            builder.key("tagid").value(request.unitId);
        }

        double bidFloor = getFloorPrice();
        // The floor comes from getFloorPrice and is always declared in USD.
        builder.key("bidfloor").value(bidFloor);
        builder.key("bidfloorcur").value("USD");
        BidJsonHelper2.writeIntPair(builder, "secure", SdkServices.deviceInfo.secureFlag,
                "exp", 14400);

        int rewarded = request.format == AdFormat.REWARDED ? 1 : 0;
        builder.key("rwdd").value(rewarded);
        // Ad-view formats write a banner object, and NATIVE writes a native object. Every other
        // format, including rewarded, falls through to writeVideo, which marks the impression as
        // interstitial.
        if (request.format.isAdView()) {
            builder.key("instl").value(0);
            builder.key("banner").open(3, "{");
            // The cast relies on an ad-view request being a MediationBannerAdRequest.
            writeBannerFormat((MediationBannerAdRequest) request, builder);
            builder.close(3, 5, "}");
        } else if (request.format == AdFormat.NATIVE) {
            builder.key("instl").value(0);
            writeNativeFormat((MediationNativeAdRequest) request, builder);
        } else {
            writeVideo(builder);
        }
    }

    public void writeVideo(JsonBuilder builder) throws JSONException {
        builder.key("instl").value(1);
        builder.key("video").open(3, "{");
        String[] mimes = new String[]{
                "video/mp4",
                "video/3gpp",
        };
        builder.key("mimes").open(1, "[");
        for (String mime : mimes) {
            builder.value(mime);
        }
        builder.close(1, 2, "]");
        BidJsonHelper2.writeIntPair(builder, "pos", 7, "placement", 5);
        BidJsonHelper2.writeIntPair(builder, "plcmt", 3, "minduration", 5);
        BidJsonHelper2.writeIntPair(builder, "maxduration", 61, "linearity", 1);
        // Rewarded video is made unskippable only when ad tracking is not allowed. Otherwise skip
        // is enabled after 5 seconds.
        if (request.format == AdFormat.REWARDED && !SdkServices.privacySettings.isAdTrackingAllowed()) {
            builder.key("skip").value(0);
        } else {
            BidJsonHelper2.writeIntPair(builder, "skip", 1, "skipafter", 5);
        }
        builder.close(3, 5, "}");
    }

    public static void writeScreenSize(boolean portrait, JsonBuilder builder) {
        int deviceType = SdkServices.deviceInfo.deviceType;

        int h, w;
        // Device types 1 and 4 use 320x480, and all others use 768x1024. In landscape the width
        // and height swap, so a type-1 device writes w 480 and h 320.
        if (deviceType != 1 && deviceType != 4) {
            w = 768;
            h = 1024;
        } else {
            w = 320;
            h = 480;
        }

        if (portrait) {
            BidJsonHelper2.writeIntPair(builder, "w", w, "h", h);
        } else {
            BidJsonHelper2.writeIntPair(builder, "w", h, "h", w);
        }
    }

    public void writeBannerFormat(MediationBannerAdRequest request, JsonBuilder builder) throws JSONException {
        int sizeId = request.getAdSizeId();
        // Size ids 0, 1 and 2 are sent as the fixed sizes 320x50, 728x90 and 300x250. Any other id
        // sends the request's own size, for example an adaptive 360x70 banner.
        switch (sizeId) {
            case 0:
                BidJsonHelper2.writeIntPair(builder, "w", 320, "h", 50);
                break;
            case 1:
                BidJsonHelper2.writeIntPair(builder, "w", 728, "h", 90);
                break;
            case 2:
                BidJsonHelper2.writeIntPair(builder, "w", 300, "h", 250);
                break;
            default:
                int adWidth = request.getAdSize().getWidth();
                builder.key("w").value(adWidth);
                int adHeight = request.getAdSize().getHeight();
                builder.key("h").value(adHeight);
        }
    }

    public void writeNativeFormat(MediationNativeAdRequest request, JsonBuilder builder) {
        builder.key("native").open(3, "{");
        // The native request is sent as a string holding a nested JSON document, not as an object.
        // It asks for a title, two images, several data fields and one video asset.
        builder.key("request").value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}");
        builder.key("ver").value("1.2");
        builder.close(3, 5, "}");
    }
}
