/*
 * Maps an InMobiNative ad onto the mediation layer's native content model. The constructor first
 * fills fields from the InMobi getters. When the ad's JSON content is non-empty, it then overrides
 * rating and price, and may set store, media image and aspect ratio. Later assignments win, so the
 * aspect ratio comes from, in order of priority: the video ratio (video ads only), the screenshot
 * ratio, the media view's layout ratio, then a fixed default. At render time the asset views are
 * registered with InMobi for tracking, and detaching untracks them.
 */
package com.velvovik.adapters.inmobi;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.nativead.NativeAdAssetViews;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.ads.nativeAd.InMobiNativeImage;
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData;

import org.json.JSONObject;

import unnamed.ComposeUtils2;
import unnamed.NumberParser;

public final class InMobiNativeAdContent extends MediationNativeAdContent {

    /**
     * The single InMobi ad behind every getter, view and lifecycle call of this object.
     */
    private final InMobiNative nativeAd;

    public InMobiNativeAdContent(InMobiNative nativeAd) {
        this.nativeAd = nativeAd;
        setHeadline(nativeAd.getAdTitle());
        setBody(nativeAd.getAdDescription());
        setCallToAction(nativeAd.getCtaText());
        setAdvertiser(nativeAd.getAdvertiserName());
        // A provisional rating; non-empty JSON content replaces it, even with null.
        setStarRating((double) nativeAd.getAdRating());
        setHasVideoContent(nativeAd.isVideo());
        // AdChoices counts as present only when InMobi supplies an icon view;
        // createAdChoicesContentView returns that same view.
        setHasAdChoices(nativeAd.getAdChoiceIcon() != null);

        InMobiNativeImage icon = nativeAd.getAdIcon();
        if (icon != null) {
            String url = icon.getUrl();
            if (url != null) {
                setIconUri(Uri.parse(url));
            }
        }

        // The default ratio applies when neither the media view nor the JSON content gives one.
        setMediaContentAspectRatio(1.9050859f);
        View mediaView = nativeAd.getMediaView();
        if (mediaView != null) {
            ViewGroup.LayoutParams or = mediaView.getLayoutParams();
            // The height check avoids dividing by zero; for example, a layout of 600 by 300 gives
            // a ratio of 2.0.
            if (or != null && or.height > 0) {
                setMediaContentAspectRatio(((float) or.width) / or.height);
            }
        }

        JSONObject content = nativeAd.getAdContent();
        // Empty or missing content keeps the getter values untouched.
        if (content != null && content.length() > 0) {
            Object or = content.opt("rating");
            // A missing "rating" key, or one that fails to parse, sets the rating to null; a
            // missing "price" key likewise clears the price.
            setStarRating(or == null ? null : NumberParser.toDoubleOrNull(or.toString()));
            or = content.opt("price");
            setPrice(or == null ? null : or.toString());
            // Only the presence of "package_name" matters here; its value is not read.
            if (content.has("package_name")) {
                setStore("Google Play");
            }
            JSONObject screenshots = content.optJSONObject("screenshots");
            if (screenshots != null) {
                // optDouble returns NaN when the key is missing or not numeric, so only a real
                // number overrides the ratio.
                double aspectRatio = screenshots.optDouble("aspectRatio");
                if (!Double.isNaN(aspectRatio)) {
                    setMediaContentAspectRatio((float) aspectRatio);
                }
                or = screenshots.opt("url");
                String value = or == null ? null : or.toString();
                // A missing or empty "url" gives a null media image URI; anything else is parsed
                // as a Uri.
                setMediaImageUri(value == null
                        ? null
                        : (value.length() == 0) ? null : value != null ? Uri.parse(value) : null);
            }
            // For video ads the video ratio is applied last, so it overrides the screenshot ratio.
            if (getHasVideoContent()) {
                JSONObject video = content.optJSONObject("video");
                if (video != null) {
                    double aspectRatio = video.optDouble("aspectRatio");
                    if (!Double.isNaN(aspectRatio)) {
                        setMediaContentAspectRatio((float) aspectRatio);
                    }
                }
            }
        }
    }

    /**
     * Returns null when InMobi has no AdChoices icon. Otherwise the icon is sized from 20 by 15
     * times the display density before toPx; a density of 2.0, for example, passes 40 and 30.
     */
    @Override
    public View createAdChoicesContentView(Context context) {
        View adChoiceView = nativeAd.getAdChoiceIcon();
        if (adChoiceView != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            adChoiceView.setLayoutParams(new FrameLayout.LayoutParams(
                    ComposeUtils2.toPx(20.0f * scale),
                    ComposeUtils2.toPx(15.0f * scale)
            ));
        }
        return adChoiceView;
    }

    @Override
    public View createMediaContentView(Context context) {
        // Returns the same view instance that the constructor measured for the aspect ratio.
        return nativeAd.getMediaView();
    }

    @Override
    public void onRenderedInView(ViewGroup container,
            ViewGroup contentView,
            NativeAdAssetViews assetViews, MediationAdListener listener) {
        // The container is the tracking root; only the six text, rating and icon views are mapped,
        // not the media or AdChoices views.
        InMobiNativeViewData viewData = new InMobiNativeViewData.Builder(container)
                .setTitleView(assetViews.getHeadlineView())
                .setCTAView(assetViews.getCallToActionView())
                .setAdvertiserView(assetViews.getAdvertiserView())
                .setRatingView(assetViews.getStarRatingView())
                .setDescriptionView(assetViews.getBodyView())
                .setIconView(assetViews.getIconView())
                .build();
        nativeAd.registerViewForTracking(viewData);
    }

    @Override
    public void onDetachFromView(ViewGroup container,
            ViewGroup contentView, NativeAdAssetViews assetViews) {
        // Base cleanup runs first, then InMobi stops tracking the registered views.
        super.onDetachFromView(container, contentView, assetViews);
        nativeAd.unTrackViews();
    }

    /**
     * Expired when the base rules say so, or as soon as InMobi reports the ad no longer ready.
     */
    @Override
    public boolean isExpired() {
        return super.isExpired() || !nativeAd.isReady();
    }

    /**
     * Base cleanup runs before the InMobi ad is destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();
        nativeAd.destroy();
    }
}
