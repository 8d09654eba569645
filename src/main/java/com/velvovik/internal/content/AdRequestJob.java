/*
 * Base class for an ad request that doubles as its own timeout Runnable. The job counts as active
 * while a Handler is attached. run() is the timeout path: it reports AdError.TIMEOUT through
 * onFailure, which logs the failure and cancels the job. Context, privacy, targeting and test mode
 * all come from the shared SdkServices state, and parameter keys merge the base keys with those of
 * the mediation unit.
 */
package com.velvovik.internal.content;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationTargeting;
import com.velvovik.mediation.MediationUserPrivacy;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.sdk.base.CASJob;
import com.cleversolutions.ads.AdError;

import java.util.HashSet;
import java.util.Set;

public abstract class AdRequestJob extends AbstractParameters
        implements CASJob, MediationAdRequest {

    public String casId;
    /**
     * A non-null handler is what makes isJobActive() true. cancelJob() also uses it to remove this
     * job's pending posts.
     */
    public Handler jobHandler;
    public NetworkMediationInfo mediationInfo;
    /**
     * Zero means no start time has been set, and elapsedMillis() then returns 0.
     */
    public long timestamp;

    public AdRequestJob(String casId) {
        super(null);
        this.casId = casId;
    }

    @Override
    public final Handler getJobHandler() {
        return jobHandler;
    }

    @Override
    public final void setJobHandler(Handler jobHandler) {
        this.jobHandler = jobHandler;
    }

    @Override
    public final boolean isJobActive() {
        return jobHandler != null;
    }

    @Override
    public final void cancelJob() {
        if (jobHandler != null) {
            jobHandler.removeCallbacks(this);
        }
        jobHandler = null;
    }

    @Override
    public final Application getContext() {
        return SdkServices.contextService.getApplication();
    }

    @Override
    public final ContextService getContextService() {
        return SdkServices.contextService;
    }

    @Override
    public final String getCasId() {
        return casId;
    }

    @Override
    public final String getUnitLabel() {
        // Returns an empty string, never null, when there is no mediation info or it has no label.
        return mediationInfo != null && mediationInfo.label != null
                ? mediationInfo.label : "";
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final Activity getUiContext() {
        return SdkServices.contextService.getActivityOrNull();
    }

    @Override
    public final Activity requireUIContext() {
        Activity activity = getUiContext();
        if (activity == null) {
            // On failure this reports AdError(13) and still returns null, so callers must check
            // the result.
            onFailure(new AdError(13));
        }
        return activity;
    }

    @Override
    public final MediationUserPrivacy getPrivacy() {
        return SdkServices.privacy;
    }

    @Override
    public MediationTargeting getTargeting() {
        return SdkServices.targeting;
    }

    @Override
    public final boolean isTestRequest() {
        return SdkServices.isTestMode();
    }

    @Override
    public final Set<String> getParameterKeys() {
        Set<String> keys = super.getParameterKeys();
        if (mediationInfo != null) {
            Set<String> keys2 = mediationInfo.getParameterKeys();
            if (keys2 != null) {
                // Merges into a new set so neither source set is changed. A key present in both
                // sets appears once.
                Set<String> allKeys = new HashSet<>(keys);
                allKeys.addAll(keys2);
                return allKeys;
            }
        }
        return keys;
    }

    public final long elapsedMillis() {
        // For example, a timestamp of 1000 at current time 1250 gives 250.
        return timestamp > 0 ? System.currentTimeMillis() - timestamp : 0;
    }

    @Override
    public void onFailure(AdError error) {
        // Codes 10 and 8, and any LoadContentError, are logged at level 5. All other errors are
        // logged at level 2.
        int level = error.getCode() != 10 && error.getCode() != 8
                && !(error instanceof LoadContentError) ? 2 : 5;
        if (DebugUnitKt.isDebugLogEnabled(this, level)) {
            DebugUnitKt.debug(this, "Failed: " + error + " [" + elapsedMillis() + " ms]", level);
        }
        // Cancelling here removes the pending timeout, so an override that calls super also ends
        // the job.
        cancelJob();
    }

    @Override
    public final void run() {
        // The handler is cleared first because this call is itself the timeout callback. The
        // cancelJob() inside onFailure then has nothing to remove.
        jobHandler = null;
        onFailure(AdError.TIMEOUT);
    }
}
