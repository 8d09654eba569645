/*
 * Carries the native ad options, the AdChoices placement and the start-muted flag, for a mediation
 * request, and attachTo copies them from another native request.
 */
package com.velvovik.internal.content.nativead;

import com.velvovik.internal.content.AdRequest2;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.android.CAS;

public class NativeAdRequest extends AdRequest2 implements MediationNativeAdRequest {

    /**
     * The flag is boxed so that null can mean no choice was made, in which case the global muted
     * setting applies.
     */
    public Boolean videoMuted;
    public int adChoicesPlacement;

    public NativeAdRequest(AdFormat format, String adUnitId) {
        super(format, adUnitId);
        // The placement is 1 until a caller sets another value.
        adChoicesPlacement = 1;
    }

    @Override
    public final int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Override
    public final void setAdChoicesPlacement(int placement) {
        adChoicesPlacement = placement;
    }

    @Override
    public final boolean isStartVideoMuted() {
        return videoMuted != null ? videoMuted : CAS.settings.getMutedAdSounds();
    }

    @Override
    public final void setVideoMuted(boolean startMuted) {
        this.videoMuted = startMuted;
    }

    /**
     * Native requests ignore size; BannerAdRequest overrides this method.
     */
    @Override
    public void setAdSize(AdSize size) {
    }

    @Override
    public final void onSuccess(MediationNativeAdContent ad) {
        onAdLoaded(ad, null);
    }

    @Override
    public void attachTo(AdRequest2 request) {
        if (request instanceof NativeAdRequest) {
            NativeAdRequest nativeRequest = (NativeAdRequest) request;
            // Both values are copied as they are, including a null muted flag, which makes this
            // request fall back to the global setting as well.
            adChoicesPlacement = nativeRequest.adChoicesPlacement;
            videoMuted = nativeRequest.videoMuted;
        }
    }
}
