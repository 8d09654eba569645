/*
 * Holds the size and size id of a banner request and keeps the request's format in step with them,
 * on top of the native request settings it inherits. The constructor picks a starting size from
 * the format. setAdSize re-derives the id and format from any new size, and attachTo copies both
 * values from another banner request. canLoadWith lets this request accept a banner request only
 * when that request's size fits inside its own.
 */
package com.velvovik.internal.content.banner;

import android.view.ViewGroup;

import com.velvovik.internal.CASUtils;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.nativead.NativeAdRequest;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdSize;

import unnamed.Intrinsics;

public class BannerAdRequest extends NativeAdRequest implements MediationBannerAdRequest {

    public int adSizeId;
    public AdSize adSize;

    public BannerAdRequest(AdFormat format, String adUnitId) {
        super(format, adUnitId);
        // Medium rectangle and native formats start at id 2 with the medium rectangle size; every
        // other format starts at id 0 with the standard banner size.
        adSizeId = format == AdFormat.MEDIUM_RECTANGLE || format == AdFormat.NATIVE ? 2 : 0;
        adSize = adSizeId == 2 ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER;
    }

    @Override
    public final AdSize getAdSize() {
        return adSize;
    }

    @Override
    public final int getAdSizeId() {
        return adSizeId;
    }

    @Override
    public final void setAdSize(AdSize size) {
        // Setting the size already held does nothing, so the id and format are recomputed only on
        // a real change.
        if (!Intrinsics.areEqual(adSize, size)) {
            adSize = size;
            AdSize fit = size.findClosestSize();
            // Size id: 0 banner, 1 leaderboard, 2 medium rectangle, 3 any other size
            int id = Intrinsics.areEqual(fit, AdSize.BANNER) ? 0 :
                    (Intrinsics.areEqual(fit, AdSize.LEADERBOARD) ? 1 :
                            (Intrinsics.areEqual(fit, AdSize.MEDIUM_RECTANGLE) ? 2 : 3));
            adSizeId = id;
            // Native requests keep their format while others follow the size; for example, a
            // non-inline size whose closest match is a leaderboard gets id 1 and the BANNER
            // format.
            if (format != AdFormat.NATIVE) {
                AdFormat newFormat = id == 2 ? AdFormat.MEDIUM_RECTANGLE :
                        (size.isInline() ? AdFormat.INLINE_BANNER : AdFormat.BANNER);
                format = newFormat;
            }
        }
    }

    @Override
    public final ViewGroup.LayoutParams createAdLayout() {
        return CASUtils.createSizedLayoutParams(adSize, getContext(), adSizeId);
    }

    @Override
    public final ViewGroup.LayoutParams createAdaptiveAdLayout() {
        return CASUtils.createLayoutParams(adSize, getContext());
    }

    @Override
    public final void onSuccess(MediationBannerAd ad) {
        onAdLoaded(ad, null);
    }

    @Override
    public final boolean canLoadWith(AdRequest2 request) {
        // Requests that are not banner requests are never limited by size.
        if (!(request instanceof MediationBannerAdRequest)) return true;

        MediationBannerAdRequest bannerRequest = (MediationBannerAdRequest) request;
        // A 320x50 request fits a 320x50 slot but not a 300x250 one, because its width of 320
        // exceeds 300.
        return bannerRequest.getAdSize().getWidth() <= adSize.getWidth()
                && bannerRequest.getAdSize().getHeight() <= adSize.getHeight();
    }

    @Override
    public final void attachTo(AdRequest2 request) {
        super.attachTo(request);
        if (request instanceof MediationBannerAdRequest) {
            MediationBannerAdRequest bannerRequest = (MediationBannerAdRequest) request;
            adSize = bannerRequest.getAdSize();
            adSizeId = bannerRequest.getAdSizeId();
        }
    }
}
