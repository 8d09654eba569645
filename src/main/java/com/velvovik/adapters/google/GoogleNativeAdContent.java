/*
 * Adapts a loaded NativeAd to the mediation layer's native content model and binds it into the
 * layout that layer renders. The constructor copies text, icon and media details from the
 * NativeAd. attachWrapper may then overwrite the media and label fields with those of a native ad
 * held by the wrapper. At render time, onRenderedInView moves the rendered content inside a
 * NativeAdView, registers the asset views and forwards to the wrapped content; onDetachFromView
 * undoes that nesting. The media view is created once and cached, and the cached view is the one
 * registered at render time.
 */
package com.velvovik.adapters.google;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.nativead.CASMediaView;
import com.velvovik.sdk.nativead.NativeAdAssetViews;
import com.cleversolutions.ads.AdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

import unnamed.ComposeUtils2;
import unnamed.ListUtils;

public final class GoogleNativeAdContent extends MediationNativeAdContent {

    /**
     * Set in the constructor and nulled by destroy. Once it is null, isExpired returns true and
     * onRenderedInView fails with NOT_READY.
     */
    private NativeAd nativeAd;
    private AdWrapper wrapper;
    /**
     * Filled by createMediaContentView. onRenderedInView registers a media or image view only if
     * that method ran first.
     */
    private View cachedMediaView;

    public GoogleNativeAdContent(NativeAd ad) {
        nativeAd = ad;


        setHeadline(nativeAd.getHeadline());
        setBody(nativeAd.getBody());
        setCallToAction(nativeAd.getCallToAction());
        setStarRating(nativeAd.getStarRating());
        setAdvertiser(nativeAd.getAdvertiser());
        setStore(nativeAd.getStore());
        setPrice(nativeAd.getPrice());
        // The label starts as Ad, and AdChoices is marked present in every case; attachWrapper can
        // change both.
        setAdLabel("Ad");

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            setIcon(icon.getDrawable());
            setIconUri(icon.getUri());
        }
        setHasAdChoices(true);

        setHasMediaContent(false);
        // Media content is preferred. Only when the NativeAd has none is the first listed image
        // used as the media image.
        MediaContent mediaContent = nativeAd.getMediaContent();
        if (mediaContent != null) {
            setMediaContentAspectRatio(mediaContent.getAspectRatio());
            setHasVideoContent(mediaContent.a());
            setHasMediaContent(true);
            setMediaImage(mediaContent.b());
        } else {
            NativeAd.Image image = (NativeAd.Image) ListUtils.first(nativeAd.getImages());
            if (image != null) {
                setHasMediaContent(true);
                setMediaImage(image.getDrawable());
                setMediaImageUri(image.getUri());
                setMediaContentAspectRatio((float) image.getScale());
                // A scale of 0 or 1 is treated as giving no ratio, so the drawable's size decides.
                // For example, a 1200 by 628 drawable gives about 1.91.
                if (getMediaContentAspectRatio() == 0f || getMediaContentAspectRatio() == 1f) {
                    Drawable mediaImage = getMediaImage();
                    if (mediaImage != null) {
                        // derive the aspect ratio from the drawable's intrinsic size
                        setMediaContentAspectRatio((float) mediaImage.getIntrinsicWidth() / (float) mediaImage.getIntrinsicHeight());
                    }
                }
            }
        }

        // Only video content asks for a minimum media height of 120; an image, or no media at all,
        // asks for 0.
        setMediaContentHeightRequired(getHasVideoContent() ? 120 : 0);
    }

    public final void attachWrapper(final AdWrapper wrapper) {
        this.wrapper = wrapper;
        // Without a wrapped native ad, the fields copied from the NativeAd stay as they were.
        MediationNativeAdContent wrappedContent = getWrappedContent();
        if (wrappedContent == null) {
            return;
        }

        setMediaContentHeightRequired(wrappedContent.getMediaContentHeightRequired());
        setMediaContentAspectRatio(wrappedContent.getMediaContentAspectRatio());
        setHasMediaContent(wrappedContent.getHasMediaContent());
        setMediaImage(wrappedContent.getMediaImage());
        setMediaImageUri(wrappedContent.getMediaImageUri());
        setReviewCount(wrappedContent.getReviewCount());
        String adLabel = wrappedContent.getAdLabel();
        // A null label from the wrapped ad falls back to Ad. A null AdChoices flag keeps the
        // current value, which the constructor set to true.
        setAdLabel(adLabel == null ? "Ad" : adLabel);
        if (wrappedContent.getHasAdChoices() != null) {
            setHasAdChoices(wrappedContent.getHasAdChoices());
        }
    }

    @Nullable
    private MediationNativeAdContent getWrappedContent() {
        MediationAd ad = wrapper == null ? null : wrapper.getAd();
        return ad instanceof MediationNativeAdContent ? (MediationNativeAdContent) ad : null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Destroys the NativeAd and releases the wrapper. Both fields are then nulled, so repeated
        // calls skip both steps.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
        if (wrapper != null) wrapper.release();
        wrapper = null;
    }

    @Override
    public boolean isExpired() {
        // Expired when the base class says so, when this object was already destroyed, or when the
        // wrapped ad has expired. The last case also writes a level 3 debug message if the
        // listener has that level enabled.
        if (super.isExpired() || nativeAd == null) return true;
        if (wrapper != null) {
            MediationAd ad = wrapper.getAd();
            if (ad != null && ad.isExpired()) {
                MediationAdListener listener = getListener();
                if (listener != null && DebugUnitKt.isDebugLogEnabled(listener, 3)) {
                    DebugUnitKt.debug(listener, getSourceName() + ": Content in Wrapper is Expired", 3);
                }
                return true;
            }
        }
        return false;
    }

    @NotNull
    @Override
    public View createMediaContentView(@NotNull Context context) {
        View cachedView = this.cachedMediaView;
        // The first call builds a MediaView for the NativeAd's media content, or the base class
        // view when there is none. Later calls return that same view, even if the context differs.
        if (cachedView == null) {
            View mediaView;
            NativeAd nativeAd = this.nativeAd;
            MediaContent mediaContent = nativeAd == null ? null : nativeAd.getMediaContent();
            if (mediaContent != null) {
                MediaView gmsView = new MediaView(context);
                gmsView.setMediaContent(mediaContent);
                mediaView = gmsView;
            } else mediaView = super.createMediaContentView(context);
            this.cachedMediaView = mediaView;
            return mediaView;
        } else return cachedView;
    }

    @NotNull
    @Override
    public View createAdChoicesContentView(@NotNull Context context) {
        // A wrapped native ad supplies its own AdChoices view. Otherwise a 20dp square
        // AdChoicesView is returned, and onRenderedInView later looks for it as the first child of
        // the AdChoices container.
        MediationNativeAdContent wrappedContent = getWrappedContent();
        if (wrappedContent != null) {
            return wrappedContent.createAdChoicesContentView(context);
        }

        AdChoicesView choicesView = new AdChoicesView(context);
        int size = ComposeUtils2.dpToPx(20f);
        choicesView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        return choicesView;
    }

    @Override
    public void onRenderedInView(@NotNull ViewGroup adOverlayContainer,
                                 @NotNull ViewGroup contentView,
                                 @NotNull NativeAdAssetViews overlayViews,
                                 @NotNull MediationAdListener listener) {
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd == null) {
            listener.onAdFailedToShow(this, AdError.NOT_READY);
            return;
        }

        // contentView is moved out of the container into a new NativeAdView, which takes its
        // place, so the asset views registered below sit inside the NativeAdView.
        adOverlayContainer.removeView(contentView);
        NativeAdView nativeAdView = new NativeAdView(adOverlayContainer.getContext());
        nativeAdView.addView(contentView);
        adOverlayContainer.addView(nativeAdView);

        // Only the asset views the layout provides are registered; missing ones are skipped.
        if (overlayViews.getHeadlineView() != null) nativeAdView.setHeadlineView(overlayViews.getHeadlineView());
        if (overlayViews.getBodyView() != null) nativeAdView.setBodyView(overlayViews.getBodyView());
        if (overlayViews.getCallToActionView() != null) nativeAdView.setCallToActionView(overlayViews.getCallToActionView());
        if (overlayViews.getIconView() != null) nativeAdView.setIconView(overlayViews.getIconView());
        if (overlayViews.getAdvertiserView() != null) nativeAdView.setAdvertiserView(overlayViews.getAdvertiserView());
        if (overlayViews.getStoreView() != null) nativeAdView.setStoreView(overlayViews.getStoreView());
        if (overlayViews.getPriceView() != null) nativeAdView.setPriceView(overlayViews.getPriceView());
        if (overlayViews.getStarRatingView() != null) nativeAdView.setStarRatingView(overlayViews.getStarRatingView());

        ViewGroup adChoicesView = overlayViews.getAdChoicesView();
        View choicesView = adChoicesView == null ? null : adChoicesView.getChildAt(0);
        // Registered only when the container's first child is an AdChoicesView. Any other child is
        // left unregistered.
        if (choicesView instanceof AdChoicesView) {
            nativeAdView.setAdChoicesView((AdChoicesView) choicesView);
        }

        CASMediaView mediaView = overlayViews.getMediaView();
        if (mediaView != null) {
            View cachedView = this.cachedMediaView;
            if (cachedView != null) {
                if (cachedView instanceof MediaView) {
                    MediaView gmsView = (MediaView) cachedView;
                    nativeAdView.setMediaView(gmsView);
                    // CENTER_INSIDE keeps the MediaView's own scale type; any other scale type
                    // from the layout is copied onto it.
                    if (mediaView.getImageScaleType() != ImageView.ScaleType.CENTER_INSIDE) {
                        gmsView.setImageScaleType(mediaView.getImageScaleType());
                    }
                } else if (cachedView instanceof ImageView) {
                    nativeAdView.setImageView(cachedView);
                }
            }
        }

        // When a wrapper exists, the listener is passed to it as a weak reference, and the wrapped
        // native ad also renders into the NativeAdView.
        if (wrapper != null) {
            wrapper.setDelayedListener(new WeakReference<>(listener));

            MediationNativeAdContent wrappedContent = getWrappedContent();
            if (wrappedContent != null) {
                wrappedContent.onRenderedInView(nativeAdView, contentView, overlayViews, listener);
            }
        }
        // Called after every asset view is registered, so the NativeAd is attached to a fully
        // populated view.
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void onDetachFromView(@NotNull ViewGroup adOverlayContainer,
                                 @NotNull ViewGroup contentView,
                                 @NotNull NativeAdAssetViews overlayViews) {
        super.onDetachFromView(adOverlayContainer, contentView, overlayViews);
        // Acts only if the container's first child is the NativeAdView added by onRenderedInView;
        // otherwise nothing is unwrapped.
        View child = adOverlayContainer.getChildAt(0);
        NativeAdView adView = child instanceof NativeAdView ? (NativeAdView) child : null;
        if (adView == null) return;

        // Errors from the wrapped ad's detach are swallowed, so the view restoration below still
        // runs.
        try {
            MediationNativeAdContent wrappedContent = getWrappedContent();
            if (wrappedContent != null) {
                wrappedContent.onDetachFromView(adView, contentView, overlayViews);
            }
        } catch (Throwable ignored) {
        }

        adOverlayContainer.removeView(adView);

        // contentView must leave its current parent, normally the NativeAdView, before it goes
        // back into the container, because an Android view can have only one parent.
        ViewParent contentParent = contentView.getParent();
        if (contentParent instanceof ViewGroup) {
            ((ViewGroup) contentParent).removeView(contentView);
        }
        adOverlayContainer.addView(contentView);
    }
}
