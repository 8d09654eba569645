/*
 * Loads one SDK native ad and exposes its text, images and views as mediation native content. The
 * constructor starts the load. On success the SDK fields are copied into the base content and the
 * request is told; if the ad is already invalidated, the request fails with EXPIRED instead. When
 * the host renders the ad, the asset views and a cached MediaView are registered with the SDK for
 * interaction, and detaching unregisters them. Impression and click callbacks go to the base
 * class's listener when one is present.
 */
package com.velvovik.adapters.facebook;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.sdk.nativead.NativeAdAssetViews;
import com.cleversolutions.ads.AdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public final class NativeAdWrapper extends MediationNativeAdContent
        implements MediationAdLoader, NativeAdListener {

    private final NativeAd nativeAd;
    private MediationNativeAdRequest request;
    /**
     * Created lazily by createMediaContentView and reused, so the view handed to the layout and
     * the one registered for interaction are the same object.
     */
    private MediaView mediaView;

    public NativeAdWrapper(MediationNativeAdRequest request) {
        super();
        nativeAd = new NativeAd(request.getContext(), request.getUnitId());
        this.request = request;
        AdHelper.applyMediationData(nativeAd, request);
        // The load asks for all media to be cached as part of loading, and this object receives
        // every load and ad callback.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.getBidResponse())
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withPreloadedIconView(-1, -1)
                .build());
    }

    @Override
    public boolean isExpired() {
        // Reports expired when either the base class's own check or the SDK's invalidation says
        // so.
        return super.isExpired() || nativeAd.isAdInvalidated();
    }

    @Override
    public View createAdChoicesContentView(Context context) {
        AdOptionsView adInfoView = new AdOptionsView(context, nativeAd, null);
        adInfoView.setIconSizeDp(15);
        adInfoView.setSingleIcon(true);
        return adInfoView;
    }

    @Override
    public MediaView createMediaContentView(Context context) {
        // The first call's context creates the view; later calls return that same view even when
        // given a different context.
        MediaView v = mediaView;
        if (v == null) {
            v = new MediaView(context);
            mediaView = v;
        }
        return v;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Read into a local and cleared before any callback, so a repeated onAdLoaded or a later
        // onError finds null and reports nothing more.
        MediationNativeAdRequest request = this.request;
        if (request == null) return;

        this.request = null;
        // An ad that is already invalidated when loading finishes counts as a failure with
        // EXPIRED, and no fields are bound.
        if (nativeAd.isAdInvalidated()) {
            request.onFailure(AdError.EXPIRED);
            return;
        }

        // Fields are bound before onSuccess, so the request receives filled-in content.
        bindAdFields();
        request.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError adError) {
        if (request != null) {
            request.onFailure(AdHelper.toAdError(adError));
        }
        request = null;
    }

    private void bindAdFields() {
        setHeadline(nativeAd.getAdHeadline());
        setAdvertiser(nativeAd.getAdvertiserName());
        setBody(nativeAd.getAdUntrimmedBodyText());
        setCallToAction(nativeAd.getAdCallToAction());
        NativeAdBase.Image cover = nativeAd.getAdCoverImage();
        // A missing cover image, or one without a URL, leaves the media image URI null instead of
        // being parsed; the icon URI below follows the same rule.
        setMediaImageUri(cover == null || cover.getUrl() == null ? null : Uri.parse(cover.getUrl()));
        setIcon(nativeAd.getPreloadedIconViewDrawable());
        NativeAdBase.Image icon = nativeAd.getAdIcon();
        setIconUri(icon == null || icon.getUrl() == null ? null : Uri.parse(icon.getUrl()));
        setMediaContentAspectRatio(nativeAd.getAspectRatio());
        // Only the VIDEO creative type marks video content; any other creative type sets false.
        setHasVideoContent(nativeAd.getAdCreativeType() == NativeAd.AdCreativeType.VIDEO);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public void onRenderedInView(ViewGroup rootAdView, ViewGroup root,
                                 NativeAdAssetViews assetsView, MediationAdListener listener) {
        ArrayList<View> clickables = assetsView.getClickableViews();
        // With no clickable views, the SDK registration is skipped entirely and the ad is not
        // registered for this view.
        if (clickables.isEmpty()) return;

        Context context = rootAdView.getContext();
        MediaView mediaView = createMediaContentView(context);
        // The media view is added to the clickable list in place, then passed to the SDK both as
        // the media view and as a clickable view.
        clickables.add(mediaView);

        nativeAd.registerViewForInteraction(rootAdView, mediaView, assetsView.getIconView(), clickables);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onDetachFromView(ViewGroup rootAdView, ViewGroup root,
                                 NativeAdAssetViews assetsView) {
        super.onDetachFromView(rootAdView, root, assetsView);
        // Undoes the registerViewForInteraction from onRenderedInView, after the base class has
        // handled the detach.
        nativeAd.unregisterView();
    }
}
