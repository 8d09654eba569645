/*
 * Loads and shows one Inneractive full-screen ad. The constructor builds an ad spot with a
 * full-screen video controller, registers itself for events, adds itself as reward listener only
 * for the rewarded format, and starts a load by bid token or unit id. The first request result
 * settles pendingRequest once and clears it. showScreen later checks the selected controller and
 * readiness before showing in an activity taken from the listener. Display, click, impression and
 * reward events go to the listener from getListener, and destroy releases the spot.
 */
package com.velvovik.adapters.dtexchange;

import android.app.Activity;

import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.AdError;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public final class DTExchangeScreenAd extends MediationAdBase implements
        MediationAdLoader, MediationScreenAd, InneractiveAdSpot.RequestListener,
        InneractiveFullscreenAdEventsListenerWithImpressionData,
        InneractiveFullScreenAdRewardedListener {

    /**
     * Pending load request; it is cleared by whichever request callback runs first.
     */
    private MediationScreenAdRequest pendingRequest;
    private final InneractiveAdSpot adSpot;

    public DTExchangeScreenAd(MediationScreenAdRequest request) {
        this.pendingRequest = request;

        adSpot = InneractiveAdSpotManager.get().createSpot();

        InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        controller.addContentController(new InneractiveFullscreenVideoContentController());
        controller.setEventsListener(this);
        // Interstitials get no rewarded listener, so only rewarded ads register this object for
        // onAdRewarded.
        if (request.getFormat() == AdFormat.REWARDED) {
            controller.setRewardedListener(this);
        }
        adSpot.addUnitController(controller);
        adSpot.setRequestListener(this);

        String bidToken = request.getBidResponse();
        if (bidToken != null) {
            adSpot.loadAd(bidToken);
        } else {
            adSpot.requestAd(new InneractiveAdRequest(request.getUnitId()));
        }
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
    public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot,
                                      InneractiveUnitController.AdDisplayError adDisplayError) {
        AdError error;
        // An expired display error maps to EXPIRED; others become code 0 with the error's text.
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
    public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onUserEarnedReward(this);
        }
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot,
                                             InneractiveErrorCode inneractiveErrorCode) {
        MediationScreenAdRequest request = pendingRequest;
        if (request != null) {
            AdError error = DTExchangeAdUtils.toAdError(inneractiveErrorCode);
            request.onFailure(error);
        }
        // Cleared even with no request pending, so any later result is ignored.
        pendingRequest = null;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // Success is reported without a readiness check; readiness is checked when showScreen
        // runs.
        MediationScreenAdRequest request = pendingRequest;
        if (request != null) {
            request.onSuccess(this);
        }
        pendingRequest = null;
    }

    @Override
    public void showScreen(MediationAdListener listener) {
        InneractiveUnitController controller = adSpot.getSelectedUnitController();
        // A selected controller of any other type counts as not ready and leads to NOT_READY.
        if (!(controller instanceof InneractiveFullscreenUnitController)) {
            controller = null;
        }
        if (controller != null && adSpot.isReady()) {
            // The listener supplies the activity; when it returns null, nothing is shown and no
            // failure is reported here.
            Activity context = listener.requireUIContext(this);
            if (context == null) {
                return;
            }
            ((InneractiveFullscreenUnitController) controller).show(context);
        } else {
            AdError error = AdError.NOT_READY;
            // Failure goes to the passed listener, not to getListener.
            listener.onAdFailedToShow(this, error);
        }
    }
}
