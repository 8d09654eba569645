/*
 * Turns a loaded native campaign from the ad SDK into mediation native content. The constructor
 * copies the text, rating, image and video fields, and chooses an aspect ratio from the sizes the
 * campaign reports. Image-load callbacks answer the stored request once; after an icon callback,
 * they first request the big image when a media image URI is set but no image is loaded. On
 * render, the views are registered with the bid handler or the plain handler, and a delayed
 * main-thread job is scheduled for video content; video start or detach cancels that job. Destroy
 * releases the media view and handlers and clears the campaign, after which the ad counts as
 * expired.
 */
package com.velvovik.adapters.mintegral;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.CASJob;
import com.velvovik.sdk.nativead.NativeAdAssetViews;
import com.cleversolutions.ads.AdError;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.nativex.view.BaseMBMediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.OnImageLoadListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger3;
import unnamed.StringUtils2;

public final class MintegralNativeAd extends MediationNativeAdContent
        implements OnMBMediaViewListener, OnImageLoadListener {

    private final boolean startVideoMuted;
    /**
     * Delay in milliseconds for the job scheduled in onRenderedInView. It comes from the
     * "native_restore_ms" parameter and defaults to 500.
     */
    private int restoreMs;
    /**
     * Load request. loadSuccess answers it once and then sets it to null, so any later image
     * callback does nothing.
     */
    private MediationNativeAdRequest request;
    @Nullable
    private MBBidNativeHandler bidNativeHandler;
    @Nullable
    private MBNativeHandler nativeHandler;
    /**
     * Null after destroy. isExpired treats null as expired, and the view, render, detach and image
     * methods skip their work when it is null.
     */
    @Nullable
    private Campaign campaign;
    @Nullable
    private MBMediaView mediaView;
    @Nullable
    private CASJob pendingJob;

    public MintegralNativeAd(
            @NotNull Campaign campaign,
            @NotNull MediationNativeAdRequest request,
            @Nullable MBNativeHandler nativeHandler,
            @Nullable MBBidNativeHandler bidNativeHandler
    ) {
        this.bidNativeHandler = bidNativeHandler;
        this.nativeHandler = nativeHandler;
        this.request = request;
        this.campaign = campaign;
        this.startVideoMuted = request.isStartVideoMuted();
        restoreMs = request.getIntParameter("native_restore_ms", 500);

        setHeadline(campaign.getAppName() );
        setBody(campaign.getAppDesc());
        setCallToAction(campaign.getAdCall());
        setStarRating(campaign.getRating());
        setReviewCount(campaign.getNumberRating());
        setAdLabel(null);

        // isValidString rejects null, blank and literal "null" values, so Uri.parse only receives
        // usable URL text.
        if (isValidString(campaign.getIconUrl())) {
            setIconUri(Uri.parse(campaign.getIconUrl()));
        }
        if (isValidString(campaign.getImageUrl())) {
            setMediaImageUri(Uri.parse(campaign.getImageUrl()));
        }
        setIcon(campaign.getIconDrawable());
        setMediaImage(campaign.getBigDrawable());

        setHasAdChoices(true);

        // First estimate: the campaign counts as video only if it is a CampaignEx with a usable
        // encoded video URL.
        boolean hasVideo = campaign instanceof CampaignEx
                && isValidString(((CampaignEx) campaign).getVideoUrlEncode());
        setHasVideoContent(hasVideo);
        // The default ratio of 16:9 (about 1.78) stays unless a size parsed below replaces it.
        float aspectRatio = (float) 16 / 9;
        setMediaContentAspectRatio(aspectRatio);
        setMediaContentHeightRequired(0);

        if (campaign instanceof CampaignEx) {
            CampaignEx campaignEx = (CampaignEx) campaign;
            // A parsable video resolution wins and marks the content as video. Otherwise, a
            // parsable image size sets the ratio and marks it as non-video. If neither parses, the
            // earlier estimate and the 16:9 ratio stay.
            if (parseAspectRatio(campaignEx.getVideoResolution())) {
                setHasVideoContent(true);
            } else if (parseAspectRatio(campaignEx.getImageSize())) {
                setHasVideoContent(false);
            }
        }
    }

    /**
     * Splits "WIDTHxHEIGHT" on 'x', sets width divided by height as the ratio and returns true.
     * For example, "1280x720" gives about 1.78. Null or empty input, a value that does not split
     * into exactly two parts, or a non-numeric part returns false and leaves the ratio unchanged.
     */
    private boolean parseAspectRatio(String value) {
        try {
            if (value != null && value.length() != 0) {
                List parts = StringUtils2.split(value, new char[]{'x'});
                if (parts.size() == 2) {
                    float aspectRatio2 = Float.parseFloat(
                            (String) parts.get(0)) / Float.parseFloat((String) parts.get(1)
                    );
                    setMediaContentAspectRatio(aspectRatio2);
                    return true;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        return false;
    }

    private boolean isValidString(String str) {
        // The trimmed-length test rejects whitespace-only text, and the equality test rejects the
        // literal string "null".
        return str != null && StringUtils2.trim(str).toString().length() > 0 && !str.equals("null");
    }

    @Override
    public void destroy() {
        super.destroy();

        BaseMBMediaView mbMediaView = mediaView;
        if (mbMediaView != null) {
            // The media view is destroyed and cleared first, so createMediaContentView will not
            // hand out a destroyed view.
            mbMediaView.destory();
        }
        mediaView = null;

        MBBidNativeHandler mBBidNativeHandler = bidNativeHandler;
        if (mBBidNativeHandler != null) {
            // Each handler's listener is detached before release, and its field is then nulled, so
            // a second destroy skips it.
            mBBidNativeHandler.setAdListener(null);
            mBBidNativeHandler.bidRelease();
            bidNativeHandler = null;
        }

        MBNativeHandler mBNativeHandler = nativeHandler;
        if (mBNativeHandler != null) {
            mBNativeHandler.setAdListener(null);
            mBNativeHandler.release();
            nativeHandler = null;
        }

        campaign = null;
    }

    @Override
    public boolean isExpired() {
        return super.isExpired() || campaign == null;
    }

    @Nullable
    @Override
    public View createAdChoicesContentView(@NotNull Context inflater) {
        Campaign campaign = this.campaign;
        if (campaign == null) {
            return null;
        }
        MBAdChoice mbAdChoice = new MBAdChoice(inflater);
        mbAdChoice.setCampaign(campaign);
        return mbAdChoice;
    }

    @Override
    public View createMediaContentView(@NotNull Context inflater) {
        // The media view is built once and reused. The method returns null if no view exists yet
        // and the campaign has already been cleared.
        BaseMBMediaView view = mediaView;
        if (view == null && campaign != null) {
            MBMediaView mbMediaView = new MBMediaView(inflater);
            // Sound is turned on unless the request asked for the video to start muted.
            mbMediaView.setVideoSoundOnOff(!startVideoMuted);
            mbMediaView.setOnMediaViewListener(this);
            mbMediaView.setAllowVideoRefresh(false);
            mbMediaView.setNativeAd(campaign);
            view = mediaView = mbMediaView;
        }
        return view;
    }

    @Override
    public void loadSuccess(
            @Nullable Drawable drawable,
            int type
    ) {
        MediationNativeAdRequest request = this.request;
        if (request == null) return;
        Campaign campaign = this.campaign;
        if (campaign == null) {
            request.onFailure(new AdError(0, "Loaded ad is lost"));
            return;
        }
        // Type 2 refreshes the icon. If a media image URI is set but no image is loaded, it starts
        // an async image load with this listener and waits for that callback before reporting
        // success. Type 3 stores the big image.
        if (type == 2) {
            setIcon(campaign.getIconDrawable());
            if (getMediaImageUri() != null && getMediaImage() == null) {
                campaign.loadImageUrlAsyncWithBlock(this);
                return;
            }
        } else if (type == 3) {
            setMediaImage(campaign.getBigDrawable());
        }

        request.onSuccess(this);
        this.request = null;
    }

    @Override
    public void loadError(@Nullable String msg) {
        // A failed image load goes through loadSuccess with type 100. That type matches neither
        // image branch, so the request is answered with the assets already present.
        loadSuccess(null, 100);
    }

    @Override
    public void onRenderedInView(
            @NotNull ViewGroup rootLayout,
            @NotNull ViewGroup assetsViewGroup,
            @NotNull NativeAdAssetViews assetViews,
            @NotNull MediationAdListener complete
    ) {
        Campaign campaign = this.campaign;
        if (campaign == null) {
            Logger3.e();
            return;
        }
        BaseMBMediaView view = mediaView;
        // The job is scheduled only when a media view exists and the content has video.
        // onVideoStart and onDetachFromView cancel it.
        if (view != null && getHasVideoContent()) {
            pendingJob = CASHandler.INSTANCE.main(restoreMs, new BannerDestroyTask(this, (byte) 9));
        }

        ArrayList<View> clickableViews = assetViews.getClickableViews();
        // The bid handler takes precedence. The plain handler registers the views only when no bid
        // handler is set.
        MBBidNativeHandler bidNativeHandler = this.bidNativeHandler;
        if (bidNativeHandler != null) {
            bidNativeHandler.registerView(rootLayout, clickableViews, campaign);
            return;
        }
        MBNativeHandler nativeHandler = this.nativeHandler;
        if (nativeHandler != null) {
            nativeHandler.registerView(rootLayout, clickableViews, campaign);
        }
    }

    /**
     * Public static entry point that only forwards to reattachMediaView.
     */
    public static void restoreMediaView(MintegralNativeAd nativeAd) {
        reattachMediaView(nativeAd);
    }

    // Re-attaches the media view when the video has not started within the restore delay.
    private static void reattachMediaView(MintegralNativeAd nativeAd) {
        nativeAd.pendingJob = null;
        View view = nativeAd.mediaView;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            // A parent that is not a ViewGroup becomes null, so the view is moved only inside a
            // ViewGroup. Removing and re-adding the view places it last among that parent's
            // children.
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView(view);
                viewGroup.addView(view);
            }
        }
    }

    @Override
    public void onVideoStart() {
        // Video playback has started, so the scheduled job is cancelled and cleared.
        CASJob cASJob = pendingJob;
        if (cASJob != null) {
            cASJob.cancelJob();
        }
        pendingJob = null;
    }

    @Override
    public void onEnterFullscreen() {
    }

    @Override
    public void onExitFullscreen() {
    }

    @Override
    public void onVideoAdClicked(Campaign campaign) {
        // Clicks reported by the media view are forwarded to the mediation listener, if one is
        // set.
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onStartRedirection(
            Campaign campaign,
            String url
    ) {
    }

    @Override
    public void onFinishRedirection(
            Campaign campaign,
            String url
    ) {
    }

    @Override
    public void onRedirectionFailed(
            Campaign campaign,
            String url
    ) {
    }

    @Override
    public void onDetachFromView(
            @NotNull ViewGroup rootLayout,
            @NotNull ViewGroup assetsViewGroup,
            @NotNull NativeAdAssetViews assetViews
    ) {
        super.onDetachFromView(rootLayout, assetsViewGroup, assetViews);
        // Cancels the pending job so it cannot run against views that are no longer attached.
        CASJob pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancelJob();
        }
        this.pendingJob = null;

        Campaign campaign = this.campaign;
        if (campaign != null) {
            // Unregisters the clickable views from each handler that is present, passing null as
            // the root, but only while the campaign still exists.
            MBBidNativeHandler mBBidNativeHandler = bidNativeHandler;
            if (mBBidNativeHandler != null) {
                List<View> clickableViews = assetViews.getClickableViews();
                mBBidNativeHandler.unregisterView(null, clickableViews, campaign);
            }

            MBNativeHandler mBNativeHandler = nativeHandler;
            if (mBNativeHandler != null) {
                List<View> clickableViews = assetViews.getClickableViews();
                mBNativeHandler.unregisterView(null, clickableViews, campaign);
            }
        }
    }
}
