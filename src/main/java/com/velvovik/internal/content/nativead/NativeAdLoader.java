/*
 * Loads native ads through the shared content loader and hands each one to the app's native
 * callback, wrapped together with its impression listener. requestsLeft lets one loader run a
 * queue of loads, which continues after each success and stops at the first error.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;

import com.velvovik.internal.content.ContentAdLoader;
import com.velvovik.internal.content.MediationAdContent;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.OnAdImpressionListener;
import com.velvovik.sdk.nativead.NativeAdContentCallback;
import com.cleversolutions.ads.AdError;

public final class NativeAdLoader extends ContentAdLoader {

    public OnAdImpressionListener impressionListener;
    public int requestsLeft;

    public final NativeAdContentCallback contentCallback;

    public NativeAdLoader(Context context, String adUnitId,
                          NativeAdContentCallback callback) {
        super(context, new NativeAdRequest(AdFormat.NATIVE, adUnitId));
        contentCallback = callback;
        // New loaders start with video muted, instead of using the global setting.
        request.setVideoMuted(true);
    }

    @Override
    public final void onLoadError(AdError error) {
        contentCallback.onNativeAdFailedToLoad(error);
    }

    @Override
    public final void dispatchError(AdError error) {
        // A null error counts one finished load, while any error clears the queue. For example,
        // with 3 left, a success leaves 2 and posts another load, but an error ends loading at
        // once with that error.
        if (error == null) requestsLeft--;
        else requestsLeft = 0;
        if (requestsLeft > 0) {
            DebugUnitKt.debug(this, "Requests left in the queue: " + requestsLeft, 3);
            // Resets the load state before posting, so the next request starts fresh.
            loaded = false;
            loadMode = 0;
            postLoadTask();
        } else {
            request.finishLoading(this, error);
        }
    }

    @Override
    public final void onAdReady(MediationAd ad) {
        MediationNativeAdContent content = (MediationNativeAdContent) ad;
        NativeAdContentWrapper wrapper = new NativeAdContentWrapper(content, contentCallback,
                new MediationAdContent(ad, request, 0), request.getAdChoicesPlacement());
        // The listener is copied at this moment, so a listener set later only reaches ads loaded
        // after that.
        wrapper.impressionListener = impressionListener;
        contentCallback.onNativeAdLoaded(wrapper, wrapper.contentInfo);
    }
}
