/*
 * Banner result handed to the mediation layer: it owns the already-loaded AdView and returns that
 * same view for display. Teardown has two parts: destroy posts a BannerDestroyTask through
 * CASHandler.INSTANCE.main, and the static destroyView calls the view's a() and then releases the
 * wrapper held by the loader that was set as the view's listener.
 */
package com.velvovik.adapters.google;

import android.view.View;

import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.jetbrains.annotations.NotNull;

public final class GoogleBannerAd extends MediationAdBase implements MediationBannerAd {

    private final AdView adView;

    public GoogleBannerAd(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void destroy() {
        super.destroy();
        CASHandler.INSTANCE.main(new BannerDestroyTask(this, (byte) 5));
    }

    @Override
    public View createView(@NotNull MediationBannerAdRequest request, @NotNull MediationAdListener listener) {
        // Both arguments are ignored; each call returns the same AdView instance.
        return adView;
    }

    private static void releaseWrapper(GoogleBannerAd banner) {
        AdListener adListener = banner.adView.getAdListener();
        // The listener counts as the configuring loader only when it extends GoogleAdAdapterBase.
        // With any other listener, no wrapper is released.
        GoogleAdAdapterBase adListener1 = adListener instanceof GoogleAdAdapterBase ? (GoogleAdAdapterBase) adListener : null;
        banner.adView.a();
        if (adListener1 != null) {
            AdWrapper wrapper = adListener1.getWrapper();
            if (wrapper != null) {
                wrapper.release();
            }
        }
    }

    public static void destroyView(final GoogleBannerAd source) {
        releaseWrapper(source);
    }

}
