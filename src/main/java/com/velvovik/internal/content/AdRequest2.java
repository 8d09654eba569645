/*
 * Loads one ad unit from one mediation network, or collects bidding signals from it, and reports
 * the outcome to callbacks that are held only weakly. loadAd and collectSignals store their
 * callback and start work at once, while initAndLoadAd and initAndCollectSignals first initialize
 * the adapter; onInitAdSuccess then resumes whichever flow still has a live signal callback.
 * Loading resolves an adapter and a unit id, then dispatches a task to the main thread or to
 * postIO according to the adapter's "in_ui_load" bitmask; loadWithAgent creates and starts the
 * network loader. Results arrive in onAdLoaded or onFailure, which consume the callback, fill
 * defaults into the ad and forward it, or report to the per-format AdLoadQueue when the callback
 * is gone. Shared state such as unit, parameters, lock and timestamp is inherited from
 * AdRequestJob, guarded by lock where parameters are read, and handed on to content loaders by
 * createContentLoader.
 */
package com.velvovik.internal.content;

import android.content.ActivityNotFoundException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationAgent;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.api.MediationAdSignalCallback;
import com.velvovik.mediation.api.MediationInitAdCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdBid;
import com.velvovik.mediation.core.MediationAdContentRequest;
import com.velvovik.mediation.core.MediationAdLoader;
import com.velvovik.mediation.core.MediationAdLoaderUI;
import com.velvovik.mediation.core.MediationAdLoaderWork;
import com.velvovik.mediation.core.MediationAdSignalRequest;
import com.velvovik.mediation.core.MediationAdUnitRequest;
import com.velvovik.mediation.core.MediationAdapterBase;
import com.velvovik.mediation.core.MediationAppOpenAdRequest;
import com.velvovik.mediation.core.MediationBannerAdRequest;
import com.velvovik.mediation.core.MediationInterstitialAdRequest;
import com.velvovik.mediation.core.MediationMutableAdUnitRequest;
import com.velvovik.mediation.core.MediationNativeAdRequest;
import com.velvovik.mediation.core.MediationParameters;
import com.velvovik.mediation.core.MediationRewardedAdRequest;
import com.velvovik.mediation.core.MediationScreenAdRequest;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import unnamed.StringMatcher;
import unnamed.NotImplementedError;
import unnamed.StringUtils;
import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.internal.bidding.TypedRunnable;
import com.velvovik.internal.bidding.DualArgRunnable;
import com.velvovik.internal.content.nativead.NativeAdRequest;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.content.banner.BannerAdRequest;
import com.velvovik.internal.AdapterRef;
import com.velvovik.internal.http.HttpHelper;
import com.velvovik.internal.http.TrackingRequest;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.mediation.AdUtils;
import com.velvovik.internal.mediation.AdapterInstance;
import com.velvovik.internal.mediation.AdapterPlaceholder;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.mediation.NetworkMediationInfo;

/**
 * One object serves as unit, init, signal, mutable and content request, so the forBannerAd,
 * forScreenAd and forNativeAd casts succeed only in subclasses that also implement those request
 * types.
 */
public abstract class AdRequest2 extends AdRequestJob implements
        MediationAdUnitRequest,
        MediationInitAdCallback,
        MediationAdSignalRequest,
        MediationMutableAdUnitRequest,
        MediationAdContentRequest {

    /**
     * Both holders store a WeakReference, so a callback whose owner was garbage collected reads
     * back as null; every completion path checks for that null and treats it as a lost callback.
     */
    public final AdapterRef loadCallbackHolder;
    public final AdapterRef signalCallbackHolder;

    /**
     * Starts empty and is filled by setUnitId, setSourceId or resolveUnitId; loadWithAgent,
     * loadUiAd and ensureUnitId test its length to decide whether a load may proceed.
     */
    public String unitId;
    /**
     * Non-null marks a bid-driven load: createLoader then skips the obsolete agent API, and
     * onAdLoaded uses revenue precision 1 instead of 2 when it substitutes the floor price.
     */
    public String bidResponse;
    /**
     * Reported as the ad's CPM when a non-bid ad comes back with a CPM of zero.
     */
    public double floor;
    /**
     * Not final because resolveUnitId switches it to NATIVE when a native-style unit id is found
     * for another format.
     */
    public AdFormat format;
    /**
     * Created lazily by getAdapter from the unit's network and cached; setSourceId may replace it.
     */
    public MediationAdapterBase adapter;

    public AdRequest2(@NonNull AdFormat format, @NonNull String casId) {
        super(casId);
        this.format = format;
        loadCallbackHolder = new AdapterRef(null);
        signalCallbackHolder = new AdapterRef(null);
        unitId = "";
    }

    // Common implementation
    @Override
    public final void loadAd(MediationAdLoadCallback callback) {
        setLoadCallback(callback);
        loadAdContent();
    }

    @Override
    public final void initAndLoadAd(MediationAdLoadCallback callback) {
        setLoadCallback(callback);
        initializeAdapter();
    }

    @Override
    public final void collectSignals(MediationAdSignalCallback callback) {
        // The callback is stored again before the adapter check, so a failure inside getAdapter is
        // routed to this signal callback.
        setSignalCallback(callback);
        MediationAdapterBase adapter = getAdapter();
        if (adapter == null) return;
        MediationCallbackTask task = new MediationCallbackTask(this, adapter, callback);
        // "in_ui_signals" defaults to 1 only when the adapter id is 10; a value of 1 runs the task
        // on the main thread, anything else posts it through CASHandler.post.
        if (adapter.getConfig$com_velvovik_sdk_android_release().getIntParameter(
                "in_ui_signals", adapter.getConfig$com_velvovik_sdk_android_release().adapterId == 10 ? 1 : 0
        ) == 1) {
            CASHandler.INSTANCE.main(task);
        } else {
            CASHandler.INSTANCE.post(task);
        }
    }

    @Override
    public final void initAndCollectSignals(MediationAdSignalCallback callback) {
        // Same as collectSignals but initializes the adapter first; onInitAdSuccess then finds
        // this signal callback and calls collectSignals.
        setSignalCallback(callback);
        initializeAdapter();
    }

    @NonNull
    @Override
    public final AdFormat getFormat() {
        return format;
    }

    // MediationAdUnitRequest realisation
    @NonNull
    @Override
    public final String getUnitId() {
        return unitId;
    }

    @Override
    public final void setUnitId(@NonNull String unitId) {
        this.unitId = unitId;
    }

    @Nullable
    @Override
    public final String getPlacement() {
        // Goes through getParameter, so a value on the unit wins over one held by the job, and any
        // non-null value is turned into text with toString.
        Object placement = getParameter("cas_placement");
        return placement != null ? placement.toString() : null;
    }

    @Nullable
    @Override
    public final String getBidResponse() {
        return bidResponse;
    }

    @Override
    public final void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    @Override
    public final void setFloor(double floor) {
        this.floor = floor;
    }

    @Override
    public final double getFloor() {
        return floor;
    }

    @Override
    public final void setSourceId(int id) {
        // Id 33 binds the request to AdManager.coreInfo and to the main adapter for this casId,
        // with unit id "Core". For any other id the adapter is recreated from AdUtils unless the
        // current adapter's config already carries that id, and the unit is cleared because it
        // belonged to the previous source.
        if (id == 33) {
            unit = AdManager.coreInfo;
            adapter = AdManager.findAdapter(casId);
            unitId = "Core";
        } else if (adapter == null || adapter.getConfig$com_velvovik_sdk_android_release() == null || adapter.getConfig$com_velvovik_sdk_android_release().adapterId != id) {
            unit = null; // src ID not matched
            adapter = AdUtils.getAdapterById(id).createAdapter(true);
        }
    }

    @Override
    public final String getUnitId(String unitName, boolean withUnitId, boolean supportMRect) {
        // A non-empty unitId answers only the name "id"; every other name is looked up in
        // parameters. With a format field F and name "x", the key is "F_x", or "F_xmrec" for
        // MEDIUM_RECTANGLE when supportMRect is set and AdManager.mrecSupport is off.
        if (unitId.length() > 0 && unitName.equals("id")) {
            return unitId;
        }
        String key = format.getField() + '_' + unitName;
        if (supportMRect && !AdManager.mrecSupport
                && format == AdFormat.MEDIUM_RECTANGLE) {
            key = key + "mrec";
        }
        String result = getStrParameter(key);
        // An empty value counts as missing; when withUnitId is true the miss also fails the
        // request through reportMissingUnitId, so the caller gets null and the callback gets
        // onFailure.
        if (result == null || result.length() == 0) {
            if (withUnitId) {
                reportMissingUnitId(unitName);
            }
            return null;
        }
        return result;
    }

    @Override
    public final Object getParameter(@NonNull String key) {
        // Unit parameters take precedence over the job's own; a null from the unit falls through
        // to the inherited lookup.
        if (unit != null) {
            Object parameter = unit.getParameter(key);
            if (parameter != null) return parameter;
        }
        return super.getParameter(key);
    }

    // MediationAdContentRequest realisation
    @NonNull
    @Override
    public final MediationBannerAdRequest forBannerAd() {
        // The cast throws ClassCastException when the concrete subclass does not implement the
        // requested request type; the same holds for the two methods below.
        return (MediationBannerAdRequest) this;
    }

    @NonNull
    @Override
    public final MediationScreenAdRequest forScreenAd() {
        return (MediationScreenAdRequest) this;
    }

    @NonNull
    @Override
    public final MediationNativeAdRequest forNativeAd() {
        return (MediationNativeAdRequest) this;
    }

    public final MediationAdLoadCallback getLoadCallback() {
        // Null both when no callback was set and when the weakly held one has been collected.
        Reference<?> loadRef = loadCallbackHolder.reference;
        return (MediationAdLoadCallback) (loadRef != null ? loadRef.get() : null);
    }

    public final void setLoadCallback(@Nullable MediationAdLoadCallback callback) {
        // Because only a WeakReference is kept, the caller must hold the callback strongly for the
        // whole load, or results are treated as lost.
        loadCallbackHolder.reference = callback != null ? new WeakReference<>(callback) : null;
    }

    public final void setSignalCallback(@Nullable MediationAdSignalCallback callback) {
        signalCallbackHolder.reference = callback != null ? new WeakReference<>(callback) : null;
    }

    @Override
    public final void onSuccess(@NonNull String result) {
        // Cancels the pending delayed job scheduled by runSignalCollection before delivering
        // anything. The callback is cleared before it is invoked, so a second success or a late
        // failure finds none, and an exception thrown by the callback is logged instead of
        // propagated.
        cancelJob();
        Reference<?> signalRef = signalCallbackHolder.reference;
        MediationAdSignalCallback callback = (MediationAdSignalCallback) (signalRef != null ? signalRef.get() : null);
        if (callback != null) {
            setSignalCallback(null);
            if (DebugUnitKt.isDebugLogEnabled(this, Log.DEBUG)) {
                long elapsed = elapsedMillis();
                DebugUnitKt.debug(this, "Signals [" + elapsed + " ms]: " + result.replace('\n', ' '), Log.DEBUG);
            }
            try {
                callback.onSignalAdSuccess(result);
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Signal success " + Log.getStackTraceString(e), Log.ERROR);
            }
            return;
        }

        // Reached when the signal callback was collected or already consumed by an earlier success
        // or failure.
        DebugUnitKt.debug(this, "Collect signals success but callback is lost", Log.WARN);
    }

    @Override
    public final void onInitAdFailure(@NonNull AdError error) {
        // Shares the failure path of loads, which notifies the signal callback when one is live
        // and the load callback otherwise.
        onFailure(error);
    }

    @Override
    public final void onInitAdSuccess() {
        // The live signal callback decides how to continue: signals are collected if one is held,
        // otherwise ad content is loaded.
        Reference<?> signalRef = signalCallbackHolder.reference;
        MediationAdSignalCallback callback = (MediationAdSignalCallback) (signalRef != null ? signalRef.get() : null);
        if (callback != null) {
            collectSignals(callback);
        } else {
            loadAdContent();
        }
    }

    /**
     * When loaderRequest is non-null it is passed to onAdLoadSuccess in place of this request; the
     * ad receives this request's defaults either way.
     */
    public final void onAdLoaded(@NonNull MediationAd ad, AdRequest2 loaderRequest) {
        cancelJob();

        applyAdDefaults(ad);

        final MediationAdLoadCallback adLoadCallback = getLoadCallback();
        // With no callback the loaded ad is destroyed and the queue is notified. The message is
        // logged at DEBUG when the unit id is empty and at ERROR otherwise.
        if (adLoadCallback == null) {
            String message;
            int level = Log.DEBUG;
            if (getUnitId().equals("")) {
                message = "The request was successful, but the loader has already been destroyed.";
            } else {
                level = Log.ERROR;
                message = "The ad content has been loaded, but the ad instance has been lost. " +
                        "Please make sure that destroy() is called for each created ad instance.";
            }
            if (DebugUnitKt.isDebugLogEnabled(this, level)) {
                String sourceName = ad.getSourceName();
                DebugUnitKt.debug(this, sourceName + ": " + message, level);
            }
            try {
                ad.destroy();
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "On Destroy ad " + Log.getStackTraceString(e), Log.ERROR);
            }
            // Reports completion of this request to the per-format AdLoadQueue with no loader and
            // no error.
            notifyFailure(null, null);
            return;
        }

        // Check creative ID in parameter and set it to ad if not supported.
        Object extCrid = findParameter("cas_bid_crid");
        String crid = extCrid instanceof String ? (String) extCrid : null;
        if (crid != null && ad.getCreativeId() == null) {
            ad.setCreativeId(crid);
        }
        // Under lock, request parameters are copied into extras the ad already has. Only when the
        // ad has no extras, is not a bid and a unit is known are fresh AdUnitInfo extras built;
        // the second check reads getExtras again, so an ad with extras skips it.
        synchronized (lock) {
            if (parameters != null && !parameters.isEmpty()) {
                MediationParameters adParams = ad.getExtras();
                if (adParams != null) {
                    for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                        adParams.setParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
            NetworkMediationInfo adUnit = this.unit;
            if (adUnit != null && ad.getExtras() == null
                    && !(ad instanceof MediationAdBid)) {
                HashMap<String, Object> reqParams;
                if (parameters == null || parameters.isEmpty()) {
                    reqParams = null;
                } else {
                    // A copy, so later changes to the request's map do not reach the ad's extras.
                    reqParams = new HashMap<>(parameters);
                }
                MediationSource source;
                String label;
                // When the ad reports a source id that differs from the unit's network, the label
                // becomes "Lost" and the source is looked up by the ad's own id.
                if (adUnit.network.id == ad.getSourceId()) {
                    label = adUnit.label;
                    source = adUnit.network;
                } else {
                    label = "Lost";
                    source = AdUtils.getAdapterById(ad.getSourceId());
                }
                ad.setExtras(new AdUnitInfo(reqParams, label, "cas", source));
            }
        }

        // A non-bid ad with zero CPM and a nonzero precision receives the floor. Example: floor
        // 0.5 with no bid response gives CPM 0.5 and precision 2; with a bid response the
        // precision is 1.
        if (ad.getCostPerMille() == 0.0
                && ad.getRevenuePrecision() != 0
                && !(ad instanceof MediationAdBid)) {
            ad.setCostPerMille(floor);
            ad.setRevenuePrecision(bidResponse == null ? 2 : 1);
        }

        if (DebugUnitKt.isDebugLogEnabled(this, Log.DEBUG)) {
            StringBuilder message = new StringBuilder()
                    .append(ad.getSourceName())
                    .append(": ");
            long elapsed = elapsedMillis();
            // A negative elapsedMillis value is logged as "After timeout" instead of a duration.
            String time = elapsed < 0 ? "After timeout" : elapsed + " ms";
            String prefix = ad instanceof MediationAdBid
                    ? "Bid " : "Content loaded ";
            String price = "$".concat(SdkServices.priceFormat.format(ad.getCostPerMille()));
            message.append(prefix).append(price).append(" [").append(time).append(']');
            DebugUnitKt.debug(this, message.toString(), Log.DEBUG);
        }
        // Cleared before the callback is invoked, so a later onFailure for this request finds no
        // callback and only notifies the queue.
        setLoadCallback(null);
        adLoadCallback.onAdLoadSuccess(loaderRequest != null ? loaderRequest : this
                , ad);
    }

    @Override
    public final void onFailure(@NonNull AdError error) {
        // A live signal callback takes priority: it is cleared and notified and the load callback
        // is left untouched. super.onFailure runs in both branches before any callback is invoked.
        Reference<?> signalRef = signalCallbackHolder.reference;
        MediationAdSignalCallback signalCallback = (MediationAdSignalCallback) (signalRef != null ? signalRef.get() : null);
        if (signalCallback != null) {
            super.onFailure(error);
            setSignalCallback(null);
            try {
                signalCallback.onSignalAdFailure(error);
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Signal failure " + Log.getStackTraceString(e), Log.ERROR);
            }
            return;
        }

        super.onFailure(error);

        final MediationAdLoadCallback adLoadCallback = getLoadCallback();
        if (adLoadCallback == null) {
            DebugUnitKt.debug(this, "Ad load failure after request completed", Log.ERROR);
            notifyFailure(null, null);
            return;
        }
        // Error code 8 leaves the load callback registered, so the request can still deliver a
        // later result; every other code consumes it.
        if (error.getCode() != 8) {
            setLoadCallback(null);
        }
        Object extLoss = findParameter("cas_loss_url");
        String loss = extLoss != null ? extLoss.toString() : null;
        // The loss URL is requested only when it no longer contains the "${AUCTION_LOSS}" macro;
        // it is sent with the SDK user agent through TrackingRequest.
        if (loss != null && !StringUtils.contains(loss, "${AUCTION_LOSS}", false)) {
            DebugUnitKt.debug(this, "Loss notice on load content failed", Log.VERBOSE);
            Request.Builder request = new Request.Builder().url(loss);
            new TrackingRequest(
                    HttpHelper.withUserAgent(request),
                    this
            ).run();
        }
        try {
            NetworkMediationInfo adUnit = this.unit;
            // A code 10 error from a unit whose network id is not 33 and whose label does not
            // start with "Core" is rewrapped with the network name and a support hint; the code
            // stays 10.
            if (adUnit != null && error.getCode() == 10
                    && adUnit.network.id != 33
                    && !StringMatcher.startsWith(adUnit.label, "Core", false)) {
                String message = "Invalid configuration " + adUnit.network.name
                        + ": " + error.getMessage()
                        + " Please contact support with CAS ID for assistance.";
                error = new AdError(10, message);
            }
            // Exceptions from the callback are caught and logged, so failure handling never throws
            // back to the adapter that reported the failure.
            adLoadCallback.onAdLoadFailure(this, error);
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Load failure " + Log.getStackTraceString(e), Log.ERROR);
        }
    }

    @Override
    public final void finalize() {
    }

    @Override
    public final void loadAdContent() {
        MediationAdLoadCallback adLoadCallback = getLoadCallback();
        if (adLoadCallback == null) {
            String message = "Callback lost due loading process";
            DebugUnitKt.debug(this, message, Log.ERROR);
            notifyFailure(null, null);
            return;
        }
        MediationAdapterBase adapter = getAdapter();
        if (adapter == null) return;

        if (!ensureUnitId(adapter.getConfig$com_velvovik_sdk_android_release())) return;

        // Main adapter required full initialization finished
        if (adapter instanceof MainAdAdapter
                && adLoadCallback instanceof ContentAdLoader
                && ((ContentAdLoader) adLoadCallback).initPending) {
            // Instead of loading now, the request is reposted as a MediationCallbackTask carrying
            // the callback, the adapter and this request.
            DebugUnitKt.debug(adLoadCallback, "Restart load process after Main adapter initialized", Log.VERBOSE);
            CASHandler.INSTANCE.post(new MediationCallbackTask(adLoadCallback, adapter, this, (byte) 0));
            return;
        }

        TypedRunnable task = new TypedRunnable(this, (byte) 2);
        AdapterInstance config = adapter.getConfig$com_velvovik_sdk_android_release();
        // Formats that the network loads on the UI thread unless configured otherwise
        int defaultUiLoad = 0;
        // The default mask marks the current format for UI loading on adapter ids 0 and 28 except
        // for NATIVE, on 2 and 26 only for non ad-view formats, and on 10 for every format;
        // "in_ui_load" overrides it.
        switch (config.adapterId) {
            case 0:
            case 28:
                if (format != AdFormat.NATIVE) {
                    defaultUiLoad = format.getBit();
                }
                break;
            case 2:
            case 26:
                if (!format.isAdView()) {
                    defaultUiLoad = format.getBit();
                }
                break;
            case 10:
                defaultUiLoad = format.getBit();
                break;
            default:
                break;
        }
        int uiLoadParam = config.getIntParameter("in_ui_load", defaultUiLoad);
        int bit = format.getBit();
        // Every bit of the format must be present in the mask. Example: if the format's bit is 4,
        // a mask of 6 gives 6 & 4 == 4 and runs on the main thread, while a mask of 2 gives 0 and
        // goes to postIO.
        if ((uiLoadParam & bit) == bit) {
            CASHandler.INSTANCE.main(task);
        } else {
            CASHandler.INSTANCE.postIO(task);
        }
    }

    /**
     * The base returns true for any request; subclasses may narrow it.
     */
    public boolean canLoadWith(@NonNull AdRequest2 request) {
        return true;
    }

    @Nullable
    public final MediationAdapterBase getAdapter() {
        if (adapter != null) {
            return adapter;
        }
        MediationSource source;
        MediationAdapterBase newAdapter;
        if (unit == null || (source = unit.network) == null) {
            newAdapter = null;
        } else {
            newAdapter = source.createAdapter(true);
        }
        if (newAdapter == null) {
            onFailure(new LoadContentError("Not set required info to load ad", new Error()));
            return null;
        }
        if (newAdapter == AdapterPlaceholder.placeholder) {
            onFailure(new AdError(7));
            return null;
        }
        return adapter = newAdapter;
    }

    /**
     * Adapter ids 2, 7, 13, 26, 31 and 33 take the unit label as their id and return true. The
     * others try an adapter-specific field first, such as "PlacementID" for 1, 4 and 10, then
     * "id". Example: adapter 5 with only an "id" entry misses "zoneID", hits "id" and returns
     * true; if both miss, the failure names the alternative field, or "id" when there is none.
     */
    public final boolean ensureUnitId(AdapterInstance config) {
        if (unitId.length() > 0) {
            return true;
        }

        int adapterId = config.adapterId;
        // These networks use the unit label instead of an id field
        String field;
        if (adapterId != 2 && adapterId != 7 && adapterId != 13 && adapterId != 26
                && adapterId != 31 && adapterId != 33) {
            field = "id";
        } else {
            field = null;
        }
        if (field == null) {
            unitId = getUnitLabel();
            return true;
        }

        String altField;
        switch (adapterId) {
            case 0:
                altField = "AdUnit";
                break;
            case 1:
            case 4:
            case 10:
                altField = "PlacementID";
                break;
            case 5:
                altField = "zoneID";
                break;
            default:
                altField = null;
                break;
        }
        if (altField != null && resolveUnitId(config, altField)) {
            return true;
        }

        if (resolveUnitId(config, field)) {
            return true;
        }

        if (altField == null) {
            altField = field;
        }
        reportMissingUnitId(altField);
        return false;
    }

    /**
     * For a non-native format with field F and native field N, "F_N_field" is tried first, then
     * "F_Nfield" for ad views looking up "id"; a hit switches format to NATIVE. Otherwise
     * "F_field" is used, with the suffix "mrec" for MEDIUM_RECTANGLE when mrecSupport is off and
     * "uniq_mrec" is 1.
     */
    public final boolean resolveUnitId(AdapterInstance config, String field) {
        Object unitId = null;
        if (format != AdFormat.NATIVE) {
            String uiFormat = format.getField() + '_' + AdFormat.NATIVE.getField();
            unitId = getParameter(uiFormat + '_' + field);
            if (unitId == null && format.isAdView() && field.equals("id")) {
                unitId = getParameter(uiFormat + field);
            }
            if (unitId != null) {
                format = AdFormat.NATIVE;
            }
        }
        if (unitId == null) {
            String unitName = "";
            if (!AdManager.mrecSupport && format == AdFormat.MEDIUM_RECTANGLE) {
                // Networks that use a separate unit for MREC by default
                int defaultUniqueMrec;
                // "uniq_mrec" defaults to 1 for the adapter ids listed and to 0 for all others.
                switch (config.adapterId) {
                    case 1:
                    case 5:
                    case 11:
                    case 14:
                    case 16:
                    case 19:
                    case 20:
                    case 22:
                    case 24:
                    case 27:
                    case 28:
                    case 29:
                    case 73:
                        defaultUniqueMrec = 1;
                        break;
                    default:
                        defaultUniqueMrec = 0;
                        break;
                }
                if (config.getIntParameter("uniq_mrec", defaultUniqueMrec) == 1) {
                    unitName = "mrec";
                }
            }
            unitId = getParameter(format.getField() + '_' + field + unitName);
        }
        // The value is stored with toString, so non-string parameter values are accepted.
        if (unitId != null) {
            this.unitId = unitId.toString();
            return true;
        }
        return false;
    }

    /**
     * A unit label ending in "Bid" produces a "not supported" message, any other label names the
     * missing key; both fail the request with code 10.
     */
    public final void reportMissingUnitId(@NonNull String unitName) {
        String message;
        if (StringMatcher.endsWith(getUnitLabel(), "Bid", false)) {
            message = format.getLabel() + " Unit for Bidding Ad not supported";
        } else {
            message = "Required " + format.getLabel()
                    + " Unit Id not set for key '" + unitName + "'";
        }
        onFailure(new AdError(10, message));
    }

    /**
     * Ad-view and native formats get a BannerAdRequest and others a ScreenAdContent; unit id,
     * unit, adapter, bid and floor are copied and setSourceRequest links the new request back to
     * this one. The parameters map is shared by reference, so later changes through either request
     * are visible to both, and no callback is copied.
     */
    public final NativeAdRequest createContentLoader() {
        NativeAdRequest adRequest;
        if (format.isAdView() || format == AdFormat.NATIVE) {
            adRequest = new BannerAdRequest(format, casId);
        } else {
            adRequest = new ScreenAdContent(format, casId);
        }
        adRequest.setSourceRequest(this);
        adRequest.unitId = unitId;
        adRequest.unit = unit;
        adRequest.adapter = adapter;
        adRequest.bidResponse = bidResponse;
        adRequest.floor = floor;
        synchronized (lock) {
            adRequest.parameters = parameters;
        }
        return adRequest;
    }

    /**
     * Loads through the given agent, or through a loader from createLoader when it is null.
     * Returns without any report when the unit id is empty.
     */
    public final void loadWithAgent(MediationAgent mediationAgent) {
        MediationAdLoader loader = mediationAgent;
        if (unitId.length() == 0) {
            return;
        }
        MediationAdLoadCallback loadCallback = getLoadCallback();
        if (loadCallback == null) {
            String message = "Callback lost due loading process";
            DebugUnitKt.debug(this, message, Log.ERROR);
            notifyFailure(null, null);
            return;
        }
        MediationAdapterBase adapter = getAdapter();
        if (adapter == null) return;

        if (DebugUnitKt.isDebugLogEnabled(this, Log.DEBUG)) {
            StringBuilder message = new StringBuilder()
                    .append("Load Ad [").append(unitId).append("; ")
                    .append("$".concat(SdkServices.priceFormat.format(floor))).append("; ")
                    .append(CASHandler.INSTANCE.isMainThread() ? "UI" : "BG").append("; ");
            String bidResponse = this.bidResponse;
            if (bidResponse != null) {
                // Only the first 40 characters of the bid response are logged, with newlines
                // removed after truncation.
                int bidPreviewLimit = 40;
                message.append(StringMatcher.replace(StringUtils.take(bidPreviewLimit, bidResponse), "\n", "")
                        .concat("..."));
            }
            message.append(']');
            DebugUnitKt.debug(this, message.toString(), Log.DEBUG);
        }

        // Store current timestamp for timeout tracking
        timestamp = System.currentTimeMillis();

        // ActivityNotFoundException maps to code 0 with a context message; any other throwable is
        // wrapped in LoadContentError.
        if (mediationAgent == null) {
            try {
                loader = createLoader(adapter);
            } catch (ActivityNotFoundException e) {
                onFailure(new AdError(0, "Required context (Activity) not found"));
                return;
            } catch (Throwable e) {
                onFailure(new LoadContentError("Adapter loader exception", e));
                return;
            }
        }
        // The callback is read again because the weak reference may have been collected, or a
        // failure may have cleared it, while the loader was created.
        if ((loadCallback = getLoadCallback()) != null) {
            loadCallback.onAdLoadBegin(this, loader);
        }

        // A null loader starts nothing. A loader that is both a work and a UI loader first runs
        // loadAd on the current thread, then a DualArgRunnable with this request and the loader is
        // queued on the main thread, unless the work step threw.
        if (loader != null) {
            if (loader instanceof MediationAd) {
                applyAdDefaults((MediationAd) loader);
            }
            if (loader instanceof MediationAdLoaderWork) {
                try {
                    ((MediationAdLoaderWork) loader).loadAd(this);
                } catch (ActivityNotFoundException e) {
                    onFailure(new AdError(0, "Required context (Activity) not found"));
                    return;
                } catch (Throwable e) {
                    onFailure(new LoadContentError("Loader Work exception", e));
                    return;
                }
            }
            if (loader instanceof MediationAdLoaderUI) {
                CASHandler.INSTANCE.main(new DualArgRunnable(this, loader, (byte) 2));
            }
        }
    }

    /**
     * For a MediationAdapter without a bid response, the obsolete init agent API is tried first:
     * NotImplementedError is ignored, other errors are logged, and APP_OPEN and NATIVE have no
     * agent. Without an agent, the loadAd overload matching the format value is used, value 6
     * being handled like a banner with the request's own size.
     */
    public MediationAdLoader createLoader(MediationAdapterBase adapter) throws AdException {
        if (adapter instanceof MediationAdapter) {
            MediationAgent agent = null;
            MediationAdapter mediationAdapter = (MediationAdapter) adapter;
            NetworkMediationInfo unit = this.unit;
            if (bidResponse == null && unit != null) {
                try {
                    switch (format.getValue()) {
                        case 0: // BANNER:
                            agent = mediationAdapter.initBanner(unit, ((MediationBannerAdRequest) this).getAdSize());
                            break;
                        case 1: // INTERSTITIAL:
                            agent = mediationAdapter.initInterstitial(unit);
                            break;
                        case 2: // REWARDED:
                            agent = mediationAdapter.initRewarded(unit);
                            break;
                        case 3: // APP_OPEN:
                            break;
                        case 4: // NATIVE:
                            break;
                        case 5: // MEDIUM_RECTANGLE:
                            agent = mediationAdapter.initBanner(unit, AdSize.MEDIUM_RECTANGLE);
                            break;
                        case 6:
                            agent = mediationAdapter.initBanner(unit, ((MediationBannerAdRequest) this).getAdSize());
                            break;
                    }
                } catch (NotImplementedError notImplemented) {
                    // The adapter does not implement the obsolete agent API
                } catch (Throwable e) {
                    DebugUnitKt.debug(this, "(Obsolete) Create agent failed " + Log.getStackTraceString(e), Log.DEBUG);
                }
            }
            if (agent != null) {
                return agent;
            }
        }
        switch (format.getValue()) {
            case 0: // BANNER:
                return adapter.loadAd((MediationBannerAdRequest) this);
            case 1: // INTERSTITIAL:
                return adapter.loadAd((MediationInterstitialAdRequest) this);
            case 2: // REWARDED:
                return adapter.loadAd((MediationRewardedAdRequest) this);
            case 3: // APP_OPEN:
                return adapter.loadAd((MediationAppOpenAdRequest) this);
            case 4: // NATIVE:
                return adapter.loadAd((MediationNativeAdRequest) this);
            case 5: // MEDIUM_RECTANGLE:
                return adapter.loadAd((MediationBannerAdRequest) this);
            case 6:
                return adapter.loadAd((MediationBannerAdRequest) this);
        }
        // An unrecognized format value fails the request with code 10 and returns no loader.
        failNotImplemented();
        return null;
    }

    /**
     * Any throwable from the load path, including ones thrown inside onFailure handling, becomes a
     * LoadContentError on this request.
     */
    public static final void loadSourceAd(AdRequest2 request) {
        try {
            request.loadWithAgent(null);
        } catch (Throwable e) {
            request.onFailure(new LoadContentError("Load source ad failed", e));
        }
    }

    /**
     * Skips the load when the unit id is empty. A loader that is not a MediationAdLoaderUI throws
     * ClassCastException, which is reported as LoadContentError.
     */
    public static final void loadUiAd(AdRequest2 request, MediationAdLoader loader) {
        try {
            if (request.unitId.length() > 0) {
                ((MediationAdLoaderUI) loader).loadAdUI(request);
            }
        } catch (ActivityNotFoundException e) {
            request.onFailure(new AdError(0, "Required context (Activity) not found"));
        } catch (Throwable e) {
            request.onFailure(new LoadContentError("Loader UI exception", e));
        }
    }

    /**
     * Stores the callback and start time, then asks the adapter for signals. If the callback is
     * still live afterwards, so no synchronous result consumed it, any earlier job is cancelled
     * and the request is reposted with a delay of "signal_timeout" seconds, by default 3, giving
     * 3000 ms.
     */
    public static final void runSignalCollection(@NonNull AdRequest2 request,
                                                 @NonNull MediationAdapterBase adapter,
                                                 @NonNull MediationAdSignalCallback callback) {
        request.setSignalCallback(callback);
        request.timestamp = System.currentTimeMillis();
        if (DebugUnitKt.isDebugLogEnabled(request, Log.DEBUG)) {
            StringBuilder message = new StringBuilder()
                    .append("Collect signals [")
                    .append(request.unitId).append("; ")
                    .append(CASHandler.INSTANCE.isMainThread() ? "UI" : "BG")
                    .append(']');
            DebugUnitKt.debug(request, message.toString(), Log.DEBUG);
        }
        try {
            adapter.collectSignals(request);
            Reference<?> signalRef = request.signalCallbackHolder.reference;
            if ((signalRef != null ? signalRef.get() : null) != null) {
                int timeoutSec = adapter.getConfig$com_velvovik_sdk_android_release().getIntParameter("signal_timeout", 3);
                request.cancelJob();
                CASHandler.INSTANCE.post(timeoutSec * 1000, request);
            }
        } catch (ActivityNotFoundException e) {
            request.onFailure(new AdError(0, "Required context (Activity) not found"));
        } catch (Throwable e) {
            request.onFailure(new LoadContentError("Collect signals exception", e));
        }
    }

    /**
     * Fills the ad's unit id when it is empty. An ad reporting source 33 takes the unit's network
     * id, or else the adapter config's id, and keeps 33 when neither is known.
     */
    public final void applyAdDefaults(@NonNull MediationAd ad) {
        if (ad.getUnitId().length() == 0) ad.setUnitId(unitId);
        if (ad.getSourceId() == 33) {
            NetworkMediationInfo unit = this.unit;
            if (unit != null) {
                ad.setSourceId(unit.network.id);
                return;
            }
            MediationAdapterBase adapter = this.adapter;
            if (adapter != null) {
                ad.setSourceId(adapter.getConfig$com_velvovik_sdk_android_release().adapterId);
            }
        }
    }

    /**
     * The queue for this format is created lazily in the main adapter's array, indexed by format
     * value; nothing is reported when no main adapter exists for the casId.
     */
    public final void notifyFailure(ContentAdLoader loader, AdError error) {
        MainAdAdapter coreAdapter = AdManager.findAdapter(casId);
        if (coreAdapter != null) {
            AdLoadQueue queue = coreAdapter.loadQueues[format.getValue()];
            if (queue == null) {
                queue = new AdLoadQueue();
                coreAdapter.loadQueues[format.getValue()] = queue;
            }
            queue.onRequestCompleted(this, error, loader);
        }
    }

    @NonNull
    @Override
    public final String getLogTag() {
        // Prefers the callback's tag; otherwise builds "label > adapter tag", using "(Adapter not
        // set)" when no adapter has been resolved yet.
        MediationAdLoadCallback callback = getLoadCallback();
        if (callback != null) {
            String tag = callback.getLogTag();
            if (tag != null) return tag;
        }
        StringBuilder builder = new StringBuilder()
                .append(format.getLabel()).append(" > ");
        MediationAdapterBase adapter = this.adapter;
        String adapterTag = adapter != null ? adapter.getLogTag() : null;
        return builder.append(adapterTag != null ? adapterTag : "(Adapter not set)")
                .toString();
    }

    /**
     * Needs an adapter and a unit id, like loadAdContent. createInitRequest receives this request;
     * a null result skips initialization. The config's unit is set only when empty, request
     * parameters are copied under lock, and any exception becomes a LoadContentError.
     */
    public final void initializeAdapter() {
        MediationAdapterBase adapter = getAdapter();
        if (adapter == null) return;

        if (!ensureUnitId(adapter.getConfig$com_velvovik_sdk_android_release())) {
            return;
        }
        try {
            AdapterInstance initRequest = adapter.getConfig$com_velvovik_sdk_android_release().createInitRequest(casId, this);
            if (initRequest != null) {
                if (adapter.getConfig$com_velvovik_sdk_android_release().unit == null)
                    adapter.getConfig$com_velvovik_sdk_android_release().unit = this.unit;
                synchronized (lock) {
                    if (parameters != null) {
                        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                            initRequest.setParameter(entry.getKey(), entry.getValue());
                        }
                    }
                }
                initRequest.initialize();
            }
        } catch (Throwable e) {
            onFailure(new LoadContentError("Initialize adapter exception", e));
        }
    }

    public final void failNotImplemented() {
        onFailure(new AdError(10, "Format not implemented"));
    }

    /**
     * Casts require a ContentAdLoader and a MainAdAdapter, otherwise ClassCastException is thrown.
     * The load callback is registered again before initializeAdapter, so the load continues
     * through the init path.
     */
    public static final void restartAfterInit(MediationAdLoadCallback loadCallback,
                                              MediationAdapterBase adapter,
                                              @NonNull AdRequest2 request) {
        ContentAdLoader callback = (ContentAdLoader) loadCallback;
        MainAdAdapter mainAdapter = (MainAdAdapter) adapter;
        callback.selectLoader(mainAdapter);
        callback.startLoadTask(mainAdapter);
        request.setLoadCallback(loadCallback);
        request.initializeAdapter();
    }

    /**
     * Called by createContentLoader on each new content request with the request that created it.
     */
    public abstract void setSourceRequest(AdRequest2 request);
}
