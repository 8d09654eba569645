/*
 * Turns a NativeAdData into mediation native-ad content. The constructor copies the text assets,
 * icon, main image and optional video view into the base class setters. A click opens the click
 * URL, or the fallback URL when that fails, then fires the click trackers once and notifies the
 * listener. Impression trackers are fired one at a time: each successful tracker callback fires
 * the next, and onAdImpression is sent only when the list is empty. When a video view is present
 * it fills the media slot and follows the render, detach and destroy calls.
 */
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.exchange.api.rendering.VideoView;
import com.velvovik.adapters.exchange.nativead.NativeAdData;
import com.velvovik.adapters.exchange.nativead.NativeMedia;
import com.velvovik.adapters.exchange.rendering.models.AdCreative;
import com.velvovik.adapters.exchange.rendering.models.AdDimensions;
import com.velvovik.adapters.exchange.rendering.utils.helpers.UrlOpener;
import com.velvovik.adapters.exchange.rendering.views.VideoAdContainer;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.api.MediationTrackingURLCallback;
import com.velvovik.sdk.nativead.NativeAdAssetViews;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.NumberParsing;
import unnamed.ArrayUtils;
import unnamed.ListUtils;

public final class ExchangeNativeAdContent extends com.velvovik.mediation.MediationNativeAdContent implements MediationTrackingURLCallback {

    /**
     * Media view created by the base class on first request and cached, so repeated
     * createMediaContentView calls return the same view.
     */
    private View mediaContentView;
    private final String clickUrl;
    private final String fallbackClickUrl;
    private final String adChoicesUrl;
    private final VideoView videoView;
    /**
     * Both tracker lists are used up as they are fired: impression URLs are removed one by one,
     * and click trackers are cleared after the first successful click.
     */
    private final List impressionUrls;
    private final List clickTrackingUrls;

    public ExchangeNativeAdContent(NativeAdData nativeAdData) {
        videoView = nativeAdData.getVideoView();
        clickUrl = nativeAdData.getClickUrl();
        clickTrackingUrls = nativeAdData.getClickTrackers();
        impressionUrls = nativeAdData.getImpressionTrackers();
        adChoicesUrl = nativeAdData.getAdChoicesUrl();
        fallbackClickUrl = nativeAdData.getFallbackClickUrl();

        setHeadline(nativeAdData.getTitle());
        // Each text field takes the first non-null data asset from a fixed list of indices. For
        // the body the order is 2, 10, 9, then 0, so an ad that has only asset 0 still gets a
        // body.
        String body = (String) ArrayUtils.getOrNull(2, nativeAdData.getDataAssets());
        if (body == null) {
            body = (String) ArrayUtils.getOrNull(10, nativeAdData.getDataAssets());
        }
        if (body == null) {
            body = (String) ArrayUtils.getOrNull(9, nativeAdData.getDataAssets());
        }
        if (body == null) {
            body = (String) ArrayUtils.getOrNull(0, nativeAdData.getDataAssets());
        }
        setBody(body);
        setCallToAction((String) ArrayUtils.getOrNull(12, nativeAdData.getDataAssets()));
        String advertiser = (String) ArrayUtils.getOrNull(1, nativeAdData.getDataAssets());
        if (advertiser == null) {
            advertiser = (String) ArrayUtils.getOrNull(11, nativeAdData.getDataAssets());
        }
        if (advertiser == null) {
            advertiser = (String) ArrayUtils.getOrNull(8, nativeAdData.getDataAssets());
        }
        setAdvertiser(advertiser);
        String price = (String) ArrayUtils.getOrNull(7, nativeAdData.getDataAssets());
        if (price == null) {
            price = (String) ArrayUtils.getOrNull(6, nativeAdData.getDataAssets());
        }
        setPrice(price);
        String starRating = (String) ArrayUtils.getOrNull(3, nativeAdData.getDataAssets());
        // The star rating is parsed from text, and a missing asset gives null without parsing. The
        // review count below stays a string.
        setStarRating(starRating == null ? null : NumberParsing.parseNumberOrNull(starRating));
        String ratings = (String) ArrayUtils.getOrNull(4, nativeAdData.getDataAssets());
        if (ratings == null) {
            ratings = (String) ArrayUtils.getOrNull(5, nativeAdData.getDataAssets());
        }
        setReviewCount(ratings);

        NativeMedia nativeMedia = nativeAdData.getIcon();
        String iconUrl = nativeMedia == null ? null : nativeMedia.getUrl();
        // An empty icon URL is treated like a missing one, so no Uri is built for it.
        if (iconUrl != null && iconUrl.length() == 0) {
            iconUrl = null;
        }
        setIconUri(iconUrl == null ? null : Uri.parse(iconUrl));

        // Media content starts as false. It becomes true for a main image with a non-empty URL, or
        // for any video view.
        setHasMediaContent(false);
        nativeMedia = nativeAdData.getMainImage();
        if (nativeMedia != null) {
            if (nativeMedia.getUrl().length() > 0) {
                setHasMediaContent(true);
                setMediaImageUri(Uri.parse(nativeMedia.getUrl()));
                // The aspect ratio is set only for a positive width and a non-null, non-zero
                // height. For example, 1200 by 628 gives about 1.91.
                if (nativeMedia.getWidth() > 0 && nativeMedia.getHeight() != null && nativeMedia.getHeight() != 0) {
                    setMediaContentAspectRatio((float) nativeMedia.getWidth() / nativeMedia.getHeight());
                }
            }
        }

        // Without video the constructor stops here. With video, a ratio from the creative's
        // dimensions replaces any ratio taken from the main image; 1280 by 720 gives about 1.78.
        if (videoView == null) return;
        setHasMediaContent(true);
        setHasVideoContent(true);
        // Clicks on the video come back to this object's onClick.
        videoView.setOnClickVideoListener(this);
        VideoAdContainer videoAdContainer = videoView.adContainer;
        if (videoAdContainer != null) {
            AdCreative creative = videoAdContainer.getCreative();
            if (creative != null) {
                AdDimensions dimension = creative.getDimensions();
                if (dimension != null
                        && dimension.getHeight() > 0
                        && dimension.getWidth() > 0) {
                    setMediaContentAspectRatio((float) dimension.getWidth() / dimension.getHeight());
                }
            }
        }
    }

    /**
     * Returns true only when a URL was opened. The primary URL is tried first, and if it is empty
     * or opening it throws, the fallback is tried. If both fail the method returns false, and no
     * exception escapes.
     */
    private boolean openClickUrl(View view) {
        try {
            if (clickUrl != null && clickUrl.length() != 0) {
                UrlOpener.openUrl(view.getContext(), clickUrl);
                return true;
            }
        } catch (Exception ignored) {
        }

        if (fallbackClickUrl != null && fallbackClickUrl.length() != 0) {
            try {
                UrlOpener.openUrl(view.getContext(), fallbackClickUrl);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    public View createAdChoicesContentView(Context context) {
        return createAdChoicesContent(context, adChoicesUrl);
    }

    @Override
    public View createMediaContentView(Context context) {
        // A video view is returned whenever one exists and is switched to autoplay. Otherwise the
        // base class view is created once and reused.
        if (videoView != null) {
            videoView.setAutoPlay(true);
            return videoView;
        }
        if (mediaContentView == null) {
            return mediaContentView = super.createMediaContentView(context);
        }
        return mediaContentView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (videoView != null) {
            videoView.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        // A click that opens no URL fires no trackers and sends no onAdClicked.
        if (view == null) return;
        if (!openClickUrl(view)) {
            return;
        }
        // Click trackers are fired with no callback and then cleared, so they go out only on the
        // first successful click, while onAdClicked is sent on every one.
        if (!clickTrackingUrls.isEmpty()) {
            Iterator iter = clickTrackingUrls.iterator();
            while (iter.hasNext()) {
                String trackingUrl = (String) iter.next();
                MediationAdFactory.INSTANCE.fireTrackingURL(trackingUrl, null);
            }
            clickTrackingUrls.clear();
        }
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onDetachFromView(ViewGroup nativeAdView, ViewGroup mediaView, NativeAdAssetViews assets) {
        super.onDetachFromView(nativeAdView, mediaView, assets);
        if (videoView != null) {
            videoView.onAdDetached();
        }
    }

    @Override
    public void onRenderedInView(ViewGroup nativeAdView, ViewGroup mediaView, NativeAdAssetViews assets, MediationAdListener listener) {
        ArrayList<View> clickableViews = assets.getClickableViews();

        // Without video, the cached media view is made clickable if createMediaContentView has
        // already run. With video, the view gets the activity and its render notice, and its
        // clicks come through the listener set in the constructor.
        if (videoView == null) {
            if (mediaContentView != null) {
                clickableViews.add(mediaContentView);
            }
        } else {
            Activity activity = listener.getContextService().getActivityOrNull();
            if (activity != null) {
                VideoAdContainer videoAdContainer = videoView.adContainer;
                if (videoAdContainer != null) {
                    videoAdContainer.setActivity(activity);
                }
            }
            videoView.onAdRendered();
        }
        // Clicks on these views and impressions on the ad view are handed to the base class.
        overrideClickHandling(clickableViews);
        overrideImpressionHandling(nativeAdView);
    }

    @Override
    public void onViewImpression(View container) {
        reportImpression();
    }

    @Override
    public void onTrackingURLSuccess(String url) {
        // Each tracker fired with this object as callback leads here on success, which fires the
        // next tracker in the list.
        reportImpression();
    }

    // Fires the impression trackers one by one, then reports the impression
    private void reportImpression() {
        // With two URLs, the first call fires URL 1, its success fires URL 2, and the next success
        // finds the list empty and sends onAdImpression. With no URLs, the impression is reported
        // at once.
        String trackingUrl = (String) ListUtils.removeFirstOrNull(impressionUrls);
        if (trackingUrl != null) {
            MediationAdFactory.INSTANCE.fireTrackingURL(trackingUrl, this);
        } else {
            MediationAdListener listener = getListener();
            if (listener != null) {
                listener.onAdImpression(this);
            }
        }
    }

}
