/*
 * Works out how long to wait before the next interstitial may be shown. It uses a minimum interval
 * from remote config, then from a local value, then from the global CAS settings. The interval is
 * measured from the last impression time, which onAdShown records.
 */
package com.velvovik.internal.content.screen;

import android.content.Context;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.AdFormat;
import com.cleversolutions.ads.android.CAS;

public final class InterstitialScreenAd extends ScreenAd {

    public InterstitialScreenAd(Context context, String unitId) {
        super(context, unitId, AdFormat.INTERSTITIAL);
    }

    public int remoteMinInterval = -1;
    public int localMinInterval = -1;

    @Override
    public final int getShowInterval() {
        // When no minimum interval is active, or it has already passed, the default interval from
        // SdkServices is the result.
        int reloadInterval = SdkServices.getDefaultInterval();
        int interval = remoteMinInterval;
        // Any remote value of -1 or less falls through to the local value, but only a local value
        // of exactly -1 falls through to CAS settings; another negative local value reaches the
        // next check and returns the default.
        if (interval <= -1) {
            interval = localMinInterval;
            if (interval == -1) {
                interval = CAS.settings.getInterstitialInterval();
            }
        }
        if (interval <= 0) return reloadInterval;
        // Wait some time before openning new Interstitial
        long waitTimeMS = (interval * 1000L + lastShownTime.get()) - System.currentTimeMillis();
        if (waitTimeMS <= 0) return reloadInterval;
        // The wait never drops below the default interval.
        return Math.max(reloadInterval, (int) waitTimeMS);
    }

    @Override
    public final void onAdShown(MediationAd agent) {
        // The time is stored before the base handler runs, so the interval counts from the
        // impression itself.
        lastShownTime.set(System.currentTimeMillis());
        super.onAdShown(agent);
    }

    @Override
    public final void applyAdapterConfig(MainAdAdapter adapter) {
        super.applyAdapterConfig(adapter);
        if (adapter.isInitialized()) {
            // The remote value replaces any earlier one even when it is 0 or negative; only values
            // above 0 are logged as locking the interval.
            remoteMinInterval = adapter.unitConfig.mediationUnit.minInterval;
            if (remoteMinInterval > 0)
                DebugUnitKt.debug(this, "Min interval locked to " + remoteMinInterval + " by remote configuration", 3);
        }
    }
}
