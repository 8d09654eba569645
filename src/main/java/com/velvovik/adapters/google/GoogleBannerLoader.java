/*
 * The constructor creates a banner AdView, picks the Google ad size from the mediation request and
 * starts the load. On success the view is handed to a GoogleBannerAd. This object is registered on
 * the view as both ad listener and paid-event listener, so failures, clicks and revenue flow
 * through GoogleAdAdapterBase. onAdLoaded binds the banner, reports success and then drops its own
 * reference to the view.
 */
package com.velvovik.adapters.google;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzgbp;

public final class GoogleBannerLoader extends GoogleAdAdapterBase implements MediationAdLoader {

    private AdView adView;

    public GoogleBannerLoader(MediationBannerAdRequest request) {
        super(request);

        Context context = request.getContext();
        AdView adView = new AdView(context);

        adView.setVisibility(View.VISIBLE);
        // Visibility is read back after it is set. If the view refuses VISIBLE, the request fails
        // with code 2, no load starts and the adView field stays null.
        if (adView.getVisibility() != View.VISIBLE) {
            request.onFailure(new AdError(2, "Ad blocked by OS"));
            return;
        }

        com.google.android.gms.ads.AdSize gmsSize;
        AdSize adSize = request.getAdSize();
        if (adSize.isAdaptive()) {
            int width = adSize.getWidth();
            com.google.android.gms.ads.AdSize defaultSize = com.google.android.gms.ads.AdSize.i;
            zzgbp sdkClientUtil = zzf.b;
            Resources resources;
            DisplayMetrics displayMetrics;
            int screenHeightDp;
            // Screen height in dp comes from the application context's display metrics. If any
            // piece is missing the result is -1, which selects a predefined fallback size below.
            if (context != null && (resources = (context.getApplicationContext() != null
                    ? context.getApplicationContext() : context).getResources()) != null
                    && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeightDp = -1;
            }
            if (screenHeightDp == -1) {
                gmsSize = com.google.android.gms.ads.AdSize.m;
            } else {
                // height scales with width, capped at 15% of the screen height (90dp at most), 50dp at least
                int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                // Example with width 400 on a screen 800dp tall: 400 is not above 432, so the
                // height is round(400 / 320 * 50) = 63, and maxHeight is min(90, 120) = 90, giving
                // 400x63. On a screen 300dp tall, maxHeight is 45, so the 50 floor lifts the
                // height to 50.
                int height = Math.max(Math.min(width > 655 ? Math.round(width / 728.0F * 90.0F)
                        : width > 632 ? 81
                        : width > 526 ? Math.round(width / 468.0F * 60.0F)
                        : width > 432 ? 68 : Math.round(width / 320.0F * 50.0F), maxHeight), 50);
                gmsSize = new com.google.android.gms.ads.AdSize(width, height);
            }
            gmsSize.d = true;
        } else if (adSize.isInline()) {
            int width = adSize.getWidth();
            int height = adSize.getHeight();
            // An inline size uses the requested width with height 0 and stores the requested
            // height separately as the maximum. A height under 32dp only triggers a warning
            // message, not a failure.
            gmsSize = new com.google.android.gms.ads.AdSize(width, 0);
            gmsSize.f = height;
            gmsSize.e = true;
            if (height < 32) {
                zzo.f("The maximum height set for the inline adaptive ad size was " + height
                        + " dp, which is below the minimum recommended value of 32 dp.");
            }
        } else {
            // A fixed size is chosen by size id: ids 1 and 2 each have their own constant, and
            // every other id uses the default constant.
            switch (request.getAdSizeId()) {
                case 1:
                    gmsSize = com.google.android.gms.ads.AdSize.j;
                    break;
                case 2:
                    gmsSize = com.google.android.gms.ads.AdSize.k;
                    break;
                default:
                    gmsSize = com.google.android.gms.ads.AdSize.i;
                    break;
            }
        }

        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setAdSize(gmsSize);
        adView.setAdUnitId(request.getUnitId());
        adView.setAdListener(this);
        adView.setOnPaidEventListener(this);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Stored before the load call so that onAdLoaded, which runs later, finds the view.
        this.adView = adView;

        adView.b(GoogleAdUtils.buildAdRequest(request, this));
    }

    @Override
    public void onAdLoaded() {
        AdView adView = this.adView;
        if (adView == null) return;
        // Returns without reporting if the request was already consumed or is not a banner
        // request.
        MediationAdUnitRequest request = getPendingRequest();
        MediationBannerAdRequest bannerRequest = request instanceof MediationBannerAdRequest ? (MediationBannerAdRequest) request : null;
        if (bannerRequest == null) return;

        GoogleBannerAd bannerAd = new GoogleBannerAd(adView);
        bindAd(bannerAd, adView.getResponseInfo());
        bannerRequest.onSuccess(bannerAd);
        // Clearing the reference makes any later onAdLoaded return at its first check. From here
        // on, the GoogleBannerAd owns the view.
        this.adView = null;
    }
}
