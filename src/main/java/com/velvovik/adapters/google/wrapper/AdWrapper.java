/*
 * Adapts an ad from the velvovik mediation layer to Google's mediation interfaces for banner,
 * interstitial, rewarded and app-open formats. The wrapped ad reports its events to this object as
 * its MediationAdListener. Impression, click and dismiss are posted to the main thread as
 * AdEventTask objects. Show, reward and show-failure events are posted as AdImpressionTask or
 * BannerDestroyTask objects with their own codes. Failure and expiry also go to a second listener
 * held through a weak reference. setCallback must run before events arrive: while the callback is
 * null, impressions, clicks, closes, shows, rewards and show failures are dropped.
 */
package com.velvovik.adapters.google.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.velvovik.adapters.exchange.rendering.mraid.handler.AdImpressionTask;
import com.velvovik.adapters.exchange.rendering.models.BannerDestroyTask;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AdWrapper implements MediationAdListener, MediationBannerAd,
        MediationInterstitialAd, MediationRewardedAd, MediationAppOpenAd {

    /**
     * Decides which paths apply: show failures reach the Google callback only for app-open,
     * interstitial and rewarded, and rewards only for rewarded.
     */
    private final AdFormat format;
    private final MediationAd ad;
    /**
     * Set by showAd, and only when the context passed there is an Activity; requireUIContext
     * prefers it over the context service's activity.
     */
    private Activity activity;
    /**
     * The Google callback that receives forwarded events; it stays null until setCallback is
     * called.
     */
    private MediationAdCallback callback;
    /**
     * Weak, so this wrapper does not keep the listener alive; once the referent is cleared,
     * failure and expiry forwarding silently stops.
     */
    private WeakReference listenerRef;
    /**
     * Banner view handed to Google; it stays null until setView is called.
     */
    private View view;

    public AdWrapper(AdFormat format, MediationAd ad) {
        this.format = format;
        this.ad = ad;
    }

    // Entry points for tasks posted to the main thread.
    public static void closeAd(AdWrapper wrapper) {
        dispatchClosed(wrapper);
    }

    public static void reportImpression(AdWrapper wrapper) {
        dispatchImpression(wrapper);
    }

    public static void reportClick(AdWrapper wrapper) {
        dispatchClick(wrapper);
    }

    /**
     * Casts to MediationRewardedAdCallback, so passing any other callback type throws
     * ClassCastException.
     */
    public static void grantReward(MediationAdCallback callback) {
        dispatchReward(callback);
    }

    @Override
    public ContextService getContextService() {
        return MediationAdFactory.INSTANCE.getContextService();
    }

    @Override
    public AdFormat getFormat() {
        return format;
    }

    @Override
    public String getLogTag() {
        return getFormat().getLabel() + " > Bridge";
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public String getServerSideVerificationData() {
        return null;
    }

    public final void setCallback(MediationAdCallback callback) {
        this.callback = callback;
    }

    public final MediationAd getAd() {
        return ad;
    }

    public final void setListenerRef(WeakReference ref) {
        listenerRef = ref;
    }

    public final void destroyAd() {
        ad.destroy();
    }

    /**
     * `throw null` throws a NullPointerException, so this fails whenever setView was never called.
     */
    @Override
    public View getView() {
        View value = view;
        if (value != null) {
            return value;
        }
        throw null;
    }

    public final void setView(View value) {
        view = value;
    }

    /**
     * Only a MediationScreenAd can be shown; any other ad fails at once with NOT_READY and the
     * activity field is left untouched.
     */
    @Override
    public void showAd(Context context) {
        MediationScreenAd ad = this.ad instanceof MediationScreenAd ? (MediationScreenAd) this.ad : null;
        if (ad == null) {
            onAdFailedToShow(this.ad, com.cleversolutions.ads.AdError.NOT_READY);
            return;
        }
        // A non-Activity context stores null here, which makes requireUIContext fall back to the
        // context service.
        activity = (context instanceof Activity ? (Activity) context : null);

        try {
            // The listener is attached before showScreen so that events raised during the show
            // already reach this wrapper.
            ad.setListener(this);
            ad.showScreen(this);
        } catch (Throwable tw) {
            if (DebugUnitKt.isDebugLogEnabled(this, Log.ERROR)) {
                DebugUnitKt.debug(this, ad.getSourceName() + ": Show screen failed" + ' '
                        + Log.getStackTraceString(tw), Log.ERROR);
            }
            // Any exception from setListener or showScreen becomes a show failure with code 0 and
            // the exception's message.
            onAdFailedToShow(this.ad, new com.cleversolutions.ads.AdError(0, tw.getMessage()));
        }
    }

    /**
     * Notifies the weak listener first, then converts the error into a Google AdError with domain
     * "com.velvovik"; banner failures reach only the listener.
     */
    @Override
    public void onAdFailedToShow(MediationAd ad,
            com.cleversolutions.ads.AdError error) {
        MediationAdListener listener;

        Reference listenerRef = this.listenerRef;
        if (listenerRef != null
                && (listener = (MediationAdListener) listenerRef.get()) != null) {
            listener.onAdFailedToShow(ad, error);
        }

        AdError adError = new AdError(error.getCode(), error.getMessage(), "com.velvovik", null);
        // Google expects show failures only on fullscreen formats, so banner formats skip the
        // callback.
        boolean isFullscreen = (getFormat() == AdFormat.APP_OPEN || getFormat() == AdFormat.INTERSTITIAL || getFormat() == AdFormat.REWARDED);
        MediationAdCallback callback = this.callback;
        if (isFullscreen && callback != null) {
            CASHandler.INSTANCE.main(new AdImpressionTask(callback, adError, (byte) 7));
        }
    }

    public static void failShow(MediationAdCallback callback, AdError adError) {
        dispatchFailed(callback, adError);
    }

    /**
     * Expiry reaches only the weak listener; the Google callback is not told.
     */
    @Override
    public void onAdExpired(MediationAd ad) {
        MediationAdListener listener;

        Reference listenerRef = this.listenerRef;
        if (listenerRef != null
                && (listener = (MediationAdListener) listenerRef.get()) != null) {
            listener.onAdExpired(ad);
        }
    }

    @Override
    public void onAdShowed(MediationAd ad) {
        MediationAdCallback callback = this.callback;
        if (callback != null) {
            CASHandler.INSTANCE.main(new AdImpressionTask(this, callback, (byte) 6));
        }
    }

    public static void openAdOpened(AdWrapper bridge, MediationAdCallback callback) {
        dispatchOpened(bridge, callback);
    }

    /**
     * Code 0 makes AdEventTask report an impression; the task runs on the main thread, not on the
     * ad's calling thread.
     */
    @Override
    public void onAdImpression(MediationAd ad) {
        CASHandler.INSTANCE.main(new AdEventTask(this, (byte) 0));
    }

    /**
     * Code 2 has no case of its own in AdEventTask, so it falls into the default branch and
     * reports a click.
     */
    @Override
    public void onAdClicked(MediationAd ad) {
        CASHandler.INSTANCE.main(new AdEventTask(this, (byte) 2));
    }

    /**
     * A reward is posted only for the rewarded format, and only when the callback is a
     * MediationRewardedAdCallback.
     */
    @Override
    public void onUserEarnedReward(MediationAd ad) {
        MediationAdCallback callback = null;
        if (getFormat() == AdFormat.REWARDED
                && (callback = this.callback) != null
                && (callback instanceof MediationRewardedAdCallback)) {
            CASHandler.INSTANCE.main(new BannerDestroyTask(callback, (byte) 3));
        }
    }

    /**
     * Code 1 makes AdEventTask call onAdClosed on the callback.
     */
    @Override
    public void onAdDismissed(MediationAd ad) {
        CASHandler.INSTANCE.main(new AdEventTask(this, (byte) 1));
    }

    /**
     * Returns the activity captured by showAd, else the context service's current activity. When
     * neither exists, it reports show failure with code 13 and returns null, which callers must
     * handle.
     */
    @Override
    public Activity requireUIContext(MediationAd ad) {
        Activity activity = this.activity != null
                ? this.activity
                : getContextService().getActivityOrNull();
        if (activity != null) {
            return activity;
        }
        onAdFailedToShow(ad, new com.cleversolutions.ads.AdError(13));
        return null;
    }

    private static final void dispatchClosed(AdWrapper wrapper) {
        MediationAdCallback callback = wrapper.callback;
        if (callback != null) callback.onAdClosed();
    }

    private static final void dispatchImpression(AdWrapper wrapper) {
        MediationAdCallback callback = wrapper.callback;
        if (callback != null) callback.reportAdImpression();
    }

    private static final void dispatchClick(AdWrapper wrapper) {
        MediationAdCallback callback = wrapper.callback;
        if (callback != null) callback.reportAdClicked();
    }

    /**
     * For rewarded ads, onVideoStart is called before onAdOpened. The callback is not null-checked
     * here, so a null callback throws on onAdOpened.
     */
    private static final void dispatchOpened(AdWrapper wrapper, MediationAdCallback callback) {
        if (wrapper.getFormat() == AdFormat.REWARDED
                && callback instanceof MediationRewardedAdCallback) {
            MediationRewardedAdCallback rewardCallback = (MediationRewardedAdCallback) callback;
            rewardCallback.onVideoStart();
        }
        callback.onAdOpened();
    }

    /**
     * A callback that is none of the three fullscreen types is ignored without error.
     */
    private static final void dispatchFailed(MediationAdCallback callback, AdError adError) {
        if (callback instanceof MediationAppOpenAdCallback) {
            ((MediationAppOpenAdCallback) callback).onAdFailedToShow(adError);
        } else if (callback instanceof MediationInterstitialAdCallback) {
            ((MediationInterstitialAdCallback) callback).onAdFailedToShow(adError);
        } else if (callback instanceof MediationRewardedAdCallback) {
            ((MediationRewardedAdCallback) callback).onAdFailedToShow(adError);
        }
    }

    /**
     * onVideoComplete is always delivered before onUserEarnedReward.
     */
    private static final void dispatchReward(MediationAdCallback cb) {
        MediationRewardedAdCallback rewardCallback = (MediationRewardedAdCallback) cb;
        rewardCallback.onVideoComplete();
        rewardCallback.onUserEarnedReward();
    }
}
