/*
 * Runnable with two roles. Built with a request builder, it sends the request on the shared client
 * and packs the status, body or error into an HttpResult. Built with a result, it only hands that
 * result to the callback. The sending task posts a new result-carrying task to CASHandler, so the
 * callback runs where CASHandler runs posted work, not on the sending thread.
 */
package com.velvovik.internal.http;

import com.velvovik.internal.ErrorReporter;
import com.velvovik.internal.StringHelper;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdFactory;
import com.velvovik.sdk.base.CASHandler;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import unnamed.Delay2;

public final class HttpTask implements Runnable {

    public final HttpResponseCallback callback;
    public final HttpResult result;

    public Request.Builder requestBuilder;

    public HttpTask(Request.Builder requestBuilder, HttpResponseCallback callback) {
        this.requestBuilder = requestBuilder;
        this.callback = callback;
        result = null;
    }

    public HttpTask(HttpResponseCallback callback, HttpResult result) {
        requestBuilder = null;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // A result-carrying task delivers and returns without sending anything.
        HttpResult conventedResult = result;
        if (conventedResult != null) {
            if (callback != null) {
                callback.onReceiveHttpResponse(conventedResult);
            }
            return;
        }

        Request.Builder requestBuilder = this.requestBuilder;
        if (requestBuilder == null) return;
        // Clearing the builder makes a second run of the same task do nothing.
        this.requestBuilder = null;
        requestBuilder.d("Accept-Language", "en-US");
        requestBuilder.b(CacheControl.n);
        Request request = new Request(requestBuilder);

        // Requests with a body are sent as JSON
        if (request.d != null) {
            Request.Builder builder = request.a();
            builder.d("Content-Type", "application/json; charset=utf-8");
            builder.d("Accept", "application/json");
            request = new Request(builder);
        }

        boolean debugEnable = MediationAdFactory.INSTANCE.isDevLogsEnabled();
        HttpUrl requestUrl = request.a;
        if (debugEnable) DebugUnitKt.debug(SdkServices.debugUnit, "(D) Request: " + requestUrl, 2);

        // Stays 0 when the call throws before any response exists, so the error result then
        // carries status 0.
        int httpStatusCode = 0;
        try {
            Response response = new RealCall(SdkServices.httpClient, request).H();
            try {
                byte[] body = null;
                httpStatusCode = response.e;
                DebugUnitKt.debug(SdkServices.debugUnit,
                        "Http response " + httpStatusCode + " from " + requestUrl.d, 2);

                // Without a callback the body is never read; the response is only closed.
                if (callback != null) {
                    // 204 and 304 responses carry no body, so an empty array is used; toJson then
                    // returns an empty object rather than null.
                    if (httpStatusCode == 204 || httpStatusCode == 304) {
                        body = new byte[0];
                    } else {
                        ResponseBody responseBody = response.h;
                        if (responseBody != null) {
                            body = responseBody.bytes();
                        }
                    }
                    conventedResult = new HttpResult(httpStatusCode, body, null, 4);
                    CASHandler.INSTANCE.post(new HttpTask(callback, conventedResult));
                }
            } catch (Throwable e) {
                // If reading the body or posting the result throws, the response goes to
                // Delay2.closeFinally with the error, and the outer handler treats it as a request
                // failure.
                Delay2.closeFinally(response, e);
                throw e;
            }
            response.close();
            return;
        } catch (Throwable e) {
            if (callback != null) {
                // The error result keeps any status code already received and drops the body
                // through mask 2. Without a callback the error is passed to ErrorReporter instead.
                conventedResult = new HttpResult(httpStatusCode, null, e, 2);
                CASHandler.INSTANCE.post(new HttpTask(callback, conventedResult));
            } else ErrorReporter.report(e, StringHelper.builderOf("Http response error from "
                    + requestUrl.d, ' '), SdkServices.debugUnit, 2);
        }
    }
}
