/*
 * Wraps a loaded InterstitialAd for the mediation layer, shows it on demand and releases its
 * wrapper on destroy. The wrapper must be supplied through setAdWrapper before showScreen. Each
 * show passes the current wrapper to a new FullScreenEventListener, which receives both
 * full-screen and paid events.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationScreenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.jetbrains.annotations.NotNull;

public final class GoogleInterstitialAd extends MediationAdBase implements MediationScreenAd {

    private InterstitialAd interstitialAd;
    private AdWrapper adWrapper;

    public GoogleInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Detaching the callback stops full-screen events from reaching this ad after destroy. The
        // wrapper is released once and then the field is nulled.
        interstitialAd.setFullScreenContentCallback(null);
        if (adWrapper != null) {
            adWrapper.release();
        }
        adWrapper = null;
    }

    @Override
    public void showScreen(@NotNull MediationAdListener listener) {
        Activity context = listener.requireUIContext(this);
        // With no Activity available, the show is abandoned and this method calls nothing on the
        // listener.
        if (context == null) {
            return;
        }
        FullScreenEventListener fullScreenListener = new FullScreenEventListener(this, adWrapper);
        interstitialAd.setFullScreenContentCallback(fullScreenListener);
        interstitialAd.setOnPaidEventListener(fullScreenListener);
        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(context);
    }

    public final void setAdWrapper(AdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }
}
