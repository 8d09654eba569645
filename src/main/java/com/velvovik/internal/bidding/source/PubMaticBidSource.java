/*
 * Builds the bid request body for one exchange adapter by overriding the section writers of
 * BidRequestBuilder, writing exchange-specific fields into the shared JsonBuilder, mostly after
 * calling the base writer. The constructor resolves the endpoint and a profile id from the ad
 * request and adapter init parameters, and writeBlockedLists and writeApp later emit these
 * alongside the publisher id. The ad format decides the shape. Banner formats get a format list
 * and an api list, and writeVideo emits a video object plus, for INTERSTITIAL only, a banner.
 * Native gets its asset request serialized as a string. getMarkup hands the bid's markup back
 * unchanged.
 */
package com.velvovik.internal.bidding.source;

import android.os.SystemClock;

import com.velvovik.internal.bidding.BidJsonHelper2;
import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdapterInitRequest;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.mediation.NetworkRegistry;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.services.SessionTracker;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.mediation.bidding.BidResponse;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.sdk.AdFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class PubMaticBidSource extends BidRequestBuilder {

    /**
     * Emitted under ext.wrapper by writeBlockedLists; stays 0 when no parameter source supplied a
     * non-zero value.
     */
    public final int profileId;
    /**
     * Adapter init identifier, written as the app's publisher id by writeApp when non-null.
     */
    public final String publisherId;

    public PubMaticBidSource(@NotNull NetworkMediationInfo networkInfo, @NotNull AdRequest2 adRequest,
                             @NotNull AdapterInitRequest adapterRequest) {
        // The endpoint is resolved by a static helper because it is needed in the super call,
        // before any instance field can be set.
        super(networkInfo, adRequest, resolveEndpoint(adapterRequest), 5);
        // Lookup order is the format-specific key (the format's field name plus "_profileid"),
        // then "profileid" on the ad request, then "profileid" on the adapter init request.
        // Because 0 means not found, an explicit 0 falls through to the next source.
        int profileId = adRequest.getIntParameter(adRequest.format.getField() + "_profileid", 0);
        if (profileId == 0) {
            profileId = adRequest.getIntParameter("profileid", 0);
        }
        if (profileId == 0) profileId = adapterRequest.getIntParameter("profileid", 0);
        this.profileId = profileId;
        publisherId = adapterRequest.identifier;
    }

    /**
     * Any non-null "endpoint" parameter is used through toString, so non-string values are
     * accepted; otherwise the built-in default URL is returned.
     */
    private static String resolveEndpoint(AdapterInitRequest adapterRequest) {
        Object parameter = adapterRequest.getParameter("endpoint");
        String endpoint = parameter != null ? parameter.toString() : null;
        return endpoint == null ? "https://ow.pubmatic.com/openrtb/2.5" : endpoint;
    }

    @Override
    public final void writeImpression(@NotNull JsonBuilder builder) throws JSONException {
        // The base impression fields are written first, and the fields below are added to the same
        // object.
        super.writeImpression(builder);
        builder.name("clickbrowser").value(1);
        builder.name("displaymanager").value("PubMatic_OpenWrap_SDK");
        // The version comes from the adapter registered under network 28; displaymanagerver is
        // left out when it reports null.
        String sdkVersion = NetworkRegistry.getNetwork(28).getAdapter(true).getSDKVersion();
        if (sdkVersion != null) builder.name("displaymanagerver").value(sdkVersion);
        // ext carries gpid (the placement id when present) and, for some formats, an owsdk block.
        builder.name("ext").open(3, "{");
        String placementId = adRequest.placementId;
        if (placementId != null) builder.name("gpid").value(placementId);
        // Only formats that are neither ad-view nor NATIVE get owsdk. For example, REWARDED gets
        // owsdk.ctaoverlay=1 plus reward=1, while INTERSTITIAL gets owsdk alone.
        if (!adRequest.format.isAdView() && adRequest.format != AdFormat.NATIVE) {
            builder.name("owsdk").open(3, "{");
            builder.name("ctaoverlay").value(1);
            // owsdk is closed before reward is written, so reward sits directly in ext rather than
            // inside owsdk.
            builder.close(3, 5, "}");
            if (adRequest.format == AdFormat.REWARDED) {
                builder.name("reward").value(1);
            }
        }
        builder.close(3, 5, "}");

        // MEDIUM_RECTANGLE also offers a fixed 300x250 video object with a 300x250 companion. Its
        // placement/plcmt pair (2, 4) differs from the (5, 3) used by writeVideo.
        if (adRequest.format == AdFormat.MEDIUM_RECTANGLE) {
            builder.name("video").open(3, "{");
            BidJsonHelper2.writeIntPair(builder, "w", 300, "h", 250);
            builder.name("protocols").open(1, "[");
            builder.value(2); // VAST 2.0
            builder.value(3);
            builder.value(5);
            builder.value(6);
            builder.value(7);
            builder.value(8); // VAST 4.0 Wrapper
            builder.value(11); // VAST 4.1
            builder.value(12);
            builder.value(13);
            builder.value(14); // VAST 4.2 Wrapper
            builder.close(1, 2, "]");
            builder.name("mimes").open(1, "[");
            builder.value("video/3gpp");
            builder.value("video/mp4");
            builder.value("video/webm");
            builder.close(1, 2, "]");
            BidJsonHelper2.writeIntPair(builder, "linearity", 1, "boxingallowed", 1);
            builder.name("delivery").open(1, "[");
            builder.value(2); // Progressive
            builder.close(1, 2, "]");
            builder.name("companiontype").open(1, "[");
            builder.value(1); // STATIC
            builder.value(2); // HTML
            builder.value(3); // IFRAME
            builder.close(1, 2, "]");
            BidJsonHelper2.writeIntPair(builder, "placement", 2, "plcmt", 4);

            BidJsonHelper2.writeIntPair(builder, "minbitrate", 250, "maxbitrate", 5000);
            BidJsonHelper2.writeIntPair(builder, "playbackend", 1, "startdelay", 0);
            builder.name("api").open(1, "[");
            builder.value(7);
            builder.close(1, 2, "]");
            builder.name("companionad").open(1, "[");
            builder.open(3, "{");
            builder.name("format").open(1, "[");
            builder.open(3, "{");
            builder.name("w").value(300);
            builder.name("h").value(250);
            builder.close(3, 5, "}");
            builder.close(1, 2, "]");
            builder.name("vcm").value(1);
            builder.close(3, 5, "}");
            builder.close(1, 2, "]");
            // Closes the video object. Every open in this class is matched by a close with paired
            // arguments, and a missing one would corrupt the nesting of everything written after
            // it.
            builder.close(3, 5, "}");
        }
    }

    @Override
    public final void writeVideo(@NotNull JsonBuilder builder) {
        // Written for every format that reaches writeVideo, with no format check.
        builder.name("instl").value(1);
        // Orientation is read once so that the banner format, video size and companion size all
        // agree.
        boolean isPortrait = BidRequestBuilder.isPortrait();
        // Only INTERSTITIAL gets a banner object next to the video; every other format gets only
        // the video object below.
        if (adRequest.format == AdFormat.INTERSTITIAL) {
            builder.name("banner").open(3, "{");
            builder.name("pos").value(7);
            builder.name("format").open(1, "[");
            builder.open(3, "{");
            writeScreenSize(isPortrait, builder);
            builder.close(3, 5, "}");
            builder.close(1, 2, "]");
            builder.name("api").open(1, "[");
            builder.value(5);
            builder.value(6);
            builder.value(7);
            builder.close(1, 2, "]");
            builder.close(3, 5, "}");
        }

        // The video is sized to the screen with the same orientation. Its protocols, mimes,
        // delivery and companion types match the medium-rectangle video in writeImpression.
        builder.name("video").open(3, "{");
        writeScreenSize(isPortrait, builder);
        builder.name("pos").value(7);
        builder.name("protocols").open(1, "[");
        builder.value(2); // VAST 2.0
        builder.value(3);
        builder.value(5);
        builder.value(6);
        builder.value(7);
        builder.value(8); // VAST 4.0 Wrapper
        builder.value(11); // VAST 4.1
        builder.value(12);
        builder.value(13);
        builder.value(14); // VAST 4.2 Wrapper
        builder.close(1, 2, "]");
        builder.name("mimes").open(1, "[");
        builder.value("video/3gpp");
        builder.value("video/mp4");
        builder.value("video/webm");
        builder.close(1, 2, "]");
        BidJsonHelper2.writeIntPair(builder, "linearity", 1, "boxingallowed", 1);
        builder.name("delivery").open(1, "[");
        builder.value(2); // Progressive
        builder.close(1, 2, "]");
        builder.name("companiontype").open(1, "[");
        builder.value(1); // STATIC
        builder.value(2); // HTML
        builder.value(3); // IFRAME
        builder.close(1, 2, "]");
        // These are the full-screen placement values, compared with (2, 4) for the
        // medium-rectangle video.
        BidJsonHelper2.writeIntPair(builder, "placement", 5, "plcmt", 3);
        BidJsonHelper2.writeIntPair(builder, "minbitrate", 250, "maxbitrate", 5000);
        BidJsonHelper2.writeIntPair(builder, "playbackend", 1, "startdelay", 0);
        builder.name("api").open(1, "[");
        builder.value(7);
        builder.close(1, 2, "]");
        // This companion is screen-sized rather than 300x250, and unlike the medium-rectangle
        // companion it also carries pos and an api list.
        builder.name("companionad").open(1, "[");
        builder.open(3, "{");
        builder.name("pos").value(7);
        builder.name("format").open(1, "[");
        builder.open(3, "{");
        writeScreenSize(isPortrait, builder);
        builder.close(3, 5, "}");
        builder.close(1, 2, "]");
        builder.name("vcm").value(1);
        builder.name("api").open(1, "[");
        builder.value(5);
        builder.value(6);
        builder.close(1, 2, "]");
        builder.close(3, 5, "}");
        builder.close(1, 2, "]");
        builder.close(3, 5, "}");
    }

    @Override
    public final void writeBlockedLists(@NotNull JsonBuilder builder) {
        // After the base lists, source.ext names the measurement partner, and ext.wrapper carries
        // the profile id.
        super.writeBlockedLists(builder);
        builder.name("source").open(3, "{").name("ext").open(3, "{")
                .name("omidpn").value("Pubmatic");

        // omidpv reuses the same adapter SDK version as displaymanagerver and is omitted when
        // null.
        String omVersion = NetworkRegistry.getNetwork(28).getAdapter(true).getSDKVersion();
        if (omVersion != null) builder.name("omidpv").value(omVersion);
        builder.close(3, 5, "}").close(3, 5, "}");

        builder.name("ext").open(3, "{").name("wrapper").open(3, "{");
        // profileId is written even when it is 0, meaning no parameter supplied one.
        BidJsonHelper2.writeIntPair(builder, "profileid", profileId, "clientconfig", 1);
        builder.close(3, 5, "}").close(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder builder) throws JSONException {
        // The user ext adds impression depth, session duration in seconds and, under GDPR, a
        // consent value.
        super.writeUser(builder);
        int sessionDepth = SdkServices.impressionDepth;
        builder.name("ext").open(3, "{")
                .name("impdepth").value(sessionDepth);

        // Duration adds the time accumulated earlier to the running span since startTime (a
        // startTime of 0 adds no running span), then truncates milliseconds to seconds. For
        // example, 4500 ms accumulated plus a start 2600 ms ago gives (2600 + 4500) / 1000 = 7.
        // Without a session the value stays 0.
        long duration = 0;
        SessionTracker session = SdkServices.session;
        if (session != null) {
            long accumulated = session.accumulatedTime;
            if (session.startTime != 0L) duration = SystemClock.elapsedRealtime() - session.startTime;
            duration = (duration + accumulated) / 1000L;
        }
        builder.name("sessionduration").value(duration);

        PrivacySettings privacy = SdkServices.privacy;
        // The consent flow's tcfString is preferred. Without it the value is "1" only when
        // hasConsent(28) returns TRUE, and "0" when it returns false or null.
        if (privacy.isAppliesGDPR()) {
            String consent = SdkServices.consentFlow.tcfString;
            builder.name("consent").value(consent != null ? consent
                    : Boolean.TRUE.equals(privacy.hasConsent(28)) ? "1" : "0");
        }

        builder.close(3, 5, "}");
    }

    @Override
    public final void writeNativeFormat(@NotNull MediationNativeAdRequest request, @NotNull JsonBuilder builder) {
        // The native object holds a version, an api list and a "request" whose value is the inner
        // native request as a JSON string, not an embedded object.
        builder.name("native").open(3, "{");
            builder.name("ver").value("1.2");
            builder.name("api").open(1, "[");
                builder.value(7); // SDK API frameworks.
                builder.close(1, 2, "]");
            // A separate builder lets the inner request be rendered as text. Every asset is
            // optional (required 0), and ids 0 to 7 are unique per asset.
            JsonBuilder requestBuilder = new JsonBuilder();
            requestBuilder.open(3, "{");
                requestBuilder.name("ver").value("1.2");
                // The list of asset objects.
                requestBuilder.name("assets").open(1, "[");
                    // CTA text - 0 or 1 data asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(0);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("data").open(3, "{")
                                .name("type").value(12)
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Sponsored - 0 or 1 data asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(1);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("data").open(3, "{")
                                .name("type").value(1) // Sponsored By message in response.
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Desc - 0 or 1 data asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(2);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("data").open(3, "{")
                                .name("type").value(2) // Desc in response.
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Rating - 0 or 1 data asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(3);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("data").open(3, "{")
                                .name("type").value(3)  // Rating in response.
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Price - 0 or 1 data asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(4);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("data").open(3, "{")
                                .name("type").value(6) // Price in response.
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Title - 0 or 1 title asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(5);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("title").open(3, "{")
                                .name("len").value(25)
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Icon - 0 or 1 image asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(6);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("img").open(3, "{")
                                .name("type").value(1) // icon
                                .name("wmin").value(50)
                                .name("hmin").value(50)
                                .name("mimes").open(1, "[")
                                    .value("image/jpg").value("image/jpeg").value("image/png").close(1, 2, "]")
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                    // Img - 0 or 1 image asset required.
                    requestBuilder.open(3, "{");
                        requestBuilder.name("id").value(7);
                        requestBuilder.name("required").value(0);
                        requestBuilder.name("img").open(3, "{")
                                .name("type").value(3) // Main image
                                .name("wmin").value(284)
                                .name("hmin").value(144)
                                .name("mimes").open(1, "[")
                                .value("image/jpg").value("image/jpeg").value("image/png").close(1, 2, "]")
                                .close(3, 5, "}");
                    requestBuilder.close(3, 5, "}");
                requestBuilder.close(1, 2, "]");
                // The impression tracker object(s).
                requestBuilder.name("eventtrackers").open(1, "[");
                    // Start Impression
                    requestBuilder.open(3, "{");
                        requestBuilder.name("event").value(1);
                        requestBuilder.name("methods").open(1, "[");
                            requestBuilder.value(1); // url.
                            requestBuilder.value(2); // Js.
                            requestBuilder.close(1, 2, "]");
                    requestBuilder.close(3, 5, "}");
                requestBuilder.close(1, 2, "]");
                requestBuilder.name("privacy").value(1);
            requestBuilder.close(3, 5, "}");


            // The raw buffer text is used, so the inner request must be fully closed before this
            // line.
            builder.name("request").value(requestBuilder.buffer.toString());
        builder.close(3, 5, "}");
    }

    @Override
    public final void writeApp(@NotNull JsonBuilder builder) {
        // A publisher object is added after the base app fields; when publisherId is null it is
        // written empty.
        super.writeApp(builder);
        builder.name("publisher").open(3, "{");
        if (publisherId != null) builder.name("id").value(publisherId);
        builder.close(3, 5, "}");
    }

    @Override
    public final void writeBannerFormat(@NotNull MediationBannerAdRequest request, @NotNull JsonBuilder builder) throws JSONException {
        // The base banner fields become the single entry of a format list, and the api list
        // follows at banner level.
        builder.name("format").open(1, "[");
        builder.open(3, "{");
        super.writeBannerFormat(request, builder);
        builder.close(3, 5, "}");
        builder.close(1, 2, "]");
        builder.name("api").open(1, "[");
            builder.value(5); // MRAID 2.0
            builder.value(6); // MRAID 3.0
            builder.value(7); // OMID 1.0
        builder.close(1, 2, "]");
    }

    @Override
    public final @Nullable String getMarkup(@NotNull BidResponse bid, @NotNull String adm) {
        // The adm string is returned as given, and the bid is not consulted.
        return adm;
    }
}
