/*
 * Loads and shows one Inneractive banner. The constructor creates an ad spot with a view unit
 * controller, registers itself for both request results and display events, and starts a load from
 * the bid token or the unit id. The first request result settles bannerRequest once and clears it.
 * createView then binds the spot's selected controller to a new RelativeLayout laid out by the
 * request. Display events go to the listener from getListener, and destroy releases the spot.
 */
package com.velvovik.adapters.dtexchange;

import android.view.View;
import android.widget.RelativeLayout;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.cleversolutions.ads.AdError;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.flow.s0;

import unnamed.ThrowHelper;

public final class DTExchangeBannerAd extends MediationAdBase implements
        MediationAdLoader, MediationBannerAd, InneractiveAdSpot.RequestListener,
        InneractiveAdViewEventsListenerWithImpressionData {

    /**
     * Pending load request; it becomes null once either request callback has answered it.
     */
    private MediationBannerAdRequest bannerRequest;
    private InneractiveAdSpot adSpot;

    public DTExchangeBannerAd(MediationBannerAdRequest request) {
        this.bannerRequest = request;

        adSpot = InneractiveAdSpotManager.get().createSpot();

        s0 adViewUnitController = new InneractiveAdViewUnitController();
        // Both listeners are set before the load starts, so the load's result reaches this object.
        adViewUnitController.setEventsListener(this);
        adSpot.addUnitController(adViewUnitController);
        adSpot.setRequestListener(this);

        // A non-null bid token loads that bid; a null token requests by unit id.
        String bidToken = request.getBidResponse();
        if (bidToken != null) {
            adSpot.loadAd(bidToken);
        } else {
            adSpot.requestAd(new InneractiveAdRequest(request.getUnitId()));
        }
    }

    @Override
    public View createView(MediationBannerAdRequest request,
                           MediationAdListener listener) {
        // Only an ad view controller on a ready spot can be bound; any other selected controller
        // is treated as missing.
        InneractiveUnitController controller = adSpot.getSelectedUnitController();
        if (!(controller instanceof InneractiveAdViewUnitController)) {
            controller = null;
        }
        if (controller == null || !adSpot.isReady()) {
            // Not ready is passed to ThrowHelper.fail; if that call returns, createView yields
            // null.
            ThrowHelper.fail("Not ready");
            return null;
        }

        RelativeLayout adView = new RelativeLayout(request.getContext());
        adView.setLayoutParams(request.createAdLayout());
        ((InneractiveAdViewUnitController) controller).bindView(adView);
        return adView;
    }

    @Override
    public void destroy() {
        super.destroy();
        adSpot.destroy();
    }

    @Override
    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot,
                                      InneractiveUnitController.AdDisplayError adDisplayError) {
        AdError error;
        // Only an expired display error maps to EXPIRED. Others become code 0 with the error's
        // text, or the text null for a null error.
        if (adDisplayError instanceof InneractiveFullscreenUnitController.AdExpiredError) {
            error = AdError.EXPIRED;
        } else {
            error = new AdError(0, adDisplayError + "");
        }
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdFailedToShow(this, error);
        }
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdShowed(this);
        }
    }

    @Override
    public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
        DTExchangeAdUtils.reportImpression(this, impressionData);
    }

    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // Impressions are reported by the overload with ImpressionData
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot,
                                             InneractiveErrorCode inneractiveErrorCode) {
        MediationBannerAdRequest request = bannerRequest;
        if (request != null) {
            AdError error = DTExchangeAdUtils.toAdError(inneractiveErrorCode);
            request.onFailure(error);
        }
        // Cleared even when no request was pending, so a late success callback returns early.
        bannerRequest = null;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        MediationBannerAdRequest request = bannerRequest;
        if (request == null) return;
        bannerRequest = null;

        // A successful request is still reported as no fill when the spot is not ready afterwards.
        if (adSpot.isReady()) {
            request.onSuccess(this);
        } else {
            AdError error = AdError.NO_FILL;
            request.onFailure(error);
        }
    }
}
