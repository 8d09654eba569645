/*
 * Drives one network adapter's initialization and fans its outcome out to queued
 * MediationInitAdCallback listeners. A caller registers through requestInit, which returns this
 * request only when initialization still has to be started; initialize then resolves the app ID,
 * feeds each matching configuration to the adapter and verifies it before handing off to
 * performInit on the thread chosen by the "in_ui_init" parameter. performInit calls the adapter's
 * initAds and may arm a timeout, and the adapter reports back through onSuccess or onFailure. The
 * shared state is initState (10 while running, 2 after success, 1 after failure), lastError and
 * the initCallbacks list, which each completion path detaches before notifying.
 */
package com.velvovik.internal.content;

import android.content.ActivityNotFoundException;
import android.util.Log;

import com.velvovik.internal.AdapterRef;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.main.AdapterSettings;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.AdapterInstance;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.api.MediationInitAdCallback;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.mediation.core.MediationMutableInitAdRequest;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.IterableMarker;
import unnamed.StringMatcher;

public final class AdapterInitRequest extends AdapterInstance
        implements MediationMutableInitAdRequest,
        Iterable, IterableMarker {

    public final AdapterRef adapterRef = new AdapterRef(null);
    /**
     * Pending callbacks, or null when none are queued; requestInit creates it lazily, and every
     * path that notifies sets the field to null first, so a listener is told at most once.
     */
    public ArrayList initCallbacks;

    /**
     * Static form of the thread choice at the end of initialize, with the same "in_ui_init" rule
     * and defaults.
     */
    public static final void dispatchInit(AdapterInitRequest request) {
        CASHandler handler = CASHandler.INSTANCE;
        boolean mainThread = handler.isMainThread();
        int adapterId = request.adapterId;
        // Some adapters initialize on the UI thread by default
        if (mainThread) {
            // The default is 1 only for adapter ids 4, 10 and 15: id 4 on the UI thread runs at
            // once, while id 7 defaults to 0 and is posted as a task.
            if (request.getIntParameter("in_ui_init", adapterId == 4
                    || adapterId == 10 || adapterId == 15 ? 1 : 0) == 1) {
                request.performInit();
                return;
            }
            handler.post(request.createInitTask());
            return;
        }
        if (request.getIntParameter("in_ui_init", adapterId == 4
                || adapterId == 10 || adapterId == 15 ? 1 : 0) == 1) {
            handler.main(request.createInitTask());
            return;
        }
        request.performInit();
    }

    /**
     * Clears a stored failure so the request can start again, and re-runs initialization for a
     * MainAdAdapter whose failure code was 9.
     */
    public static final void restoreInit(AdapterInitRequest request) {
        AdError error = request.lastError;
        if (error != null) {
            request.lastError = null;
            request.initState = 1;
            DebugUnitKt.debug(request, "Initialization Restored", 3);
            if (request._get_adapter_() instanceof MainAdAdapter && error.getCode() == 9) {
                // Runs at once when the SDK is ready; otherwise an InitRetryTask is left as a
                // ready-state listener.
                if (SdkServices.readyState.isReady()) {
                    request.performInit();
                    return;
                }
                SdkServices.readyState.addListener(new InitRetryTask(request, (byte) 1));
            }
        }
    }

    @Override
    public final String getAppID() {
        return com.velvovik.internal.content.AdapterInitRequest.this.appId;
    }

    @Override
    public final void setAppID(String value) {
        appId = value;
    }

    @Override
    public final Iterable getConfigurations() {
        // The request itself is the configuration iterable, so each iteration goes through
        // iterator() and sees the current mediationInfo.
        return this;
    }

    @Override
    public final boolean isDebugLogsEnabled() {
        // True only when debug mode is on and the log level is below 4.
        return SdkServices.isDebugMode()
                && SdkServices.logLevel < 4;
    }

    @Override
    public final String requireAppID() {
        // An empty app ID fails the request with code 10, and callers get null instead of a value.
        if (appId.length() == 0) {
            onFailure(new AdError(10, "App ID not configured"));
            return null;
        }
        return com.velvovik.internal.content.AdapterInitRequest.this.appId;
    }

    /**
     * Read afresh on every use because the referent can be cleared at any time; null means the
     * adapter is gone.
     */
    public final MediationAdapterBase _get_adapter_() {
        Reference reference = adapterRef.reference;
        return (MediationAdapterBase) (reference != null ? reference.get() : null);
    }

    @Override
    public final void initialize() {
        // A lost adapter fails all pending callbacks with code 0 and then stops at the next check.
        if (_get_adapter_() == null) {
            AdError error = new AdError(0, "Adapter instance is lost");
            ArrayList callbacks = initCallbacks;
            if (callbacks != null) {
                initCallbacks = null;
                for (Object callback : callbacks) {
                    ((MediationInitAdCallback) callback).onInitAdFailure(error);
                }
            }
        }
        MediationAdapterBase adapterBase = _get_adapter_();
        if (adapterBase == null) {
            return;
        }

        initState = 10;
        lastError = null;
        // Adapters other than MainAdAdapter take their app ID from the settings of the main
        // adapter registered under adapterKey, or from null settings when none is found.
        if (adapterBase instanceof MainAdAdapter == false) {
            MainAdAdapter mainAdapter = AdManager.getAdapterById(adapterKey);
            AdapterSettings settings;
            if (mainAdapter != null) {
                settings = mainAdapter.info.settings;
            } else {
                settings = null;
            }
            resolveAppId(settings, null);
        }
        if (adapterBase instanceof MediationAdapter) {
            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                // The cast depends on iterator() always returning a UnitIterator; nextConfig is
                // read before advance() moves on.
                UnitIterator unitIterator = (UnitIterator) iterator;
                NetworkMediationInfo selectedConfig = unitIterator.nextConfig;
                unitIterator.advance();
                try {
                    // The first configuration seen becomes mediationInfo, which iterator() then
                    // uses to pick the network id.
                    if (mediationInfo == null) {
                        mediationInfo = selectedConfig;
                    }
                    ((MediationAdapter) adapterBase)
                            .prepareSettings(selectedConfig);
                } catch (Throwable e) {
                    // A failing configuration is only logged at level 5, so the remaining
                    // configurations are still prepared.
                    DebugUnitKt.debug(adapterBase,
                            "Prepare settings failed " + Log.getStackTraceString(e), 5);
                }
            }

            String errorInfo;
            try {
                errorInfo = ((MediationAdapter) adapterBase).getVerifyError();
            } catch (Throwable e) {
                errorInfo = e.toString();
            }
            // A non-empty verify message, or any exception thrown while reading it, fails the
            // request with code 10 before initAds is ever called.
            if (errorInfo != null && errorInfo.length() > 0) {
                onFailure(new AdError(10, errorInfo));
                return;
            }
        }
        if (CASHandler.INSTANCE.isMainThread()) {
            if (getIntParameter("in_ui_init", adapterId == 4
                    || adapterId == 10 || adapterId == 15 ? 1 : 0) == 1) {
                com.velvovik.internal.content.AdapterInitRequest.this.performInit();
                return;
            }
            final Runnable task = createInitTask();
            CASHandler.INSTANCE.post(task);
        } else {
            if (getIntParameter("in_ui_init", adapterId == 4
                    || adapterId == 10 || adapterId == 15 ? 1 : 0) == 1) {
                final Runnable task = createInitTask();
                CASHandler.INSTANCE.main(task);
            } else {
                com.velvovik.internal.content.AdapterInitRequest.this.performInit();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        MainAdAdapter mainAdapter = AdManager.getAdapterById(adapterKey);
        AdapterSettings adapterSettings;
        if (mainAdapter != null) {
            adapterSettings = mainAdapter.info.settings;
        } else {
            adapterSettings = null;
        }
        NetworkMediationInfo info = mediationInfo;
        int networkId;
        MediationSource source;
        if (info != null && (source = info.network) != null) {
            networkId = source.adapterId;
        } else {
            networkId = adapterId;
        }
        return new UnitIterator(adapterSettings, networkId);
    }

    public final void performInit() {
        // Same lost-adapter handling as initialize, since this method is also reached directly
        // through startInitNow, retryInit and posted tasks.
        if (_get_adapter_() == null) {
            AdError error = new AdError(0, "Adapter instance is lost");
            ArrayList callbacks = initCallbacks;
            if (callbacks != null) {
                initCallbacks = null;
                for (Object callback : callbacks) {
                    ((MediationInitAdCallback) callback).onInitAdFailure(error);
                }
            }
        }

        MediationAdapterBase adapterBase = _get_adapter_();
        if (adapterBase == null) {
            return;
        }

        initState = 10;
        long now = System.currentTimeMillis();
        initStartTime = now;
        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            StringBuilder startLog = new StringBuilder("Begin [").append(adapterBase.getAdapterVersion()).append("; ");
            if (CASHandler.INSTANCE.isMainThread()) {
                startLog.append("UI");
            } else {
                startLog.append("BG");
            }
            startLog.append("; ").append(appId).append(']');
            DebugUnitKt.debug(this, startLog.toString(), 3);
        }
        try {
            adapterBase.initAds(com.velvovik.internal.content.AdapterInitRequest.this);
            // The timeout is armed only if initAds did not already settle the state synchronously,
            // the adapter is not a MainAdAdapter and the unit label does not contain "Core".
            if (initState == 10 && !(adapterBase instanceof MainAdAdapter)) {
                if (StringMatcher.contains(getUnitLabel(), "Core",
                        false) == false) {
                    // Seconds, so the default 8 posts this request to run after 8000 ms; cancelJob
                    // runs first to drop any earlier scheduled job.
                    int timeout = getIntParameter("init_timeout", 8);
                    cancelJob();
                    CASHandler.INSTANCE.post(timeout * 1000,
                            com.velvovik.internal.content.AdapterInitRequest.this);
                }
            }
        } catch (ActivityNotFoundException e) {
            DebugUnitKt.debug(this, "Delayed to wait Activity", 3);
            // Mode 1 task; when SdkServices.tryRunNow does not accept it, it is retried after 1000
            // ms.
            InitStartTask request = new InitStartTask(this, (byte) 1);
            if (!SdkServices.tryRunNow(request)) {
                CASHandler.INSTANCE.post(1000, request);
            }
        } catch (Throwable e) {
            // Missing classes mean the network SDK is absent and map to code 10; every other
            // exception becomes a LoadContentError.
            if ((e instanceof NoClassDefFoundError)
                    || (e instanceof ClassNotFoundException)) {
                onFailure(new AdError(10, "SDK Not Found"));
            } else {
                onFailure(new LoadContentError("Initialize exception", e));
            }
        }
    }

    /**
     * Runs performInit directly on the caller's thread.
     */
    public static final void startInitNow(AdapterInitRequest request) {
        request.performInit();
    }

    public final Runnable createInitTask() {
        return new InitStartTask(this, (byte) 0);
    }

    public static final void retryInit(AdapterInitRequest request) {
        request.performInit();
    }

    /**
     * The delay is in milliseconds, as onFailure's 60000 and 10000 show.
     */
    public final void scheduleTimeout(int after) {
        CASHandler.INSTANCE.post(after, new InitRetryTask(this, (byte) 0));
    }

    @Override
    public final void migrate(int toVersion) {
        MediationAdapterBase adapterBase = _get_adapter_();
        if (adapterBase != null) {
            adapterBase.migrateToMediation(toVersion);
        }
    }

    @Override
    public final void onSuccess() {
        MediationAdapterBase adapterBase = _get_adapter_();
        if (adapterBase == null) {
            return;
        }

        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            StringBuilder log = new StringBuilder("Successes [");
            log.append(elapsedMillis()).append(" ms]");
            DebugUnitKt.debug(this, log.toString(), 3);
        }
        // Stops a pending init timeout so it cannot report a late failure after this success.
        cancelJob();
        initState = 2;
        lastError = null;
        // A success report is rejected when the adapter itself does not report being initialized,
        // and it becomes a NOT_INITIALIZED failure.
        if (!adapterBase.isInitialized()) {
            AdError error = AdError.NOT_INITIALIZED;
            onFailure(error);
            return;
        }

        ArrayList callbacks = initCallbacks;
        if (callbacks != null) {
            initCallbacks = null;
            int delayInit;
            // Default delay before callbacks: 500 ms for id 5, 2500 ms for id 24 when the init
            // mode is 1, otherwise 0; "after_init_ms" overrides it either way.
            if (adapterId == 5) {
                delayInit = 500;
            } else if (adapterId == 24 && SdkServices.initMode == 1) {
                delayInit = 2500;
            } else {
                delayInit = 0;
            }
            delayInit = getIntParameter("after_init_ms", delayInit);
            if (delayInit > 0) {
                CASHandler.INSTANCE.post(delayInit, new com.velvovik.internal.bidding.TypedRunnable(callbacks, (byte) 3));
            } else {
                for (Object callback : callbacks) {
                    ((MediationInitAdCallback) callback).onInitAdSuccess();
                }
            }
        }
    }

    @Override
    public final void onFailure(AdError error) {
        super.onFailure(error);
        // super.onFailure has already run for this error; a TIMEOUT on adapter id 0 is then
        // treated as a success.
        if (error == AdError.TIMEOUT && adapterId == 0) {
            onSuccess();
            return;
        }
        MediationAdapterBase adapterBase = _get_adapter_();
        if (adapterBase == null) {
            return;
        }

        initState = 1;
        lastError = error;
        ArrayList callbacks = initCallbacks;
        if (callbacks != null) {
            initCallbacks = null;
            for (Object callback : callbacks) {
                ((MediationInitAdCallback) callback).onInitAdFailure(error);
            }
        }
        // Code 0 retries after 60000 ms and code 9 after 10000 ms; code 8 lets a MediationAdapter
        // react to the timeout, and other codes only store the error.
        switch (error.getCode()) {
            case 0:
                scheduleTimeout(60000);
                return;
            case 9:
                scheduleTimeout(10000);
                return;
            case 8:
                if (adapterBase instanceof MediationAdapter) {
                    try {
                        ((MediationAdapter) adapterBase)
                                .onInitializeTimeout();
                    } catch (Throwable e) {
                        DebugUnitKt.debug(
                                this,
                                "Timeout error " + Log.getStackTraceString(e),
                                6);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns this only when the caller must start initialization; it returns null when the
     * callback was answered at once or a run is already in progress (initState 10), in which case
     * the callback stays queued.
     */
    public final AdapterInitRequest requestInit(String toTag, MediationInitAdCallback callback) {
        MediationAdapterBase adapterBase = _get_adapter_();
        if (adapterBase == null) {
            if (callback != null) {
                callback.onInitAdFailure(new AdError(0, "Weak adapter lost"));
            }
            return null;
        }
        if (adapterBase.isInitialized()) {
            if (callback != null) {
                callback.onInitAdSuccess();
            }
            return null;
        }

        AdError error = lastError;
        if (error != null) {
            if (callback != null) {
                callback.onInitAdFailure(error);
            }
            return null;
        }
        if (callback != null) {
            ArrayList callbacks = initCallbacks;
            if (callbacks == null) {
                callbacks = new ArrayList();
                initCallbacks = callbacks;
            }
            callbacks.add(callback);
        }
        if (initState == 10) {
            return null;
        }

        // adapterKey is set only on this path, so initialize and iterator() then look up the main
        // adapter under the new tag.
        adapterKey = toTag;
        return com.velvovik.internal.content.AdapterInitRequest.this;
    }

    /**
     * Notifies every callback in the given list without clearing it; callers detach the list
     * beforehand.
     */
    public static final void notifyInitSuccess(ArrayList callbacks) {
        for (Object callback : callbacks) {
            ((MediationInitAdCallback) callback).onInitAdSuccess();
        }
    }

}
