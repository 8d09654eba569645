/*
 * Wraps one bid response as a mediation banner. The constructor sizes a BannerView2 from the bid,
 * loadAdUI starts rendering that bid, and the view's callbacks report back here. A load result
 * goes to adRequest, which is cleared after the first onLoaded or onError, so later callbacks
 * report nothing. createView hands the same view to the mediation layer, and destroy tears it down
 * together with the base.
 */
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.exchange.api.data.AdType2;
import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.adapters.exchange.api.rendering.BannerView2;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.BannerAdCallback;
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse2;
import com.velvovik.adapters.exchange.rendering.utils.helpers.DpConverter;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoaderUI;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;

public final class ExchangeBannerAd extends MediationAdBase implements MediationBannerAd,
        MediationAdLoaderUI, BannerAdCallback {

    private final BannerView2 bannerView;
    private final BidResponse2 bidData;
    private final AdConfiguration adConfig;
    /**
     * Pending request to resolve. It is replaced in loadAdUI and set to null once a load result
     * has been reported.
     */
    private MediationBannerAdRequest adRequest;

    public ExchangeBannerAd(MediationBannerAdRequest adRequest, BidResponse2 bid) {
        this.bidData = bid;
        adConfig = new AdConfiguration();
        bannerView = new BannerView2(adRequest.getContext(), adConfig);

        this.adRequest = adRequest;

        // Only a bid with both dimensions zero takes the requested ad size, and if just one
        // dimension is zero the bid is kept as is. The bid object itself is changed, so later
        // reads of bid.width and bid.height see the fallback size.
        if (bid.width == 0 && bid.height == 0) {
            // No size in bid response
            bid.width = adRequest.getAdSize().getWidth();
            bid.height = adRequest.getAdSize().getHeight();
        }

        // The bid size is converted from dp to pixels for the layout params, while adConfig.adSize
        // below keeps the unconverted values.
        int width = DpConverter.dpToPx(bid.width, adRequest.getContext());
        int height = DpConverter.dpToPx(bid.height, adRequest.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        bannerView.setLayoutParams(lp);

        adConfig.adSize = new Size(bid.width, bid.height);
        adConfig.setAdFormat(AdType2.BANNER);
    }

    @Override
    public View createView(MediationBannerAdRequest request, MediationAdListener listener) {
        // Registers the view with the base class's impression handling; the banner's own
        // onImpression callback below does nothing.
        overrideImpressionHandling(bannerView);
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView.destroy();
    }

    @Override
    public void loadAdUI(MediationAdUnitRequest request) {
        // Replaces the request given to the constructor with the one from this load call, so the
        // callbacks resolve the request actually being loaded.
        adRequest = request.forBannerAd();
        Activity activity = request.getUiContext();
        // Without a UI activity no video activity is set, and loading proceeds anyway.
        if (activity != null) {
            bannerView.setActivityForVideo(activity);
        }
        bannerView.loadAd(this.bidData, this, null);
    }

    @Override
    public void onExpanded() {
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onClick() {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onError(AdException error) {
        // adRequest is cleared even when it was already null, so a second error or a late onLoaded
        // reports nothing.
        if (adRequest != null) {
            ExchangeAdErrors.failWithError(adRequest, error);
        }
        adRequest = null;
    }

    @Override
    public void onLoaded() {
        if (adRequest != null) {
            adRequest.onSuccess(this);
        }
        adRequest = null;
    }

}
