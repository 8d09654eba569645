/*
 * Drives the load cycle of one ad slot: it picks a network unit, queues the load on the shared
 * adapter, and reacts to the mediation callbacks it implements. loadAd is the single entry point,
 * reached directly, through requestLoad, or through postLoadTask after a failure. A failed unit
 * either retries at once with a new unit in mode 3 or ends in an error delivered on the main
 * thread, plus an optional delayed auto-retry. The loading, loaded, loadMode, retryCount and
 * loadJob fields are shared state read and changed by all of these paths, so a new path must keep
 * them in step.
 */
package com.velvovik.internal.content;

import android.content.Context;
import android.util.Log;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.nativead.NativeAdRequest;
import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.main.AdapterSettings;
import com.velvovik.internal.main.AdapterState;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.AdLoadController;
import com.velvovik.internal.mediation.AdapterPlaceholder;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.AdEvent;
import com.velvovik.internal.services.LoadEventTracker;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.services.LoadTask;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.CASJob;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.android.CAS;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.StringMatcher;
import unnamed.ArrayUtils;
import unnamed.ListUtils;

public abstract class ContentAdLoader implements MediationAdLoadCallback {
    /**
     * Set by loadAd and cleared by both the success and failure callbacks; while it is true,
     * further loadAd calls are ignored.
     */
    public boolean loading;
    /**
     * Once true, loadAd, scheduleReload and the deferred retry in requestLoad all stop scheduling
     * work.
     */
    public boolean loaded;

    /**
     * True until selectLoader sees an initialized adapter; while set, loadAd reselects a unit on
     * every call and startLoadTask reports nothing.
     */
    public boolean initPending;
    /**
     * Only ad-view formats auto-retry, and not when the global loading mode is 5.
     */
    public boolean autoReload;
    /**
     * Kept from onAdLoadBegin so a failed load can destroy the half-built ad.
     */
    public MediationAdLoader loader;

    /**
     * Held only until the next loadAd, which passes it to SdkServices on first use and then drops
     * it.
     */
    public Context context;

    /**
     * Values 0 to 3 are the modes tagged as "load_mode" in analytics; 5 is a sentinel set only
     * while the failure callback runs.
     */
    public int loadMode;
    /**
     * Grows by one per scheduled auto-retry and scales its delay; reset to 0 for error codes 1 and
     * 7.
     */
    public int retryCount;
    /**
     * The one pending delayed job, either an auto-retry or a ready callback; each new schedule
     * cancels the old one first.
     */
    public CASJob loadJob;

    public final NativeAdRequest request;

    public abstract void onAdReady(MediationAd ad);

    public abstract void onLoadError(AdError error);

    public ContentAdLoader(Context context, NativeAdRequest request) {
        this.context = context;
        this.request = request;
        initPending = true;
        autoReload = request.format.isAdView()
                && CAS.settings.getLoadingMode() != 5;
    }

    @Override
    public String getLogTag() {
        return request.format.getLabel();
    }

    @Override
    public final void onAdLoadBegin(MediationAdUnitRequest request,
                                    MediationAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdLoadFailure(MediationAdUnitRequest request,
                                      AdError error) {
        // Runs the whole failure path: it destroys the partial ad, reports the error, then retries
        // with another unit or reports the failure to the app.
        DebugUnitKt.debug(this, "Failed: " + error, Log.WARN);

        int fail = 0;
        loading = false;
        // Code 8 keeps the loader and its ad alive; every other code destroys the ad and clears
        // the field.
        if (error.getCode() != 8) {
            try {
                MediationAdLoader loader = this.loader;
                MediationAd ad = loader instanceof MediationAd ? (MediationAd) loader : null;
                if (ad != null) {
                    ad.destroy();
                }
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "On Destroy ad " + Log.getStackTraceString(e), Log.ERROR);
            }
            loader = null;
        }
        // A pending retry or ready job must not fire after this failure, so it is cancelled before
        // anything else is scheduled.
        CASJob loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancelJob();
        }
        this.loadJob = null;

        NativeAdRequest adRequest = this.request;
        MainAdAdapter adapter = AdManager.findAdapter(request.getCasId());

        if (adapter != null) {
            // Task 1 is the failure report; task 0 is used for load starts in startLoadTask.
            LoadTask task = adapter.state.taskQueue.getTask(1);
            if (task != null) {
                task.setFormat(adRequest.format);
                JsonBuilder json = task.json;
                int code = error.getCode();
                json.key("error_code");
                json.intValue(code);
                long elapsedMillis = adRequest.elapsedMillis();
                json.key("latency");
                json.longValue(elapsedMillis);
                int mode = loadMode;
                String s;
                // Mode 4 and the sentinel 5 add no "load_mode" key.
                if (mode == 0) {
                    s = "M";
                    json.key("load_mode");
                    json.stringValue(s);
                } else if (mode == 1) {
                    s = "A";
                    json.key("load_mode");
                    json.stringValue(s);
                } else if (mode == 2) {
                    s = "R";
                    json.key("load_mode");
                    json.stringValue(s);
                } else if (mode == 3) {
                    s = "I";
                    json.key("load_mode");
                    json.stringValue(s);
                }

                // The task is handed to the worker, whereas startLoadTask runs its task on the
                // calling thread.
                CASHandler.INSTANCE.work(task);
            }
        }

        // Picks the outcome: codes 2 and 6 hand off to finishLoad, a non-zero fail value marks the
        // unit bad and reloads, and anything else falls through to the app-facing error.
        switch (error.getCode()) {
            case 1:
            case 7:
                retryCount = 0;
                break;
            case 2:
            case 6: {
                // Only a UnitRequest carries a unit; without one these codes fall through to the
                // ordinary error path.
                UnitRequestBase unitRequest = request instanceof UnitRequest ? (UnitRequest) request : null;
                NetworkMediationInfo unit = unitRequest != null ? unitRequest.unit : null;
                if (unit != null) {
                    // The unit, adapter and bid are cleared so that the next loadAd sees no unit
                    // and runs selectLoader again.
                    adRequest.unit = null;
                    adRequest.adapter = null;
                    adRequest.bidResponse = null;
                    AdFormat format = adRequest.format;

                    // Retry with the next unit after the failed one was handled
                    CASHandler.INSTANCE.post(() -> finishLoad(unit, adapter, format, error, this));
                    // Returning here keeps the app from seeing this error, because the retry may
                    // still succeed.
                    return;
                }
                break;
            }
            case 8:
            case 9:
                break;
            case 10:
                // An empty CAS ID also arrives here with code 10, but only a unit whose label
                // contains "Core" sets fail to 4.
                if (StringMatcher.contains(request.getUnitLabel(), "Core", false)) {
                    fail = 4;
                }
                break;
            default:
                // Bid failures report 8; failures to load bid content, which onAdLoadSuccess wraps
                // in LoadContentError, report 16 when no bid response is present.
                if (request.getBidResponse() != null) {
                    fail = 8;
                } else if (error instanceof LoadContentError) {
                    fail = 16;
                }
                break;
        }

        // With a known unit, the failure is posted as an AdEvent carrying the fail value and the
        // load restarts in mode 3, again without notifying the app.
        if (fail != 0) {
            UnitRequestBase unitRequest = request instanceof UnitRequest ? (UnitRequest) request : null;
            NetworkMediationInfo unit = unitRequest != null ? unitRequest.unit : null;
            if (unit != null) {
                AdEvent event = new AdEvent(
                        fail,
                        ((UnitRequest) request).casId,
                        this.request.format,
                        unit,
                        error);
                CASHandler.INSTANCE.work(event);
                adRequest.unit = null;
                adRequest.adapter = null;
                adRequest.bidResponse = null;
                loadMode = 3;
                postLoadTask();
                return;
            }
        }

        // Otherwise the error is final for this attempt; the auto-retry is armed before the app is
        // told so that it already exists when the callback runs.
        if (autoReload) {
            scheduleReload();
        }
        dispatchError(error);
        notifyFailure(error);
    }

    public void dispatchError(AdError error) {
        // Passes the outcome to the request itself; onAdLoadSuccess also calls this with a null
        // error.
        request.notifyFailure(this, error);
    }

    public final void scheduleReload() {
        // Backoff is linear: with the default 6 seconds, the third retry waits 6 * 1000 * 3 =
        // 18000 ms. After 51 retries, no more are scheduled.
        int retry = retryCount;
        if (retry > 50 || loaded) return;
        retryCount = retry + 1;

        MediationAdapterBase adapter = AdManager.findAdapter(request.casId);
        int delaySec = 6;
        if (adapter != null) {
            AbstractParameters settings = adapter.getConfig$com_velvovik_sdk_android_release();
            if (settings != null) {
                delaySec = settings.getIntParameter("reload_delay_sec", 6);
            }
        }
        int reloadDelay = delaySec * 1000 * retryCount;

        if (!loaded) {
            DebugUnitKt.debug(this, "Wait of automatic load ad after " + reloadDelay + " ms", Log.DEBUG);
            CASJob job = loadJob;
            if (job != null) {
                job.cancelJob();
            }
            // A weak reference lets this loader be collected while the retry is still pending.
            loadJob = CASHandler.INSTANCE.post(
                    reloadDelay,
                    new AutoRetryTask(new WeakReference<>(this)));
        }
    }

    public void requestLoad(Context context, int type) {
        // Mode 5 means we are inside onLoadError via dispatchLoadError, so the call is refused and
        // loadMode stays at the sentinel for dispatchLoadError to reset.
        if (loadMode == 5) {
            DebugUnitKt.debug(this, "Loading a new ad directly from the onAdFailedToLoad()" +
                    " callback is not supported. Please implement controlled retry logic to prevent" +
                    " continuous failed ad requests, especially in cases of poor or limited network connectivity.", Log.ERROR);
            return;
        }
        // Recorded before the delay check, so the mode is kept even when the load is deferred or
        // refused below.
        loadMode = type;

        int delay = getRetryDelay();
        // Delays above one minute mean loading is throttled. For a delay of 180000, an ad view
        // waits 120000 ms before retrying, and other formats log "2 minutes" and fail with code
        // 11.
        if (delay > 60_000) {
            if (autoReload) {
                delay = delay - 60_000;
                if (loaded) return;
                DebugUnitKt.debug(this, "Wait of automatic load ad after " + delay + " ms", Log.DEBUG);
                CASJob job = loadJob;
                if (job != null) {
                    job.cancelJob();
                }
                loadJob = CASHandler.INSTANCE.post(
                        delay,
                        new AutoRetryTask(new WeakReference<>(this)));
                return;
            }
            DebugUnitKt.debug(this, "Load ad will be available in " + ((delay - 60_000) / 60_000) + " minutes", Log.DEBUG);

            notifyFailure(new AdError(11));
            return;
        }

        // A null context keeps the one already stored.
        if (context != null) {
            this.context = context;
        }
        DebugUnitKt.debug(this, "Load ad instance [Mode " + type + "]", Log.DEBUG);
        postLoadTask();
    }

    /**
     * Subclasses may override this; the same value also delays the ready callback in
     * onAdLoadSuccess.
     */
    public int getRetryDelay() {
        return SdkServices.getLoadDelay();
    }

    public final void notifyFailure(AdError error) {
        // App callbacks always run on the main thread, whichever thread saw the failure.
        CASHandler.INSTANCE.main(() -> dispatchLoadError(this, error));
    }

    public void loadAd(AdFormat format) {
        // Duplicate calls during a load, or after one has succeeded, are ignored with only a log
        // line.
        if (loading || loaded) {
            DebugUnitKt.debug(this, "Loading Ad in progress, please wait for the load response", Log.DEBUG);
            return;
        }
        // This goes through the normal failure path with code 10, so it still reaches the app and
        // may arm an auto-retry.
        if (request.casId.length() == 0) {
            onAdLoadFailure(request, new AdError(
                    10,
                    "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` to set CAS ID for your application or `CAS.TEST_ID` to test integration."));
            return;
        }
        CASJob job = loadJob;
        if (job != null) {
            job.cancelJob();
        }
        loadJob = null;

        loading = true;
        // A unit picked for another format is no longer valid, so it is dropped to force a new
        // selection below.
        if (request.format != format) {
            request.unit = null;
            request.unitId = "";
            request.format = format;
        }

        if (initPending && context != null) {
            SdkServices.instance.attachContext(context);
        }
        // The stored context is released on every call, even when it was not used.
        context = null;
        SdkServices services = SdkServices.instance;
        Context appContext = SdkServices.config.appContext;
        if (appContext == null) {
            onAdLoadFailure(request, new AdError("Application context not found"));
            return;
        }

        MainAdAdapter adapter = AdManager.getOrCreateAdapter(request.casId);
        // Selection runs on the first load before initialization and whenever a failure has
        // cleared the unit.
        if (initPending || request.unit == null) {
            if (format.isAdView() && request instanceof MediationBannerAdRequest) {
                LoadEventTracker.track(SdkServices.getContext(), (MediationBannerAdRequest) request);
            } else {
                LoadEventTracker.track(SdkServices.getContext(), format.getBit(), request.casId);
            }

            selectLoader(adapter);
        }
        if (adapter.initializer == null) {
            DebugUnitKt.debug(services, "Ad load was called before CAS SDK initialization started", Log.WARN);
        }
        // One LoadQueue per format, keyed by the format value and created lazily on the shared
        // adapter.
        int index = format.getValue();
        LoadQueue loadQueue = adapter.loadQueues[index];
        if (loadQueue == null) {
            loadQueue = new LoadQueue();
            adapter.loadQueues[index] = loadQueue;
        }
        loadQueue.startOrQueue(this, adapter);
    }

    public final void postLoadTask() {
        // Posted rather than called, so the reload runs after the current callback returns and
        // uses the format current at that time.
        CASHandler.INSTANCE.post(() -> reloadCurrent(this));
    }

    public static final void reloadCurrent(ContentAdLoader loader) {
        loader.loadAd(loader.request.format);
    }

    public static final void dispatchLoadError(ContentAdLoader loader, AdError error) {
        // Mode 5 marks a call from inside the failure callback
        loader.loadMode = 5;
        try {
            loader.onLoadError(error);
        } catch (Throwable e) {
            DebugUnitKt.debug(loader, "On Ad Failed " + Log.getStackTraceString(e), Log.ERROR);
        }
        // If the callback left the sentinel in place, the mode is reset to 0; any other mode set
        // during the callback is kept.
        if (loader.loadMode == 5) {
            loader.loadMode = 0;
        }
    }

    public static final void finishLoad(NetworkMediationInfo unit,
                                        MainAdAdapter adapter,
                                        AdFormat format,
                                        AdError error,
                                        ContentAdLoader pending) {
        // A failed core unit is passed to the adapter state's selectNetwork; a failed non-core
        // unit instead has its network's penalty applied to the controller's waterfall and bidding
        // units.
        if (StringMatcher.contains(unit.label, "Core", false)) {
            if (adapter != null) {
                AdapterState state = adapter.state;
                if (state != null) {
                    state.selectNetwork(format, unit);
                }
            }
        } else if (adapter != null) {
            AdLoadController controller = adapter.controllers[format.getValue()];
            if (controller != null) {
                int waterfallPenalty = unit.network.penalty;
                // A zero penalty leaves the controller unchanged.
                if (waterfallPenalty != 0) {
                    controller.penalizeUnits(
                            controller.waterfallUnit,
                            waterfallPenalty,
                            error);
                    controller.penalizeUnits(
                            controller.biddingUnit,
                            waterfallPenalty,
                            error);
                }
            }
        }
        // In both cases the load restarts at once in mode 3, and loadAd reselects a unit because
        // the caller cleared it.
        pending.loadMode = 3;
        pending.loadAd(format);
    }

    @Override
    public void onAdLoadSuccess(MediationAdUnitRequest request, MediationAd ad) {
        // Cancels any pending retry so that a success cannot be followed by a stale auto-load.
        CASJob job = loadJob;
        if (job != null) {
            job.cancelJob();
        }
        // A bid is only a price: its unit is attached to this request and the content load is
        // started, which reports back through these same callbacks.
        if (ad instanceof MediationAdBid) {
            if (DebugUnitKt.isDebugLogEnabled(this, Log.VERBOSE)) {
                DebugUnitKt.debug(this, ad.getSourceName() + ": Loaded bid, init load ad content", Log.VERBOSE);
            }
            ((UnitRequest) request).attachTo(this.request);
            MediationAdContentRequest adContentRequest = MediationAdFactory.INSTANCE.
                    buildRequest((MediationAdBid) ad, this, request);
            try {
                ((MediationAdBid) ad).loadAdContent(adContentRequest, 0.0, 33);
            } catch (Throwable e) {
                // A synchronous throw becomes a LoadContentError so the failure path can classify
                // it.
                onAdLoadFailure(adContentRequest, new LoadContentError("Load ad content", e));
            }
            return;
        }

        // The load is now done, so the loader reference is dropped and later failure handling will
        // not destroy this ad.
        this.loader = null;
        loaded = true;
        loading = false;

        dispatchError((AdError) null);
        int wait = getRetryDelay();
        if (wait > 0) {
            DebugUnitKt.debug(this, "Wait of loaded callback after " + wait + " ms", Log.DEBUG);
        }
        // The ready callback is stored as loadJob, so a later loadAd or failure can still cancel
        // it before it fires.
        this.loadJob = CASHandler.INSTANCE.main(
                wait,
                new ReadyCallbackTask(new WeakReference<>(this), ad));
    }

    public void selectLoader(MainAdAdapter adapter) {
        // Before initialization, the main network placeholder with unit id "Main" is used so that
        // the load can be queued anyway.
        boolean initialized = adapter.isInitialized();
        initPending = !initialized;
        if (!initialized) {
            DebugUnitKt.debug(this, "Ads has not been initialized yet", Log.DEBUG);
            request.unit = AdManager.mainNetwork;
            request.adapter = adapter;
            request.unitId = "Main";
            return;
        }
        // Loops until a usable unit is set; only the case where a core adapter is still a
        // placeholder goes around again.
        while (true) {
            AdapterState state = adapter.state;
            AdFormat format = request.format;
            NetworkMediationInfo unit;
            // The per-format core unit cache is built and read under the state lock because the
            // state is shared across loaders.
            synchronized (state.lock) {
                ArrayList list = state.coreUnits[format.getValue()];
                if (list != null) {
                    unit = (NetworkMediationInfo) ListUtils.firstOrNull(list);
                } else {
                    // Collect the enabled core units of this format once
                    ArrayList coreList = new ArrayList<>();
                    state.coreUnits[format.getValue()] = coreList;
                    AdapterSettings settings = state.settings;
                    float[] weights = settings.unitWeights[format.getValue()];
                    if (weights != null && weights.length != 0) {
                        int i = 0;
                        for (float weight : weights) {
                            int next = i + 1;
                            if (weight > 0.0F) {
                                // Weights and units are matched by index; a positive weight with
                                // no unit at that index is skipped.
                                NetworkMediationInfo candidate = (NetworkMediationInfo) ArrayUtils.getOrNull(i,
                                        state.settings.units);
                                if (candidate != null && StringMatcher.contains(candidate.label, "Core", false)) {
                                    coreList.add(candidate);
                                }
                            }
                            i = next;
                        }
                        unit = (NetworkMediationInfo) ListUtils.firstOrNull(coreList);
                    } else {
                        unit = null;
                    }
                }
            }

            if (unit == null) {
                // With no core unit, a direct network is tried; this class always returns null, so
                // the main network placeholder is used unless a subclass overrides
                // findDirectNetwork.
                NetworkMediationInfo directNetwork = findDirectNetwork(adapter.state.settings);
                if (directNetwork == null) {
                    request.unit = AdManager.mainNetwork;
                    request.adapter = adapter;
                    request.unitId = "Main";
                    break;
                }
                request.unit = directNetwork;
                request.adapter = directNetwork.network.getAdapter(true);
                DebugUnitKt.debug(this, "Select direct " + directNetwork.network.name + " loader", Log.VERBOSE);
                break;

            } else {
                MediationSource network = unit.network;
                MediationAdapterBase unitAdapter = network.getAdapter(true);
                // A network whose adapter is not integrated is handed to selectNetwork, and
                // selection then runs again.
                if (unitAdapter == AdapterPlaceholder.instance) {
                    DebugUnitKt.debug(this, "Ads configuration requires integration of " +
                            network.name + " adapter version " + network.version +
                            ". Please contact your account manager for support.", Log.WARN);
                    adapter.state.selectNetwork(request.format, unit);
                    continue;
                }

                DebugUnitKt.debug(this, "Select core " + network.name + " loader", Log.DEBUG);
                AdManager.activeCasId = request.casId;
                request.unit = unit;
                request.adapter = unitAdapter;
                request.unitId = "";
                // The chosen core adapter's config is told this format is in use.
                unitAdapter.getConfig$com_velvovik_sdk_android_release().setFormatEnabled(request.format, true);
                break;
            }
        }
    }

    public NetworkMediationInfo findDirectNetwork(AdapterSettings settings) {
        return null;
    }

    public final void startLoadTask(MainAdAdapter adapter) {
        // Nothing is reported until an initialized adapter has been selected.
        if (initPending) return;
        // Rewarded screen ads report as REWARDED, whatever format the request holds.
        AdFormat format = this instanceof RewardedScreenAd ? AdFormat.REWARDED : request.format;
        LoadTask task = adapter.state.taskQueue.getTask(0);
        if (task != null) {
            task.setFormat(format);

            JsonBuilder json = task.json;
            int mode = loadMode;
            String s;
            if (mode == 0) {
                s = "M";
                json.key("load_mode");
                json.stringValue(s);
            } else if (mode == 1) {
                s = "A";
                json.key("load_mode");
                json.stringValue(s);
            } else if (mode == 2) {
                s = "R";
                json.key("load_mode");
                json.stringValue(s);
            } else if (mode == 3) {
                s = "I";
                json.key("load_mode");
                json.stringValue(s);
            }

            task.run();
        }
    }

}
