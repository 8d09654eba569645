/*
 * Captures one loaded mediation ad (format, source, unit, creative and price) and exposes it
 * through the ad info and metrics interfaces. The constructor copies these values from the
 * MediationAd, adds the ad to the shared impression store and queues a load event carrying latency
 * and load mode. Later, onAdShown, refreshRevenue and onAdClicked update the fields or send
 * events, and each is guarded by a bit in flags so it acts only once per instance. cpm keeps the
 * reported price; roundedCpm keeps the scaled and rounded price used for revenue.
 */
package com.velvovik.internal.content;

import static com.velvovik.mediation.DebugUnitKt.debug;
import static com.velvovik.mediation.DebugUnitKt.isDebugLogEnabled;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MainAdState;
import com.velvovik.internal.content.nativead.NativeAdRequest;
import com.velvovik.internal.mediation.AdapterUtils;
import com.velvovik.internal.mediation.MediationEntry;
import com.velvovik.internal.mediation.MediationSource;
import com.velvovik.internal.services.AdConfig2;
import com.velvovik.internal.services.AdEvent;
import com.velvovik.internal.services.ImpressionStore;
import com.velvovik.internal.services.LoadTask;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.services.TimedAdEntry;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationParameters;
import com.velvovik.sdk.AdContentInfo;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.AdType;

import java.util.Locale;

import org.json.JSONArray;

import unnamed.Equality;
import unnamed.Failures;
import unnamed.StringMatching;
import unnamed.StringUtils;

public final class MediationAdContent implements AdStatusHandler, AdContentInfo, AdContentMetrics {

    public final AdFormat format;
    /**
     * Shared per-casId adapter state: config, event factory, parameters and the revenue registry.
     */
    public final MainAdState adapterData;
    public final String casId;

    public final String placement;

    /**
     * Starts as MediationSource.DEFAULT and is replaced by applyExtras, from AdUnitInfo extras or
     * by looking up the ad's source id.
     */
    public MediationSource source;
    public String unitLabel;
    public String loadMode;
    /**
     * Uppercased run of letters from the start of unitLabel, set only for source 30 labels without
     * 'x'; getDisplayName appends it to the source name.
     */
    public String sourcePrefix;
    public String unitId;
    public String creativeId;
    public int revenuePrecision;

    /**
     * Raw reported price; negative prices are stored as 0.
     */
    public double cpm;
    /**
     * Price after the optional multiplier, rounded to three decimals; used by getCpm and
     * getRevenue.
     */
    public double roundedCpm;

    /**
     * Once-only bits: 1 shown, 2 revenue refreshed, 8 clicked; see trySetFlag.
     */
    public int flags;

    public MediationAdContent(@NonNull MediationAd mediationAd,
                              @NonNull NativeAdRequest request,
                              int loadMode) {
        MainAdAdapter agent = AdManager.findAdapter(request.casId);
        // The main adapter for this casId must exist before content is built; otherwise
        // construction fails.
        if (agent == null) {
            Failures.fail("Required Main ad adapter for CAS Id `" + request.casId + "` is not created yet");
            throw null;
        }
        adapterData = agent.adState;
        format = request.format;
        casId = request.casId;
        placement = request.getPlacement();
        source = MediationSource.DEFAULT;
        this.loadMode = "cas";

        revenuePrecision = mediationAd.getRevenuePrecision();
        unitId = mediationAd.getUnitId();
        creativeId = mediationAd.getCreativeId();
        updateRevenue(mediationAd);
        applyExtras(mediationAd);

        // The store is shared by all content objects, so additions take its lock.
        ImpressionStore store = SdkServices.impressions;
        // Tracked until three hours from now
        TimedAdEntry entry = new TimedAdEntry(mediationAd, System.currentTimeMillis() + 10800000L);
        synchronized (store.lock) {
            store.entries.add(entry);
        }

        // newTask may return null, in which case no load event is sent.
        LoadTask task = adapterData.events.newTask(2);
        if (task != null) {
            task.attach(this, null);
            JsonBuilder json = task.json;
            json.name("latency");
            json.longValue(request.getLoadLatency());
            String code;
            // Encodes the integer mode as one letter; any other value leaves load_mode out of the
            // event.
            switch (loadMode) {
                case 0: code = "M"; break;
                case 1: code = "A"; break;
                case 2: code = "R"; break;
                case 3: code = "I"; break;
                default: code = null;
            }
            if (code != null) {
                json.name("load_mode");
                json.stringValue(code);
            }
            CASHandler.INSTANCE.work(task);
        }
    }

    @Override
    public AdType getAdType() {
        // Format values 0, 5 and 6 all map to Banner, and unlisted values give None.
        switch (format.getValue()) {
            case 0:
            case 5:
            case 6:
                return AdType.Banner;
            case 1:
                return AdType.Interstitial;
            case 2:
                return AdType.Rewarded;
            case 3:
                return AdType.AppOpen;
            case 4:
                return AdType.Native;
        }
        return AdType.None;
    }

    @Override
    public double getCpm() {
        return roundedCpm;
    }

    @NonNull
    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @NonNull
    @Override
    public String getCreativeIdentifier() {
        return creativeId;
    }

    @NonNull
    @Override
    public AdFormat getFormat() {
        return format;
    }

    @NonNull
    @Override
    public String getIdentifier() {
        return unitId;
    }

    @Override
    public int getImpressionDepth() {
        return SdkServices.impressionDepth;
    }

    @Override
    public double getLifetimeRevenue() {
        return getRevenueTotal();
    }

    @NonNull
    @Override
    public String getNetwork() {
        String networkName = source.networkName;
        return networkName != null ? networkName : source.sourceName;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public int getPriceAccuracy() {
        switch (revenuePrecision) {
            case 1:
                return 1;
            case 0:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public double getRevenue() {
        // CPM is per thousand impressions, so one impression earns roundedCpm/1000, e.g. 2.5 gives
        // 0.0025.
        return roundedCpm / 1000.0;
    }

    @Override
    public int getRevenuePrecision() {
        return revenuePrecision;
    }

    @Override
    public double getRevenueTotal() {
        // The lifetime total is kept in micros, e.g. 1500000 gives 1.5.
        return SdkServices.revenueMicros / 1E06;
    }

    @Override
    public int getSourceId() {
        return source.sourceId;
    }

    @Override
    public int getSourceIndex() {
        return source.networkId;
    }

    @Override
    public String getSourceName() {
        return source.sourceName;
    }

    @Override
    public String getSourceUnitId() {
        return unitId;
    }

    @Override
    public String getDisplayName() {
        // e.g. a prefix "AB" yields the source name immediately followed by "AB".
        return sourcePrefix != null ? source.sourceName + sourcePrefix : source.sourceName;
    }

    @Override
    public String getUnitLabel() {
        return unitLabel;
    }

    @Nullable
    @Override
    public String getVersionInfo() {
        // Any failure while fetching the adapter or its version yields an empty string.
        try {
            return source.getAdapter(true).getSDKVersion();
        } catch (Throwable e) {
            return "";
        }
    }

    public final void applyExtras(@NonNull MediationAd mediationAd) {
        sourcePrefix = null;

        MediationParameters extras = mediationAd.getExtras();
        if (extras instanceof AdUnitInfo) {
            AdUnitInfo info = (AdUnitInfo) extras;
            unitLabel = info.unitLabel;
            loadMode = info.unitName;

            int realSource = mediationAd.getSourceId();
            // Scans leading letters: "abc12" stops at index 3 and sets "ABC", and a label starting
            // with a non-letter sets nothing. A label made only of letters also sets nothing,
            // because the loop ends without reaching the prefix step.
            if (realSource == 30 && !StringUtils.containsChar(unitLabel, 'x')) {
                int index = 0;
                int length = unitLabel.length();
                while (index < length) {
                    if (Character.isLetter(unitLabel.charAt(index))) {
                        index++;
                        continue;
                    }

                    if (index != 0) {
                        String prefix = unitLabel.substring(0, index);
                        sourcePrefix = prefix.toUpperCase(Locale.ROOT);
                    }
                    break;
                }
            }
            source = info.mediationUnit;
        } else {
            loadMode = "cas";
            unitLabel = null;
            source = AdapterUtils.getAdapterById(mediationAd.getSourceId());
        }
    }

    public final void updateRevenue(@NonNull MediationAd mediationAd) {
        cpm = mediationAd.getCostPerMille();
        double rawCpm = mediationAd.getCostPerMille();
        // Negative prices count as zero for both fields.
        if (rawCpm < 0.0) {
            cpm = 0.0;
            rawCpm = 0.0;
        } else {
            AdConfig2 adConfig = adapterData.adConfig;
            // Bit 512 of the config flags enables the multiplier, e.g. 1.23456 with multiplier 2
            // gives 2.46912, which rounds to 2.469.
            float zz = (adConfig.flags & 512) == 512
                    ? adConfig.cpmMultiplier : 1.0f;
            rawCpm = Math.rint(mediationAd.getCostPerMille() * zz * 1000.0) / 1000.0;
        }
        roundedCpm = rawCpm;
    }

    /**
     * Returns true if every bit of flag was already set; otherwise it sets them and returns false,
     * so callers act only on the first call.
     */
    public final boolean trySetFlag(int flag) {
        int bits = this.flags;
        if ((bits & flag) == flag) return true;
        flags = bits | flag;
        return false;
    }

    public boolean refreshRevenue(@NonNull MediationAd mediationAd,
                                  @NonNull MediationAdListener listener) {
        // Runs at most once per instance.
        if (trySetFlag(2)) return false;

        int warning = 0;

        MediationParameters extras = mediationAd.getExtras();
        if (extras != null) {
            // The billing runnable is removed from the extras before being posted to the IO
            // thread, so it is posted only once.
            Object postAction = extras.getParameter("cas_bid_bill");
            if (postAction != null) {
                extras.setParameter("cas_bid_bill", null);
                if (isDebugLogEnabled(listener, Log.VERBOSE)) {
                    debug(listener, mediationAd.getSourceName() + ": Post billing notice", Log.VERBOSE);
                }
                CASHandler.INSTANCE.postIO((Runnable) postAction);
            }
            // When the bid price was unknown, the current CPM is written into this format's row of
            // the config price table for each unit of this source whose label matches "Bid".
            if (Equality.isEqual(extras.getParameter("cas_bid_unknown"), 1)) {
                float price = (float) mediationAd.getCostPerMille();
                int sourceId = mediationAd.getSourceId();
                int length = adapterData.config.units.length;
                for (int index = 0; index < length; index++) {
                    MediationEntry entry = adapterData.config.units[index];
                    if (entry.source.sourceId == sourceId && StringMatching.matches(entry.label, "Bid", false)) {
                        float[] prices = adapterData.config.prices[format.getValue()];
                        if (prices != null && index < prices.length) {
                            prices[index] = price;
                        } else {
                            debug(SdkServices.debugUnit,
                                    "Invalid CPM update for " + format + " with index " + index, Log.ERROR);
                        }
                    }
                }
            }
        }

        // Price from before the refresh; it is compared with the new price and passed to
        // registerRevenue.
        double refCpm = cpm;
        JSONArray exceptionAdapter = null;
        // A non-empty array of network ids in the adapter parameters replaces the default rule for
        // which sources keep their earlier price.
        Object exceptionParameter = adapterData.parameters.getParameter("ignore_fresh_irld_sc");
        if (exceptionParameter instanceof JSONArray) {
            exceptionAdapter = (JSONArray) exceptionParameter;
        }
        boolean isBid;
        if (exceptionAdapter != null && exceptionAdapter.length() > 0) {
            isBid = false;
            int length = exceptionAdapter.length();
            for (int index = 0; index < length; index++) {
                int exAdapterId = exceptionAdapter.optInt(index, -2);
                if (source.networkId == exAdapterId) {
                    isBid = true;
                    break;
                }
            }
        } else {
            // Default rule: source 30 keeps its price unless its network id is 61.
            isBid = source.sourceId == 30 && source.networkId != 61;
        }
        if (isBid) {
            // Sources that keep their price have the earlier CPM and precision pushed back onto
            // the ad instead of being re-read.
            mediationAd.setCostPerMille(refCpm);
            mediationAd.setRevenuePrecision(revenuePrecision);
        } else {
            double newPrice = mediationAd.getCostPerMille();
            if (newPrice > 0.0) {
                // Warns when the new price is more than 20% below the old one, e.g. 1.0 to 0.75 is
                // a drop of 0.25, which exceeds 0.2 and sets warning 32.
                if (refCpm - newPrice > 0.2 * refCpm) {
                    if (isDebugLogEnabled(listener, Log.DEBUG)) {
                        debug(listener, mediationAd.getSourceName() + ": Revenue fell more than 20%", Log.DEBUG);
                    }
                    warning = 32;
                }
            } else if (mediationAd.getRevenuePrecision() == 0) {
                if (isDebugLogEnabled(listener, Log.WARN)) {
                    debug(listener, mediationAd.getSourceName() + ": Revenue undisclosed", Log.WARN);
                }
                warning = 64;
            }
            unitId = mediationAd.getUnitId();
            creativeId = mediationAd.getCreativeId();
            revenuePrecision = mediationAd.getRevenuePrecision();
            updateRevenue(mediationAd);
            applyExtras(mediationAd);
        }
        // Registered with the pre-refresh cpm in both branches.
        adapterData.registerRevenue(this, refCpm);
        if (warning != 0) {
            AdEvent event = new AdEvent(warning, casId, null, format, source.networkId, unitLabel, 0x44);
            CASHandler.INSTANCE.work(event);
        }
        SdkServices.impressions.refresh(mediationAd);
        return true;
    }

    @Override
    public double getRawCpm() {
        return cpm;
    }

    public boolean onAdShown(@NonNull MediationAd mediationAd, @NonNull MediationAdListener listener) {
        if (trySetFlag(1)) return false;

        // If refreshRevenue already ran, its refreshed fields are kept rather than read again.
        if ((flags & 2) != 2) {
            unitId = mediationAd.getUnitId();
            creativeId = mediationAd.getCreativeId();
            revenuePrecision = mediationAd.getRevenuePrecision();
            updateRevenue(mediationAd);
            applyExtras(mediationAd);
        }
        String appendix = "Shown creative " + mediationAd.getCreativeId() + " ";
        if (isDebugLogEnabled(listener, Log.DEBUG)) {
            String log = mediationAd.getSourceName() + ": " + appendix;
            debug(listener, log, Log.DEBUG);
        }
        // A source parameter irld_on_show equal to 1 refreshes revenue at show time;
        // refreshRevenue's own flag still limits it to one run.
        if (source.getParameters().getIntParameter("irld_on_show", 0) == 1) {
            refreshRevenue(mediationAd, listener);
        }
        return true;
    }

    /**
     * Logs every click but sends the click event only for the first one.
     */
    public void onAdClicked(@NonNull MediationAd mediationAd, @NonNull MediationAdListener listener) {
        if (isDebugLogEnabled(listener, Log.DEBUG)) {
            String log = mediationAd.getSourceName() + ": Click";
            debug(listener, log, Log.DEBUG);
        }
        if (trySetFlag(8)) return;
        LoadTask clickTask = adapterData.events.newTask(4);
        if (clickTask != null) {
            clickTask.attach(this, null);
            CASHandler.INSTANCE.work(clickTask);
        }
    }

    @Override
    public String getLoadMode() {
        return loadMode;
    }
}
