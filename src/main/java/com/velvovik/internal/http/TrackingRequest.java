/*
 * Sends a tracking URL through HttpHelper.enqueue and serves as its own callback, retrying
 * failures with growing delays. run takes the stored builder and clears it; onFailure stores a
 * fresh builder from the failed call before scheduling the object again, so each run sends exactly
 * one request.
 */
package com.velvovik.internal.http;

import android.util.Log;

import com.velvovik.internal.StringHelper;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationTrackingURLCallback;
import com.velvovik.sdk.base.CASHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TrackingRequest implements Runnable, Callback {

    public final MediationTrackingURLCallback callback;
    public final DebugUnit debugUnit;
    /**
     * Zero disables retries; the URL constructor starts at 2000. From there retries use 2000,
     * 8000, 32000 and 128000 ms, and the next value, 512000, leaves the range and ends retrying.
     */
    public int retryDelayMs;

    public Request.Builder requestBuilder;

    public TrackingRequest(String url,
                           MediationTrackingURLCallback callback) {
        requestBuilder = HttpHelper.withUserAgent(new Request.Builder().g(url));
        debugUnit = SdkServices.debugUnit;
        retryDelayMs = 2000;
        this.callback = callback;
    }

    public TrackingRequest(Request.Builder requestBuilder,
                           DebugUnit debugUnit,
                           int retryDelayMs) {
        this.requestBuilder = requestBuilder;
        this.debugUnit = debugUnit;
        this.retryDelayMs = retryDelayMs;
        callback = null;
    }

    /**
     * With a delay of zero the request is tried once, and because there is no callback a failure
     * is only logged.
     */
    public TrackingRequest(Request.Builder requestBuilder,
                           DebugUnit debugUnit) {
        this.requestBuilder = requestBuilder;
        this.debugUnit = debugUnit;
        retryDelayMs = 0;
        callback = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HttpUrl httpUrl = call.I().a;
        DebugUnitKt.debug(debugUnit, StringHelper.builderOf("Http response error from "
                + httpUrl.d, ' ').append(Log.getStackTraceString(e)).toString(), 2);
        // Retry while the delay stays within the allowed range; the delay grows fourfold each time
        if (retryDelayMs >= 1 && retryDelayMs < 150001) {
            requestBuilder = call.I().a();
            // When the scheduler is inactive the retry runs at once; the delay grows either way,
            // so the retries end.
            if (SdkServices.scheduler.isActive()) {
                CASHandler.INSTANCE.post(retryDelayMs, this);
            } else SdkServices.scheduler.execute(this);
            retryDelayMs = retryDelayMs * 4;
        } else if (callback != null) {
            callback.onTrackingURLSuccess(httpUrl.h);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        HttpUrl httpUrl = call.I().a;
        DebugUnitKt.debug(debugUnit, "Http response " + response.e + " from " + httpUrl.d, 2);
        ResponseBody responseBody = response.h;
        // The body is closed without being read, since only the status is logged. Any status,
        // including error codes, leads to the success call.
        if (responseBody != null) responseBody.close();
        if (callback != null) callback.onTrackingURLSuccess(httpUrl.h);
    }

    @Override
    public void run() {
        Request.Builder requestBuilder = this.requestBuilder;
        if (requestBuilder == null) return;
        // Clearing the builder makes a repeated run do nothing until onFailure stores a new one.
        this.requestBuilder = null;
        HttpHelper.enqueue(requestBuilder, this, debugUnit);
    }
}
