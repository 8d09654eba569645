/*
 * Builds bid requests for another exchange adapter on top of BidRequestBuilder. The constructor
 * resolves the endpoint, keeps the init identifier as the app id and the AccountID parameter as
 * the publisher id, and sets a mediation version parameter on the ad request. The overrides add a
 * bid token from signalData to the impression, GDPR consent to the user, publisher details to the
 * app, and a fixed pre-serialized native request.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdapterInitRequest;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.mediation.NetworkRegistry;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.mediation.core.MediationNativeAdRequest;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class VungleBidSource extends BidRequestBuilder {

    public final String siteId;
    /**
     * Never null: a missing AccountID becomes an empty string, which writeApp treats as having no
     * publisher.
     */
    public final String accountId;

    public VungleBidSource(@NotNull NetworkMediationInfo networkInfo, @NotNull AdRequest2 adRequest,
                           @NotNull AdapterInitRequest adapterRequest) {
        super(networkInfo, adRequest, resolveEndpoint(adapterRequest), 5);
        siteId = adapterRequest.identifier;
        Object accountParameter = adapterRequest.getParameter("AccountID");
        String account = accountParameter != null ? accountParameter.toString() : null;
        accountId = account == null ? "" : account;

        // This changes the ad request that was passed in, not this builder.
        adRequest.setParameter("cas_mediation_ver", "16.0.0");
    }

    /**
     * An explicit "endpoint" parameter wins. Otherwise the URL is the fixed bid path plus
     * EndPointID, or plus a built-in id when EndPointID is absent.
     */
    private static String resolveEndpoint(AdapterInitRequest adapterRequest) {
        Object parameter = adapterRequest.getParameter("endpoint");
        String endpoint = parameter != null ? parameter.toString() : null;
        if (endpoint == null) {
            Object endpointParameter = adapterRequest.getParameter("EndPointID");
            String endpointId = endpointParameter != null ? endpointParameter.toString() : null;
            endpoint = "https://rtb.ads.vungle.com/bid/t/" + (endpointId == null ? "e4ac799" : endpointId);
        }
        return endpoint;
    }

    @Override
    public final void writeImpression(@NotNull JsonBuilder builder) throws JSONException {
        super.writeImpression(builder);
        builder.name("displaymanager").value("Vungle");
        // The version is written without a null check.
        builder.name("displaymanagerver").value(NetworkRegistry.getNetwork(1).getAdapter(true).getSDKVersion());
        builder.name("ext").open(3, "{");
        builder.name("vungle").open(3, "{");
        // The token is nested as ext.vungle.bid_token inside the impression.
        builder.name("bid_token").value(signalData);
        builder.close(3, 5, "}");
        builder.close(3, 5, "}");

        // Ad-view formats also get an empty video object.
        if (adRequest.format.isAdView()) {
            builder.name("video").open(3, "{");
            builder.close(3, 5, "}");
        }
    }

    @Override
    public final void writeUser(@NotNull JsonBuilder builder) throws JSONException {
        super.writeUser(builder);
        PrivacySettings privacy = SdkServices.privacy;
        // This flag records only whether GDPR applies, and both consent fields depend on it. The
        // top-level consent is the tcfString when present. ext.consent is "1" or "0" from
        // hasConsent(33) and is omitted when that returns null. ext itself is always written,
        // possibly empty.
        boolean allowed = privacy.isAppliesGDPR();
        if (allowed) {
            final String pcs = SdkServices.consentFlow.tcfString;
            if (pcs != null) {
                builder.name("consent").value(pcs);
            }
        }

        builder.name("ext").open(3, "{");
        if (allowed) {
            final Boolean consent = privacy.hasConsent(33);
            if (consent != null) {
                builder.name("consent").value(consent ? "1" : "0");
            }
        }
        builder.close(3, 5, "}");
    }

    @Override
    public final void writeApp(@NotNull JsonBuilder builder) {
        super.writeApp(builder);
        final String appId = this.siteId;
        if (appId != null) {
            builder.name("id").value(appId);
        }
        // The publisher object is added only for a non-empty account id, and its name comes from
        // the targeting config's app name.
        if (accountId.length() > 0) {
            builder.name("publisher").open(3, "{");
            final String publisherId = this.accountId;
            if (publisherId != null) {
                builder.name("id").value(publisherId);
            }
            final String publisherName = SdkServices.targetingConfig.appName;
            if (publisherName != null) {
                builder.name("name").value(publisherName);
            }
            builder.close(3, 5, "}");
        }
    }

    @Override
    public final void writeNativeFormat(@NotNull MediationNativeAdRequest request, @NotNull JsonBuilder builder) {
        builder.name("native").open(3, "{");
        // The request string is fixed and ignores the request argument, while api and battr are
        // written as fields next to it.
        builder.name("request").value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}");
        builder.name("ver").value("1.2");
        builder.name("api").open(1, "[");
        builder.value(5);
        builder.close(1, 2, "]");
        builder.name("battr").open(1, "[");
        builder.value(5);
        builder.close(1, 2, "]");
        builder.close(3, 5, "}");
    }
}
