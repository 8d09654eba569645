/*
 * Adapts one Chartboost SDK ad to the mediation interfaces. The constructor picks a Banner,
 * Rewarded or Interstitial from the request format, registers itself as that ad's callback, and
 * starts caching at once. The SDK's load callback goes through handleCacheResult, which answers
 * the pending request once and then drops it. Every later SDK event is forwarded to the listener
 * that getListener returns, if there is one. Banner show and all teardown run later, through
 * AdActionRunnable posted via CASHandler.INSTANCE.main.
 */
package com.velvovik.adapters.chartboost;

import android.view.View;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAdBase;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

public final class ChartboostAd extends MediationAdBase implements
        MediationBannerAd, MediationScreenAd, MediationAdLoader,
        BannerCallback, InterstitialCallback, RewardedCallback {

    /**
     * Set by createView and read by destroyLater; it stays false for a banner whose view was never
     * handed out.
     */
    private boolean viewCreated;
    /**
     * The request still waiting for a load result; it is nulled on the first result so success or
     * failure is reported at most once.
     */
    private MediationAdUnitRequest adRequest;

    private final Ad ad;

    public ChartboostAd(MediationAdUnitRequest adRequest, Mediation mediation) {
        this.adRequest = adRequest;

        if (adRequest.getFormat().isAdView()) {
            Banner.BannerSize size;
            // Size id 1 maps to LEADERBOARD and 2 to MEDIUM; any other id, for example 0, maps to
            // STANDARD.
            switch (adRequest.forBannerAd().getAdSizeId()) {
                case 1:
                    size = Banner.BannerSize.LEADERBOARD;
                    break;
                case 2:
                    size = Banner.BannerSize.MEDIUM;
                    break;
                default:
                    size = Banner.BannerSize.STANDARD;
                    break;
            }
            this.ad = new Banner(adRequest.getContext(), adRequest.getUnitId(),
                    size,
                    this, mediation);
        } else if (adRequest.getFormat() == AdFormat.REWARDED) {
            this.ad = new Rewarded(adRequest.getUnitId(), this, mediation);
        } else {
            this.ad = new Interstitial(adRequest.getUnitId(), this, mediation);
        }
        // With a bid response the cache loads that bid; otherwise it makes a plain request for the
        // unit id.
        if (adRequest.getBidResponse() != null) ad.cache(adRequest.getBidResponse());
        else ad.cache();
    }

    public static void destroyLater(ChartboostAd adapter) {
        Ad ad = adapter.ad;
        if (ad instanceof Banner) ((Banner) ad).detach();
        // A banner's cache is cleared only once its view has been handed out; other formats always clear
        if (adapter.viewCreated || !(ad instanceof Banner)) adapter.ad.clearCache();
    }

    /**
     * Maps the SDK's cache result onto the pending request. A null error means success: the ad id
     * is recorded as the creative id, and the banner or screen success path is chosen by format.
     * Otherwise the error code is translated to an AdError and passed to onFailure.
     */
    private final void handleCacheResult(String adID, CacheError cacheError) {
        MediationAdUnitRequest adRequest = this.adRequest;
        // A second load callback, or one arriving after a result was already reported, finds the
        // field null and is ignored.
        if (adRequest == null) return;
        this.adRequest = null;

        if (cacheError == null) {
            setCreativeId(adID);

            if (adRequest.getFormat().isAdView()) {
                adRequest.forBannerAd().onSuccess(this);
            } else {
                adRequest.forScreenAd().onSuccess(this);
            }
        } else {
            AdError error;
            switch (cacheError.getCode()) {
                case NETWORK_FAILURE:
                case INTERNET_UNAVAILABLE:
                    error = AdError.NO_CONNECTION;
                    break;
                case NO_AD_FOUND:
                    error = AdError.NO_FILL;
                    break;
                case BANNER_DISABLED:
                    error = new AdError(10, "Disabled format");
                    break;
                // An internal error uses code 0 with the exception's message when there is one.
                // With no exception, or one whose message is null, it falls back to code 2 with a
                // fixed text.
                case INTERNAL: {
                    Throwable e = cacheError.getException();
                    if (e != null) {
                        String message = e.getMessage();
                        if (message != null) {
                            error = new AdError(0, message);
                            break;
                        } else error = null;
                    } else error = null;
                    if (error == null)
                        error = new AdError(2, "Current country not supported");
                    break;
                }
                case SESSION_NOT_STARTED:
                    error = AdError.NOT_INITIALIZED;
                    break;
                default:
                    // Unlisted codes keep the code name and the exception text, so a code with no
                    // exception reads as its name followed by null.
                    error = new AdError(0, cacheError.getCode().name()
                            + " " + cacheError.getException());
                    break;
            }
            adRequest.onFailure(error);
        }
    }

    @Override
    public View createView(MediationBannerAdRequest request,
                           MediationAdListener listener) {
        // Recorded before the show is posted, so that destroyLater later knows this banner's cache
        // may be cleared.
        viewCreated = true;
        // The banner is shown shortly after its view is handed out
        CASHandler.INSTANCE.main(500, new AdActionRunnable(this, (byte) 0));
        return (View) ad;
    }

    public static void showLater(ChartboostAd adapter) {
        adapter.ad.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Teardown is posted with action 1 rather than run here, so the SDK ad is detached and
        // cleared inside the posted runnable.
        CASHandler.INSTANCE.main(new AdActionRunnable(this, (byte) 1));
    }

    @Override
    public void showScreen(MediationAdListener listener) {
        // Shows on the calling thread and ignores the passed listener; the outcome comes back
        // through onAdShown and goes to getListener.
        ad.show();
    }

    @Override
    public void onAdClicked(ClickEvent event,
                            ClickError error) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            // A failed click is only logged through DebugUnitKt.debug with the error code name;
            // the listener gets no click.
            if (error == null) {
                listener.onAdClicked(this);
            } else {
                DebugUnitKt.debug(listener, "Ad Click failed: " + error.getCode().name(), 5);
            }
        }
    }

    @Override
    public void onAdDismiss(DismissEvent event) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public void onAdExpired(ExpirationEvent event) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdExpired(this);
        }
    }

    @Override
    public void onAdLoaded(CacheEvent event,
                           CacheError error) {
        // Both success and failure arrive here; handleCacheResult tells them apart by whether
        // error is null.
        handleCacheResult(event.getAdID(), error);
    }

    @Override
    public void onAdRequestedToShow(ShowEvent event) {
    }

    @Override
    public void onAdShown(ShowEvent event,
                          ShowError error) {
        if (error == null) {
            // Banners never report a successful show to the listener, only show failures;
            // interstitial and rewarded ads report onAdShowed.
            if (!(ad instanceof Banner)) {
                MediationAdListener listener = getListener();
                if (listener != null) {
                    listener.onAdShowed(this);
                }
            }
        } else {
            AdError adError;
            switch (error.getCode()) {
                case INTERNET_UNAVAILABLE:
                    adError = AdError.NO_CONNECTION;
                    break;
                case SESSION_NOT_STARTED:
                    adError = AdError.NOT_INITIALIZED;
                    break;
                case NO_CACHED_AD:
                    adError = AdError.NOT_READY;
                    break;
                case AD_ALREADY_VISIBLE:
                    adError = new AdError(12);
                    break;
                default:
                    adError = new AdError(0, error.getCode().name()
                            + " " + error.getException());
                    break;
            }
            MediationAdListener listener = getListener();
            if (listener != null) {
                listener.onAdFailedToShow(this, adError);
            }
        }
    }

    @Override
    public void onImpressionRecorded(ImpressionEvent event) {
        // The creative id is refreshed from the impression before the listener hears of it, so the
        // listener sees the shown ad's id.
        setCreativeId(event.getAdID());
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression(this);
        }
    }

    @Override
    public void onRewardEarned(RewardEvent event) {
        MediationAdListener listener = getListener();
        if (listener != null) {
            listener.onUserEarnedReward(this);
        }
    }
}
