/*
 * Builds the pieces of an OpenRTB-style JSON bid request for one ad placement and decides how that
 * placement's ad is loaded. Each builder writes into a JSONStringer that the caller passes along,
 * reading device, privacy and consent state from SdkServices and user targeting from
 * CAS.targetingOptions. createBody opens the root object and is the only method that creates a
 * stringer for the whole request. createImp, createApp and createUser open objects they do not
 * close, and endImp closes only what createImp opened, so the caller must close every open object
 * in nesting order before the JSON is complete.
 */
package com.velvovik.internal.bidding;

import android.location.Location;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.bidding.BidRequest;
import com.velvovik.mediation.bidding.BidTargeting;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.mediation.core.MediationAppOpenAdRequest;
import com.velvovik.mediation.core.MediationInterstitialAdRequest;
import com.velvovik.mediation.core.MediationRewardedAdRequest;
import com.velvovik.mediation.core.MediationRtbAdapter;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.TargetingOptions;
import com.cleversolutions.ads.android.CAS;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONStringer;

import unnamed.AnalyticsProperty;
import unnamed.Extensions;
import unnamed.ListUtils;

/**
 * Acts as the request for banner, native, app-open, interstitial and rewarded formats, and also as
 * the BidRequest handed to RTB adapters when createLoader asks one to fetch a bid.
 */
public final class OpenRtbBidRequest extends BannerAdRequest
        implements BidRequest, MediationAppOpenAdRequest, MediationInterstitialAdRequest,
        MediationRewardedAdRequest {

    /**
     * A loader set in advance; createLoader returns it when there is no bid response yet, before
     * trying any RTB adapter.
     */
    @Nullable
    public BiddingUnit biddingUnit;

    /** Value for <b>id</b> field in bid Request. */
    public String auctionId = "";

    public OpenRtbBidRequest(@NotNull AdFormat format, @NotNull String adUnitId) {
        super(format, adUnitId);
    }

    @Override
    @NotNull
    public final String getAuctionId() {
        return auctionId;
    }

    @NotNull
    @Override
    public final JSONStringer appendBanner(@NotNull JSONStringer json) throws JSONException {
        // Sorts the slot by its height into one of three fixed sizes; width is never read, so a
        // short but wide slot still gets 320x50.
        int height = adSize.getHeight();
        // Height 250 and above maps to 300x250, 90 to 249 maps to 728x90, and anything below 90
        // (including 0) maps to 320x50.
        if (height > 249) {
            json.key("w").value(300L);
            json.key("h").value(250L);
        } else if (height > 89) {
            json.key("w").value(728L);
            json.key("h").value(90L);
        } else {
            json.key("w").value(320L);
            json.key("h").value(50L);
        }
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer appendNativeAd(boolean isHaveVideo, @NotNull JSONStringer json) throws JSONException {
        // The native request is built in its own stringer because it is embedded below as a
        // JSON-encoded string, not as a nested object.
        JSONStringer nativeRes = new JSONStringer();
        // Opens an outer object and a "native" object, writes fixed placement settings and two
        // event trackers, then opens the "assets" array that the asset entries below fill.
        nativeRes.object().key("native").object()
                .key("ver").value("1.2")
                .key("context").value(2L)
                .key("contextsubtype").value(20L)
                .key("plcmttype").value(11L)
                .key("plcmtcnt").value(1L)
                .key("aurlsupport").value(0L)
                .key("privacy").value(1L)
                .key("eventtrackers").array().object()
                .key("event").value(1L)
                .key("methods").array()
                .value(1L).value(2L)
                .endArray().endObject().object()
                .key("event").value(2L)
                .key("methods").array()
                .value(1L)
                .endArray().endObject()
                .endArray()
                .key("assets").array();
        // Each asset entry opens its own object; valueThenKey receives the value for the key just
        // opened and the name of the next key, whose value the chained call supplies.
        BiddingUtils.valueThenKey(1, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("title").object()
                .key("len").value(140L)
                .endObject().endObject();
        BiddingUtils.valueThenKey(2, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("img").object();
        // The image asset opened above gets its type and minimum 50x50 size here before both the
        // image and asset objects are closed.
        BiddingUtils.valueThenKey(1, nativeRes.key("type"), nativeRes, "hmin").value(50L)
                .key("wmin").value(50L)
                .endObject().endObject();
        BiddingUtils.valueThenKey(3, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("img").object();
        BiddingUtils.valueThenKey(3, nativeRes.key("type"), nativeRes, "hmin").value(627L)
                .key("wmin").value(1115L)
                .endObject().endObject();
        BiddingUtils.valueThenKey(4, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object();
        BiddingUtils.valueThenKey(1, nativeRes.key("type"), nativeRes, "len").value(25L)
                .endObject().endObject();
        BiddingUtils.valueThenKey(5, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object();
        BiddingUtils.valueThenKey(2, nativeRes.key("type"), nativeRes, "len").value(140L)
                .endObject().endObject();
        BiddingUtils.valueThenKey(6, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object()
                .key("type").value(Integer.valueOf(3))
                .endObject().endObject();
        BiddingUtils.valueThenKey(7, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object()
                .key("type").value(Integer.valueOf(4))
                .endObject().endObject();
        BiddingUtils.valueThenKey(8, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object()
                .key("type").value(Integer.valueOf(6))
                .endObject().endObject();
        BiddingUtils.valueThenKey(9, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object();
        BiddingUtils.valueThenKey(11, nativeRes.key("type"), nativeRes, "len").value(25L)
                .endObject().endObject();
        BiddingUtils.valueThenKey(10, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                .key("data").object();
        BiddingUtils.valueThenKey(12, nativeRes.key("type"), nativeRes, "len").value(25L)
                .endObject().endObject();
        // The video asset is added only on request and takes id 11, after the ten fixed assets
        // with ids 1 to 10.
        if (isHaveVideo) {
            BiddingUtils.valueThenKey(11, nativeRes.object().key("id"), nativeRes, "required").value(0L)
                    .key("video").object()
                    .key("mimes").array().value("video/mp4").endArray()
                    .key("minduration").value(5L)
                    .key("maxduration").value(60L)
                    .key("protocols").array().value(2L).value(3L).value(5L).value(6L).endArray()
                    .endObject().endObject();
        }
        // Closes the assets array, the "native" object and the outer object, in the reverse of the
        // order they were opened.
        nativeRes.endArray().endObject().endObject();
        // The caller must already have an open object in json, since this adds two keys to it.
        return json.key("request").value(nativeRes.toString()).key("ver").value("1.2");
    }

    @NotNull
    @Override
    public final JSONStringer appendScreenSize(@NotNull JSONStringer json) throws JSONException {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Writes raw pixel width and height from the current context's display metrics.
        BiddingUtils.valueThenKey(metrics.widthPixels, json.key("w"), json, "h")
                .value(Integer.valueOf(metrics.heightPixels));
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer appendScreenSizeDP(@NotNull JSONStringer json) throws JSONException {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Divides pixels by density and truncates; for example 1080 px at density 2.625 gives
        // 411.43, written as 411.
        BiddingUtils.valueThenKey((int) (metrics.widthPixels / metrics.density), json.key("w"), json, "h")
                .value(Integer.valueOf((int) (metrics.heightPixels / metrics.density)));
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer createApp(
            @NotNull String storeId,
            @NotNull String publisherId,
            @NotNull JSONStringer json
    ) throws JSONException {
        // Opens the "app" object and leaves it open on return, so the caller can add fields before
        // closing it.
        json.key("app").object();
        // Empty store or publisher ids are omitted rather than written as "".
        if (storeId.length() > 0) {
            json.key("id").value(storeId);
        }
        if (publisherId.length() > 0) {
            json.key("publisher").object().key("id").value(publisherId).endObject();
        }
        // The bundle is always the application's own package name, not a value from DeviceInfo.
        json.key("bundle").value(getContext().getApplicationContext().getPackageName());
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        String storeUrl = deviceInfo.storeUrl;
        if (storeUrl != null) {
            json.key("storeurl").value(storeUrl);
        }
        json.key("privacypolicy").value(1L);
        String appName = deviceInfo.appName;
        if (appName != null) {
            json.key("name").value(appName);
        }
        String appVersion = deviceInfo.appVersion;
        if (appVersion != null) {
            json.key("ver").value(appVersion);
        }
        // Keywords are written as one joined string only when a keyword set exists; a null set
        // leaves the key out.
        Set<String> keywords = CAS.targetingOptions.getKeywords();
        if (keywords != null) {
            json.key("keywords").value(ListUtils.joinToString(keywords, null, null, null, null, 63));
        }
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer createBody(int requiredTimeout) throws JSONException {
        // Opens the root object, which stays open on return so imp, app and user sections can be
        // appended.
        JSONStringer json = new JSONStringer().object();
        json.key("id").value(auctionId);
        // A timeout of zero or less leaves "at" out entirely.
        if (requiredTimeout > 0) {
            json.key("at").value(Integer.valueOf(requiredTimeout));
        }
        json.key("device").object();
        // Geo is filled from one of two sources: a known location gives coordinates with type 1,
        // otherwise a country code gives type 2, and with neither the geo object stays empty.
        json.key("geo").object();
        Location location = CAS.targetingOptions.getLocation();
        if (location != null) {
            json.key("lat").value(location.getLatitude());
            json.key("lon").value(location.getLongitude());
            json.key("accuracy").value(Float.valueOf(location.getAccuracy()));
            json.key("type").value(1L);
        } else {
            String country = SdkServices.deviceInfo.getCountryIso3();
            if (country != null) {
                json.key("country").value(country);
                json.key("type").value(2L);
            }
        }
        // Closes geo only; the device object stays open for the fields below.
        json.endObject();
        DeviceInfo deviceInfo = SdkServices.deviceInfo;
        json.key("ua").value(deviceInfo.userAgent);
        json.key("dnt").value(0L); // DNT = Do Not Track > 0 enable > 1 disable
        json.key("lmt").value(Integer.valueOf(deviceInfo.lmt));
        String ip = deviceInfo.ip;
        if (ip != null) {
            json.key("ip").value(ip);
        }
        String ipv6 = deviceInfo.ipv6;
        if (ipv6 != null) {
            json.key("ipv6").value(ipv6);
        }
        String ifa = deviceInfo.ifa;
        if (ifa != null) {
            json.key("ifa").value(ifa);
        }
        // Writes the device type, then opens "make" for the manufacturer value.
        BiddingUtils.valueThenKey(deviceInfo.deviceType, json.key("devicetype"), json, "make")
                .value(Build.MANUFACTURER);
        json.key("model").value(Build.MODEL);
        json.key("os").value("Android");
        json.key("osv").value(Build.VERSION.RELEASE);
        json.key("language").value(Locale.getDefault().getLanguage());
        json.key("carrier").value(deviceInfo.carrier);
        json.key("connectiontype").value(Integer.valueOf(SdkServices.connectivity.getConnectionType()));
        PrivacySettings privacy = SdkServices.privacy;
        // The hashed device id is sent only when limitAdTracking is not 1; any other value,
        // including 0, allows it.
        if (privacy.limitAdTracking != 1) {
            String dpidMd5 = deviceInfo.dpidMd5;
            if (dpidMd5 != null) {
                json.key("dpidmd5").value(dpidMd5);
            }
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        JSONStringer heightKey = BiddingUtils.valueThenKey(metrics.widthPixels, json.key("w"), json, "h");
        // Chains width, height and pixel ratio, so density appears both here and in ppi as
        // densityDpi.
        BiddingUtils.valueThenKey(metrics.heightPixels, heightKey, json, "pxratio")
                .value(Float.valueOf(metrics.density));
        json.key("ppi").value(Integer.valueOf(metrics.densityDpi));

        json.key("ext").object();
        String ifv = deviceInfo.ifv;
        if (ifv != null) {
            json.key("ifv").value(ifv);
        }
        json.endObject();
        // The first endObject closes device ext and this one closes device itself.
        json.endObject();
        json.key("regs").object();
        // A null COPPA flag leaves "coppa" out, while "gdpr" below is always written as 1 or 0.
        Boolean appliesCOPPA = privacy.isAppliesCOPPA();
        if (appliesCOPPA != null) {
            json.key("coppa").value(appliesCOPPA ? 1L : 0L);
        }
        json.key("gdpr").value(privacy.isAppliesGDPR() ? 1L : 0L);
        if (privacy.isAppliesUSPrivacy()) {
            json.key("us_privacy").value(privacy.getUSPrivacyString());
        }
        json.key("ext").object();
        // The consent flag is sent only when the regulations value equals "gdpr" and
        // hasConsent(33) gives a non-null answer.
        if (Extensions.areEqual(privacy.regulations, "gdpr")) {
            Boolean consent = privacy.hasConsent(33);
            if (consent != null) {
                json.key("consent").value(consent ? "1" : "0");
            }
        }
        // The consent string is added whatever the regulations value is, provided one has been
        // stored.
        String consentString = SdkServices.tcf.consentString;
        if (consentString != null) {
            json.key("tcf_consent_string").value(consentString);
        }
        json.endObject();
        json.endObject();
        // Currency is fixed to USD and tmax to 4000, whatever requiredTimeout was passed in.
        json.key("cur").array().value("USD").endArray();
        json.key("tmax").value(4000L);
        if (SdkServices.isTestMode()) {
            json.key("test").value(1L);
        }
        // Each blocklist is written only when its set is non-null; an empty set still yields an
        // empty array.
        HashSet<String> bcat = deviceInfo.blockedCategories;
        if (bcat != null) {
            json.key("bcat").array();
            for (String word : bcat) json.value(word);
            json.endArray();
        }
        HashSet<String> badv = SdkServices.deviceInfo.blockedAdvertisers;
        if (badv != null) {
            json.key("badv").array();
            for (String word : badv) json.value(word);
            json.endArray();
        }
        HashSet<String> bapp = SdkServices.deviceInfo.blockedApps;
        if (bapp != null) {
            json.key("bapp").array();
            for (String word : bapp) json.value(word);
            json.endArray();
        }
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer createImp(
            @NotNull String unitId, @Nullable String testAdId,
            @Nullable String version, @NotNull JSONStringer json
    ) throws JSONException {
        // Opens the imp array and its single entry; endImp must follow to close both.
        json.key("imp").array().object();
        json.key("id").value(auctionId);
        json.key("tagid").value(unitId);
        // The test ad id and version are written only when present.
        if (testAdId != null) {
            json.key("displaymanager").value(testAdId);
        }
        if (version != null) {
            json.key("displaymanagerver").value(version);
        }
        // Truncates the floor to cents instead of rounding: 1.239 becomes 1.23.
        json.key("bidfloor").value(Math.floor(floor * 100.0) / 100.0);
        json.key("bidfloorcur").value("USD");
        json.key("secure").value(Integer.valueOf(SdkServices.deviceInfo.secure));
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer createUser(@NotNull JSONStringer json, @NotNull AnalyticsProperty... wrappers)
            throws JSONException {
        // Opens the "user" object, which stays open on return; only its ext object is closed here.
        json.key("user").object();
        // The key is opened before the id is chosen, so a value must always follow it.
        if (SdkServices.privacy.limitAdTracking != 1) {
            json.key("id");
            String id = CAS.targetingOptions.getUserID();
            // Falls back from the user id to ifa, then ifv, then the hashed device id, taking the
            // first that is not null.
            if (id == null) {
                DeviceInfo deviceInfo = SdkServices.deviceInfo;
                id = deviceInfo.ifa;
                if (id == null) {
                    id = deviceInfo.ifv;
                    if (id == null) {
                        id = deviceInfo.dpidMd5;
                    }
                }
            }
            json.value(id);
        }
        TargetingOptions targeting = CAS.targetingOptions;
        // Only gender codes 1 and 2 are sent; any other value leaves "gender" out.
        if (targeting.getGender() == 1) {
            json.key("gender").value("M");
        } else if (targeting.getGender() == 2) {
            json.key("gender").value("F");
        }
        // Year of birth is the current calendar year minus the age, for example age 30 gives that
        // year minus 30; an age of 0 or less is skipped.
        if (targeting.getAge() > 0) {
            try {
                int yob = Calendar.getInstance().get(Calendar.YEAR) - targeting.getAge();
                json.key("yob").value(Integer.valueOf(yob));
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Calculate User year of birth failed " + Log.getStackTraceString(e), Log.ERROR);
            }
        }
        json.key("ext").object();
        PrivacySettings privacy = SdkServices.privacy;
        if (Extensions.areEqual(privacy.regulations, "gdpr")) {
            Boolean consent = privacy.hasConsent(33);
            if (consent != null) {
                json.key("consent").value(consent ? "1" : "0");
            }
        }
        // Extra properties are written into user ext after the consent flag, each under its own
        // key.
        for (AnalyticsProperty param : wrappers) {
            json.key((String) param.key).value(param.value);
        }
        json.endObject();
        return json;
    }

    @NotNull
    @Override
    public final JSONStringer endImp(@NotNull JSONStringer json) throws JSONException {
        // Closes the imp entry and then the imp array opened by createImp.
        return json.endObject().endArray();
    }

    @NotNull
    @Override
    public final String getFloorStr() {
        // English symbols keep the decimal point as '.'; unlike bidfloor, this formatter rounds,
        // so 1.239 becomes "1.24" and 2.0 becomes "2".
        DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return formatter.format(floor);
    }

    @Override
    public final void onSuccess(@NotNull MediationAdBid response) {
        // Both success overloads pass the result to onBidLoaded with a null second argument.
        onBidLoaded(response, null);
    }

    @Override
    public final void onSuccess(@NotNull MediationScreenAd response) {
        onBidLoaded(response, null);
    }

    @Override
    public final BidTargeting getTargeting() {
        // Device info doubles as the bid targeting source.
        return SdkServices.deviceInfo;
    }

    @Nullable
    @Override
    public final MediationAdLoader createLoader(@NotNull MediationAdapterBase adapter) throws AdException {
        // A bid response already present takes priority, and the base class builds the loader from
        // it.
        if (bidResponse != null) return super.createLoader(adapter);
        BiddingUnit unit = biddingUnit;
        if (unit != null) {
            return unit;
        }
        // With no response and no preset unit, only an RTB adapter can fetch a bid, using this
        // object as the request.
        if (adapter instanceof MediationRtbAdapter) {
            MediationRtbAdapter rtbAdapter = (MediationRtbAdapter) adapter;
            // When client RTB is disabled, the request is failed and no loader is returned.
            if (rtbAdapter.isClientRtbDisabled$com_velvovik_sdk_android_release()) {
                onFailure(new AdError("Client RTB disabled"));
                return null;
            }
            return rtbAdapter.fetchAdBid(this);
        }
        // Any adapter that is not an RTB adapter fails the request, and null is returned.
        onFailure(new AdError("Fetch ad bid failed for not RTB adapter"));
        return null;
    }

}
