/*
 * Drives the Google consent flow. prepare() requests a consent info update, and its success
 * callback calls show(). show() either reports a result right away or shows a loaded form, loading
 * one first if needed. Form dismissal and every failure end in handleResult, either directly or
 * through handleError. requestInProgress and pendingForm are the state shared between these
 * callbacks.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.cleversolutions.ads.android.CAS;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Set;

import unnamed.ConsentDebugSettingsBuilder;
import unnamed.ConsentForm;
import unnamed.ConsentFormDismissedListener;
import unnamed.ConsentFormLoadFailureListener;
import unnamed.ConsentFormLoadSuccessListener;
import unnamed.ConsentInfoUpdateFailureListener;
import unnamed.ConsentInfoUpdateSuccessListener;
import unnamed.ConsentInformation;
import unnamed.ConsentRequestParameters;
import unnamed.ConsentRequestParametersBuilder;
import unnamed.FormError;
import unnamed.PrivacyOptionsRequirementStatus;

public final class UmpConsentController extends ConsentPlatform
        implements ConsentInfoUpdateSuccessListener, ConsentInfoUpdateFailureListener,
        ConsentFormLoadFailureListener, ConsentFormLoadSuccessListener, ConsentFormDismissedListener {

    public final ConsentInformation consentInformation;
    /**
     * Set just before the info update request and cleared in both of its callbacks, so repeated
     * prepare() calls cannot start overlapping requests.
     */
    public boolean requestInProgress;
    /**
     * Holds a form that loaded while no activity was available. The next show() displays it
     * instead of loading a new one.
     */
    public ConsentForm pendingForm;

    public UmpConsentController(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    @Override
    public final void prepare() {
        if (requestInProgress) return;
        Activity activity = resolveActivity();
        // Returning here leaves requestInProgress false, so a later prepare() can try again once
        // an activity exists.
        if (activity == null) return;

        DebugUnitKt.debug(SdkServices.logTag, "Request Consent info update", 2);
        ConsentRequestParametersBuilder builder = new ConsentRequestParametersBuilder();
        builder.tagForUnderAgeOfConsent = SdkServices.privacy.isUnderAgeOfConsent();
        Set<String> testDeviceIds = CAS.settings.getTestDeviceIDs();
        // Debug settings are attached only when testing is forced or at least one test device ID
        // is set. For example, forceTesting false with an empty ID set sends no debug settings.
        if (forceTesting || !testDeviceIds.isEmpty()) {
            ConsentDebugSettingsBuilder debugSettings = new ConsentDebugSettingsBuilder(activity);
            debugSettings.debugGeography = debugGeography;
            debugSettings.forceTesting = forceTesting;
            for (String id : testDeviceIds) {
                ((ArrayList) debugSettings.testDeviceHashedIds).add(id);
            }
            builder.debugSettings = debugSettings.build();
        }
        requestInProgress = true;
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters(builder), this, this);
    }

    @Override
    public final void show() {
        // Consent status 1: not required, 3: obtained
        int status = consentInformation.getConsentStatus();
        // In automatic mode the form is skipped only when consent is not required and privacy
        // options are not required either. Even an obtained status (3) goes on to the form. Manual
        // mode reports 4 or 3 straight from the status.
        if (automatic) {
            if (status == 1
                    && consentInformation.getPrivacyOptionsRequirementStatus()
                    == PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                handleResult(4);
                return;
            }
        } else {
            if (status == 1) {
                handleResult(4);
                return;
            }
            if (status == 3) {
                handleResult(3);
                return;
            }
        }
        if (!consentInformation.isConsentFormAvailable()) {
            handleResult(5);
            return;
        }

        ConsentForm localForm = pendingForm;
        if (localForm != null) {
            Activity activity = resolveActivity();
            // Without an activity, the pending form is kept and no result is reported, so a later
            // show() can still use it.
            if (activity == null) return;

            // Cleared before showing so the same form is never shown twice.
            pendingForm = null;
            DebugUnitKt.debug(SdkServices.logTag, "Show Google UMP form", 3);
            localForm.show(activity, this);
        } else {
            DebugUnitKt.debug(SdkServices.logTag, "Load Consent form", 2);
            // The load callbacks come back to onConsentFormLoadSuccess or onConsentFormLoadFailure
            // on this controller.
            UserMessagingPlatform.loadConsentForm(SdkServices.contextService.getApplication(),
                    this, this);
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        DebugUnitKt.debug(SdkServices.logTag, "Update Consent info success", 2);
        requestInProgress = false;
        showing = true;
        // Any exception thrown from show() is logged and turned into result 10 instead of escaping
        // the update callback.
        try {
            show();
        } catch (Throwable e) {
            DebugUnitKt.debug(SdkServices.logTag, "Show failed " + Log.getStackTraceString(e), 5);
            handleResult(10);
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError kv) {
        requestInProgress = false;
        handleError(kv);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // Stored first so that, if no activity is available, a later show() can still display this
        // form.
        pendingForm = form;
        Activity activity = resolveActivity();
        if (activity == null) return;

        pendingForm = null;
        DebugUnitKt.debug(SdkServices.logTag, "Show Google UMP form", 3);
        form.show(activity, this);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError kv) {
        handleError(kv);
    }

    @Override
    public final void onConsentFormDismissed(FormError kv) {
        // An obtained status wins even when an error arrives, and the error is only logged.
        // Clearing automatic makes later show() calls take the manual branch, so they report 3
        // without showing the form.
        if (consentInformation.getConsentStatus() == 3) {
            if (kv != null) DebugUnitKt.debug(SdkServices.logTag, "Dismissed with error: " + kv.getMessage(), 6);
            automatic = false;
            handleResult(3);
        } else if (kv == null) {
            handleResult(4);
        } else {
            handleError(kv);
        }
    }

    /**
     * Maps UMP error codes to results. Codes 2 and 4 give 11, and "Activity is destroyed." under
     * code 3 gives 12. Two messages fall back to fallbackToSimple with no result: code 1 starting
     * with "Invalid response from server", and code 3 starting with "Publisher misconfiguration:
     * ". Everything else gives 10.
     */
    public final void handleError(FormError error) {
        DebugUnitKt.debug(SdkServices.logTag, error.getMessage() + " | Code " + error.getErrorCode(), 6);
        int code;
        switch (error.getErrorCode()) {
            case 1:
                if (error.getMessage().startsWith("Invalid response from server")) {
                    fallbackToSimple();
                    return;
                }
                code = 10;
                break;
            case 2:
                code = 11;
                break;
            case 3:
                if ("Activity is destroyed.".equals(error.getMessage())) {
                    code = 12;
                } else if (error.getMessage().startsWith("Publisher misconfiguration: ")) {
                    fallbackToSimple();
                    return;
                } else {
                    code = 10;
                }
                break;
            case 4:
                code = 11;
                break;
            default:
                code = 10;
        }
        handleResult(code);
    }
}
