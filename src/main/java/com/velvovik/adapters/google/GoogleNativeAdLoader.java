/*
 * The constructor starts a native ad load, and the loaded NativeAd becomes a GoogleNativeAdContent
 * for the mediation request. Before the loader is built, the native options receive the AdChoices
 * placement and the muted-video flag. For a banner-type request, options.c is also set from
 * whether the size id equals 2. Paid events for the loaded ad come back through the inherited
 * onPaidEvent. A load yields success at most once, because bindAd clears the pending request.
 */
package com.velvovik.adapters.google;

import android.os.RemoteException;

import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbzi;

import org.jetbrains.annotations.NotNull;

public final class GoogleNativeAdLoader extends GoogleAdAdapterBase implements NativeAd.OnNativeAdLoadedListener {

    public GoogleNativeAdLoader(MediationNativeAdRequest request) {
        super(request);

        NativeAdOptions.Builder options = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptions = new VideoOptions.Builder();
        options.e = request.getAdChoicesPlacement();
        videoOptions.a = request.isStartVideoMuted();
        if (request instanceof MediationBannerAdRequest) {
            options.c = ((MediationBannerAdRequest) request).getAdSizeId() == 2;
        }

        AdLoader.Builder builder = new AdLoader.Builder(request.getContext(), request.getUnitId());
        options.d = new VideoOptions(videoOptions);
        builder.c(new NativeAdOptions(options));
        // A RemoteException from this registration is caught, so construction still goes on to
        // build the loader and request the ad.
        try {
            builder.b.zzm(new zzbzi(this));
        } catch (RemoteException e) {
            zzo.g("Failed to add google native ad listener", e);
        }

        builder.b(this);
        AdLoader loader = builder.a();
        loader.a(GoogleAdUtils.buildAdRequest(request, this));
    }

    @Override
    public void onNativeAdLoaded(@NotNull NativeAd nativeAd) {
        MediationAdUnitRequest request = getPendingRequest();
        // Ignored when an earlier success or failure already consumed the request, or when
        // forNativeAd returns null.
        MediationNativeAdRequest nativeRequest = request == null ? null : request.forNativeAd();
        if (nativeRequest == null) return;

        GoogleNativeAdContent content = new GoogleNativeAdContent(nativeAd);
        // bindAd must run first: it creates the wrapper that attachWrapper reads, and it sets the
        // ad that onPaidEvent reports against.
        bindAd(content, nativeAd.getResponseInfo());
        content.attachWrapper(getWrapper());
        // Sends this ad's paid events to the inherited onPaidEvent, which depends on the ad bound
        // above.
        nativeAd.setOnPaidEventListener(this);
        nativeRequest.onSuccess(content);
    }
}
