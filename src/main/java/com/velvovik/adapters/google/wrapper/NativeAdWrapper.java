/*
 * Copies the content of a native MediationAd into Google's NativeAdMapper so that Google native
 * rendering can display it. Text fields that are null are skipped, so the mapper keeps its
 * defaults for them. Click and impression tracking are left to the adapter rather than the Google
 * SDK.
 */
package com.velvovik.adapters.google.wrapper;

import android.content.Context;
import android.view.View;

import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.core.MediationAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

public final class NativeAdWrapper extends NativeAdMapper {

    public NativeAdWrapper(Context context, AdWrapper bridge) {
        MediationAd ad = bridge.getAd();
        // The bridge's ad must be a MediationNativeAdContent; any other ad type throws
        // ClassCastException here.
        MediationNativeAdContent template = (MediationNativeAdContent) ad;
        String value;
        value = template.getHeadline();
        if (value != null) setHeadline(value);
        value = template.getAdvertiser();
        if (value != null) setAdvertiser(value);
        value = template.getBody();
        if (value != null) setBody(value);
        value = template.getCallToAction();
        if (value != null) setCallToAction(value);
        value = template.getPrice();
        if (value != null) setPrice(value);
        Number number = template.getStarRating();
        // The rating arrives as a Number and is widened to double; a null rating leaves the
        // mapper's rating unset.
        if (number != null) setStarRating(number.doubleValue());
        value = template.getStore();
        if (value != null) setStore(value);

        // An icon is set when either a URI or a drawable exists; AdImageIcon receives both, plus a
        // scale of 1.0.
        if (template.getIconUri() != null || template.getIcon() != null) {
            setIcon(new AdImageIcon(template.getIconUri(), template.getIcon(), 1.0));
        }

        // Tells the Google SDK that clicks and impressions are reported by the adapter, not
        // detected by the SDK itself.
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);
        setMediaContentAspectRatio(template.getMediaContentAspectRatio());
        setHasVideoContent(template.getHasVideoContent());
        // A null media view leaves the mapper without one, although the aspect ratio and video
        // flag are still set.
        View mediaView = template.createMediaContentView(context);
        if (mediaView != null) {
            setMediaView(mediaView);
        }
    }
}
