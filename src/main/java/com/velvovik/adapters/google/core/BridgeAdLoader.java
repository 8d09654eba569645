/*
 * Bridges one GAD mediation slot to the core mediation engine. The engine's load result and GAD's
 * load call can arrive in either order, so each side stores its half under one lock: loadedAd or
 * loadError from the engine, loadCallback and floorPrice from GAD. Whichever side arrives second
 * completes the handoff. A plain ad is wrapped and passed to GAD's callback in runLoad, while a
 * bid first loads its content with this object as callback, so the content result re-enters
 * onAdLoadSuccess. After GAD settles its own auction, resolveAd returns the wrapper if this bridge
 * won, or reports a loss for, or destroys, any ad still held.
 */
package com.velvovik.adapters.google.core;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.velvovik.adapters.google.wrapper.AdWrapper;
import com.velvovik.adapters.google.wrapper.NativeAdWrapper;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationBannerAd;
import com.velvovik.mediation.core.MediationMutableAdUnitRequest;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import unnamed.StringConcat;

public final class BridgeAdLoader implements MediationAdLoadCallback, Serializable {
    /**
     * Set once a non-bid ad has been wrapped for GAD; while it is non-null, load refuses further
     * requests and resolveAd returns it as the winner.
     */
    private AdWrapper wrappedAd;
    /**
     * GAD callback for the current load; it is taken and nulled under the lock before onFailure is
     * called or runLoad is posted, so each stored callback gets one result. The bid path leaves it
     * set so the content result can still reach it.
     */
    private com.google.android.gms.ads.mediation.MediationAdLoadCallback loadCallback;
    /**
     * Floor parsed from the GAD extras on the latest load call; it stays null until a valid floor
     * has been parsed.
     */
    private Double floorPrice;
    /**
     * Non-null while an engine request or bid content request is in flight; load starts a new
     * engine request only when it is null.
     */
    private MediationAdUnitRequest pendingRequest;
    private MediationAdLoader adLoader;
    /**
     * Engine failure that nothing here clears again, so every later load call reports the same
     * error.
     */
    private AdError loadError;
    /**
     * Engine result not yet handed to GAD, such as one that arrived before any callback or was
     * rejected by the floor; resolveAd later destroys it or reports a loss for it.
     */
    private MediationAd loadedAd;
    /**
     * Key of this loader in the helper's pending map, also carried in the GAD extras as
     * "cas_core_code".
     */
    private final int bridgeId;
    private final AdFormat format;
    private AdSize adSize;
    /**
     * Guards the state above; each path unlocks by hand before invoking callbacks or starting
     * loads.
     */
    private final ReentrantLock lock;

    public BridgeAdLoader(int bridgeId, AdFormat format, AdSize adSize) {
        this.bridgeId = bridgeId;
        this.format = format;
        this.adSize = adSize;
        lock = new ReentrantLock();
    }

    @Override
    public String getLogTag() {
        return format.getLabel() + " > Bridge";
    }

    @Override
    public void onAdLoadBegin(MediationAdUnitRequest adUnit, MediationAdLoader loader) {
        adLoader = loader;
    }

    @Override
    public void onAdLoadFailure(MediationAdUnitRequest adUnit, com.cleversolutions.ads.AdError error) {
        // Keeps the engine's code and message in a GAD AdError so GAD sees the original failure
        // reason.
        AdError adError = new AdError(error.getCode(), error.getMessage(), "com.velvovik", null);
        // The failure is recorded while the lock is held.
        lock.lock();
        loadError = adError;
        pendingRequest = null;
        adLoader = null;
        // The callback is taken and cleared inside the lock but invoked after unlocking, so a
        // later success or failure finds null and cannot report to it again.
        com.google.android.gms.ads.mediation.MediationAdLoadCallback callback = loadCallback;
        loadCallback = null;
        lock.unlock();
        if (callback != null) {
            callback.onFailure(adError);
        }
    }

    @Override
    public void onAdLoadSuccess(MediationAdUnitRequest adUnit, MediationAd mediationAd) {
        lock.lock();
        adLoader = null;
        loadedAd = mediationAd;
        com.google.android.gms.ads.mediation.MediationAdLoadCallback callback = loadCallback;
        // No GAD callback yet: the ad stays in loadedAd, and a later load call replays this method
        // with its own callback, or resolveAd disposes of the ad.
        if (callback == null) {
            lock.unlock();
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
                DebugUnitKt.debug(this, "(D) Ad loaded but load callback is null", 5);
            }
            return;
        }

        Double floor = floorPrice;
        // load stores floorPrice before loadCallback, so this branch reports the shared internal
        // error and leaves the ad in loadedAd for resolveAd.
        if (floor == null) {
            loadCallback = null;
            lock.unlock();
            callback.onFailure(GoogleAdapterHelper.INSTANCE.getInternalError());
            return;
        }

        // Floors up to 0.011 skip the price check; above that, an ad more than half a cent under
        // the floor is rejected. Example: floor 1.20 rejects a CPM of 1.19 (below 1.195) but
        // accepts 1.196.
        if (floor > 0.011 && mediationAd.getCostPerMille() < floor - 0.005) {
            loadCallback = null;
            lock.unlock();
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
                DebugUnitKt.debug(this, "(D) Skip load ad bellow floor: " + floor, 2);
            }
            callback.onFailure(GoogleAdapterHelper.INSTANCE.getInternalError());
            return;
        }

        // A bid's content is loaded with this object as callback, so the content ad comes back
        // into this method as a non-bid ad while loadCallback and the floor are still set.
        if (mediationAd instanceof MediationAdBid) {
            loadedAd = null;
            MediationAdFactory factory = MediationAdFactory.INSTANCE;
            if (factory.isDevLogsEnabled()) {
                DebugUnitKt.debug(this, "(D) Select loaded bid and try load ad content", 3);
            }
            MediationAdContentRequest contentRequest = factory.buildRequest((MediationAdBid) mediationAd, this, adUnit);
            // Storing the content request in pendingRequest makes a load call during the content
            // load wait for it instead of starting a new engine request.
            pendingRequest = contentRequest;
            lock.unlock();

            // The lock is released before the content load starts, so a result delivered on
            // another thread can take it.
            try {
                ((MediationAdBid) mediationAd).loadAdContent(contentRequest, 0.001, 0);
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Load ad content failed " + Log.getStackTraceString(e), 5);
                // Clearing pendingRequest here lets a later load call start a fresh engine request
                // instead of waiting for content that will not arrive.
                pendingRequest = null;
                loadCallback = null;
                callback.onFailure(GoogleAdapterHelper.INSTANCE.getInternalError());
            }
            return;
        }

        // The wrapper becomes the ad's listener and is stored before the lock is released, so
        // resolveAd can return it even before runLoad has run.
        AdWrapper adWrapper = new AdWrapper(format, mediationAd);
        mediationAd.setListener(adWrapper);
        wrappedAd = adWrapper;
        loadCallback = null;
        loadedAd = null;
        pendingRequest = null;
        lock.unlock();

        // The GAD success call and any view creation happen in runLoad, scheduled through
        // CASHandler.main once the lock is free.
        CASHandler.INSTANCE.main(() -> runLoad(adUnit, adWrapper, callback));
    }

    // Price reported for an ad that lost to another network in GAD
    public final double getLossCostPerMille() {
        // Half a unit below the floor, but never under 0.01, and 0.0 with no floor. Example: floor
        // 1.2 gives 0.7, and floor 0.3 gives max(-0.2, 0.01) = 0.01.
        Double price = this.floorPrice;
        if (price != null) {
            return Math.max(price.doubleValue() - 0.5, 0.01);
        }
        return 0.0;
    }

    /**
     * GAD's load call on this bridge: after checking state and floor, it either starts the engine
     * request, waits for the one in flight, or replays an ad that is already loaded.
     */
    public final void load(MediationAdConfiguration configuration,
            com.google.android.gms.ads.mediation.MediationAdLoadCallback callback) {
        Bundle extras = configuration.b;
        lock.lock();

        // A bridge whose ad has already been wrapped serves that ad only, so any repeat load fails
        // with the internal error.
        if (wrappedAd != null) {
            lock.unlock();
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
                DebugUnitKt.debug(this, "(D) Skip load with ad already applied in bridge", 3);
            }
            callback.onFailure(GoogleAdapterHelper.INSTANCE.getInternalError());
            return;
        }

        AdError error = loadError;
        // A stored engine error is replayed as is, with no retry.
        if (error != null) {
            lock.unlock();
            callback.onFailure(error);
            return;
        }

        // The floor arrives as a string under "label"; parseFloor decides which forms are
        // accepted.
        String floorString = extras.getString("label");
        Double floorPrice = parseFloor(floorString);
        if (floorPrice == null) {
            lock.unlock();
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
                DebugUnitKt.debug(this, "(D) Skip load with invalid floor: " + floorString, 3);
            }
            callback.onFailure(new AdError(10, StringConcat.concat("Invalid floor: ", floorString),
                    "com.velvovik", null));
            return;
        }
        // Floor and callback are both set before any result path can run, which the checks in
        // onAdLoadSuccess rely on.
        this.floorPrice = floorPrice;

        this.loadCallback = callback;
        MediationAdUnitRequest adUnit = pendingRequest;

        // First load for this bridge, or one after a failed content load: build and start a fresh
        // engine request.
        if (adUnit == null) {
            MediationAdFactory factory;
            MediationMutableAdUnitRequest request;
            try {
                factory = MediationAdFactory.INSTANCE;
                request = factory.buildRequest(format);
            } catch (Throwable e) {
                // If building the request throws, the just-stored callback gets the internal
                // error; pendingRequest stays null, so a later load tries again.
                lock.unlock();
                com.google.android.gms.ads.mediation.MediationAdLoadCallback pendingCallback = loadCallback;
                if (pendingCallback != null) {
                    pendingCallback.onFailure(GoogleAdapterHelper.INSTANCE.getInternalError());
                }
                return;
            }
            lock.unlock();

            pendingRequest = request;
            if (factory.isDevLogsEnabled()) {
                Log.v("CAS.AI_C", "(D) Load ad: " + GoogleAdapterHelper.INSTANCE.bundleToJson(extras));
            }

            try {
                String parameter = extras.getString(MediationAdConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
                // A server parameter such as {"with_waterfall":0} switches the request to
                // bid-only; a missing key defaults to 1 and leaves the request unchanged.
                // Unparsable JSON is only logged and the load continues.
                if (parameter != null && new JSONObject(parameter).optInt("with_waterfall", 1) != 1) {
                    request.setParameter("cas_mediation_bid_only", Boolean.TRUE);
                }
            } catch (Throwable e) {
                Log.e("CAS.AI_C", "Parse parameters failed", e);
            }

            // Only ad-view formats get a size, because registerBridge passes null for the rest.
            AdSize size = adSize;
            if (size != null) {
                request.setAdSize(size);
            }

            if (configuration instanceof MediationNativeAdConfiguration) {
                GoogleAdapterHelper.INSTANCE.applyNativeOptions(request, (MediationNativeAdConfiguration) configuration);
            }

            // 33 is the same value resolveAdapterId returns when the responding adapter class is
            // CASBridge.
            request.setSourceId(33);
            // Results come back through onAdLoadBegin, onAdLoadSuccess or onAdLoadFailure on this
            // object.
            request.initAndLoadAd(this);
            return;
        }

        // A request already exists: if its ad is held, the success path is replayed with the new
        // callback and floor; otherwise the stored callback waits for the in-flight result.
        MediationAd ad = loadedAd;
        lock.unlock();
        if (ad != null) {
            onAdLoadSuccess(adUnit, ad);
        }
    }

    /**
     * Called once GAD has picked the winner for this slot; adapterId names that winner in the loss
     * notice.
     */
    public final AdWrapper resolveAd(int adapterId) {
        lock.lock();
        AdWrapper wrapped = this.wrappedAd;
        if (wrapped != null) {
            lock.unlock();
            if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
                Log.i("CAS.AI_C", "(D) Core adapter applied ad to GAD");
            }
            return wrapped;
        }
        MediationAd ad = loadedAd;

        // Nothing held means either the engine failed or no result has arrived; both cases log and
        // return null.
        if (ad == null) {
            lock.unlock();
            AdError error = loadError;
            if (error != null) {
                Log.d("CAS.AI_C", "Core adapter load error: " + error.b);
                return null;
            }
            Log.d("CAS.AI_C", "Core adapter not loading");
            return null;
        }
        // A held bid lost to GAD's winner and is told so with the floor as price (0.0 without a
        // floor) and the fixed code 102. AssertionError is rethrown; other failures are only
        // logged.
        if (ad instanceof MediationAdBid) {
            loadedAd = null;
            lock.unlock();
            try {
                Double floor = floorPrice;
                double price = floor != null ? floor.doubleValue() : 0.0;
                ((MediationAdBid) ad).noticeLoss(102, price, adapterId);
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Notice loss " + Log.getStackTraceString(e), 6);
            }
        } else {
            // A held non-bid ad is destroyed, since returning null tells applyResponse that
            // another source won.
            loadedAd = null;
            lock.unlock();
            try {
                ad.destroy();
            } catch (Throwable e) {
                Log.w("CAS.AI_C", "Destroy ad failed", e);
            }
        }
        if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
            Log.d("CAS.AI_C", "(D) Core adapter loss in GAD");
        }
        return null;
    }

    /**
     * Tries Double.parseDouble, then retries once with commas replaced by dots. Example: "1,25"
     * fails first and then yields 1.25, while null or "abc" yields null, which load turns into
     * error code 10.
     */
    private Double parseFloor(String floorString) {
        Double floorPrice = null;
        if (floorString == null) {
            return null;
        }
        try {
            floorPrice = Double.parseDouble(floorString);
        } catch (Throwable e) {
            try {
                floorPrice = Double.parseDouble(floorString.replace(',', '.'));
            } catch (Throwable ignored) {}
        }
        return floorPrice;
    }

    public final int getBridgeId() {
        return bridgeId;
    }

    /**
     * Hands the wrapped ad to GAD and attaches the display callback that onSuccess returns to the
     * wrapper.
     */
    private void runLoad(MediationAdUnitRequest adUnit, AdWrapper adWrapper,
            com.google.android.gms.ads.mediation.MediationAdLoadCallback callback) {
        if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
            MediationAd mediationAd = adWrapper.getAd();
            if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
                DebugUnitKt.debug(this, mediationAd.getSourceName() + ": (D) Loaded ad content", 3);
            }
        }

        try {
            MediationAdCallback displayCallback;
            // Ad-view formats need a view created before onSuccess; the view is forced visible
            // before it is attached to the wrapper.
            if (format.isAdView()) {
                MediationAd mediationAd = adWrapper.getAd();
                View view = ((MediationBannerAd) mediationAd).createView(adUnit.forBannerAd(), adWrapper);

                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }

                adWrapper.setView(view);
                displayCallback = (MediationAdCallback) callback.onSuccess(adWrapper);
            } else if (adUnit.getFormat() == AdFormat.NATIVE) {
                // Native ads are wrapped again in NativeAdWrapper with the request's context; this
                // check reads the request's format, whereas the banner check reads the loader's
                // own.
                displayCallback = (MediationAdCallback) callback.onSuccess(
                        new NativeAdWrapper(adUnit.getContext(), adWrapper));
            } else {
                displayCallback = (MediationAdCallback) callback.onSuccess(adWrapper);
            }

            // A null display callback throws here and lands in the catch, so the wrapper is never
            // left without one.
            Objects.requireNonNull(displayCallback);
            adWrapper.setCallback(displayCallback);
        } catch (Throwable e) {
            // Any failure in view creation or onSuccess reports the internal error to GAD and
            // destroys the engine ad; wrappedAd stays set, so later loads on this bridge still
            // fail.
            MediationAd mediationAd = adWrapper.getAd();
            if (DebugUnitKt.isDebugLogEnabled(this, 6)) {
                String message = mediationAd.getSourceName() + ": Create ad wrapper failed";
                DebugUnitKt.debug(this,
                        new StringBuilder(message).append(' ').append(Log.getStackTraceString(e)).toString(), 6);
            }
            callback.onFailure(GoogleAdapterHelper.INSTANCE.getInternalError());
            adWrapper.getAd().destroy();
        }
    }
}
