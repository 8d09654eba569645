/*
 * Wraps a Vungle banner view as a mediation banner ad. loadAdUI maps the requested size to a
 * Vungle size, then creates the view, starts its load with the bid response and keeps both the
 * request and the view in fields. The Vungle callbacks report load success or failure once through
 * the stored request, which is then cleared, and forward clicks, impressions and play failures to
 * the mediation listener. createView hands back the stored view, so loadAdUI must run first.
 * destroy detaches the listener and schedules the view's teardown on the main thread.
 */
package com.velvovik.adapters.vungle;

import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoaderUI;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdSize;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;

import java.util.Objects;

public final class VungleBannerAd extends MediationAdBase
        implements BannerAdListener, MediationBannerAd, MediationAdLoaderUI {

    /**
     * Set by loadAdUI and cleared after the first load result, so a repeated load callback reports
     * nothing.
     */
    private MediationBannerAdRequest bannerRequest;
    /**
     * The view created by loadAdUI; null before loading and after destroy.
     */
    private VungleBannerView bannerView;

    @Override
    public View createView(MediationBannerAdRequest bannerRequest,
                           MediationAdListener listener) {
        VungleBannerView bannerView = this.bannerView;
        // Throws NullPointerException when called before loadAdUI or after destroy, because the
        // field is null then.
        Objects.requireNonNull(bannerView);
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        VungleBannerView adInstance = bannerView;
        if (adInstance != null) {
            // The field is cleared before teardown, so createView fails fast afterwards and a
            // second destroy does nothing.
            bannerView = null;
            // Detaching the listener stops further Vungle callbacks into this destroyed wrapper.
            adInstance.setAdListener(null);
            // The view is finished on the main thread
            CASHandler.INSTANCE.main(new BannerDestroyTask(adInstance, (byte) 11));
        }
    }

    @Override
    public void loadAdUI(MediationAdUnitRequest adUnitRequest) {
        MediationBannerAdRequest bannerRequest = adUnitRequest.forBannerAd();
        this.bannerRequest = bannerRequest;
        ViewGroup.LayoutParams layoutParams;
        AdSize requestSize = bannerRequest.getAdSize();
        VungleAdSize gmaSize;
        // Flexible sizing is used only when the request is adaptive or inline and Vungle treats
        // the unit as inline. The view then gets the request's own width and height, so a 360x70
        // adaptive request becomes a 360x70 Vungle size.
        if ((requestSize.isAdaptive() || requestSize.isInline())
                && VungleAds.Companion.isInline(adUnitRequest.getUnitId())) {
            layoutParams = bannerRequest.createAdaptiveAdLayout();
            gmaSize = VungleAdSize.Companion.getAdSizeWithWidthAndHeight(
                    requestSize.getWidth(),
                    requestSize.getHeight());
        } else {
            layoutParams = bannerRequest.createAdLayout();
            // Fixed size ids map 1 to leaderboard and 2 to MREC. Any other id, including 0, maps
            // to the standard banner.
            switch (bannerRequest.getAdSizeId()) {
                case 1:
                    gmaSize = VungleAdSize.BANNER_LEADERBOARD;
                    break;
                case 2:
                    gmaSize = VungleAdSize.MREC;
                    break;
                default:
                    gmaSize = VungleAdSize.BANNER;
                    break;
            }
        }
        VungleBannerView adInstance = new VungleBannerView(adUnitRequest.getContext(), adUnitRequest.getUnitId(), gmaSize);
        // The listener is attached before load starts, so the load result reaches this object.
        adInstance.setAdListener(this);
        adInstance.setLayoutParams(layoutParams);
        adInstance.load(adUnitRequest.getBidResponse());
        // Stored so createView can return it and destroy can tear it down.
        bannerView = adInstance;
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    /**
     * Start, end and left-application events are not forwarded to the mediation listener.
     */
    @Override
    public void onAdEnd(BaseAd baseAd) {

    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd,
                                 VungleError vungleError) {
        // Reading the field into a local and then clearing it means a failure is reported at most
        // once per load.
        MediationAdRequest request = bannerRequest;
        if (request != null) {
            request.onFailure(VungleErrorMapper.toAdError(vungleError));
        }
        bannerRequest = null;
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd,
                                 VungleError vungleError) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdFailedToShow(this, VungleErrorMapper.toAdError(vungleError));
        }
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {

    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        // The creative id is recorded before success is reported, so it is already set when
        // listeners see the loaded ad.
        setCreativeId(baseAd.getCreativeId());
        MediationBannerAdRequest request = bannerRequest;
        if (request != null) {
            request.onSuccess(this);
        }
        bannerRequest = null;
    }

    @Override
    public void onAdStart(BaseAd baseAd) {

    }

    /**
     * Static entry point that ends the ad of a given view through finishAd, independent of any
     * wrapper instance.
     */
    public static void finishView(VungleBannerView view) {
        finishAdView(view);
    }

    private static final void finishAdView(VungleBannerView view) {
        view.finishAd();
    }
}
