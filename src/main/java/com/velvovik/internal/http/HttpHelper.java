/*
 * Sends requests through the shared SdkServices.httpClient and turns responses into strings.
 * enqueue and execute both give the builder the same fixed Accept-Language and Accept-Charset
 * pairs and CacheControl.n, log the URL when dev logs are on, and wrap the built Request in a new
 * RealCall. postJson and withUserAgent only fill in a builder, which enqueue or execute then turn
 * into a Request. readBody reverses the GZip step that postJson can apply on the way out.
 */
package com.velvovik.internal.http;

import com.velvovik.internal.InternalLog;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.api.MediationAdFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;

import unnamed.Delay2;
import unnamed.DefaultCharsets;
import unnamed.EqualityUtils;
import unnamed.StringBuilderUtils;

public abstract class HttpHelper {

    /**
     * Returns null when the response has no body. Otherwise it returns the body decoded as text,
     * inflating it first when it is labelled and shaped as GZip.
     */
    public static final String readBody(Response response) throws IOException {
        if (DebugUnitKt.isDebugLogEnabled(SdkServices.debugUnit, 2)) {
            // The elapsed time is measured from response.m and is only computed when level-2 debug
            // logging is enabled.
            long latency = System.currentTimeMillis() - response.m;
            DebugUnitKt.debug(SdkServices.debugUnit, StringBuilderUtils.appendAndBuild(latency, " ms]",
                    new StringBuilder("Http response ")
                    .append(response.e).append(" from ")
                    .append(response.b.a.d).append(" [")), 2);
        }
        ResponseBody body = response.h;
        if (body == null) return null;
        String encoding = response.g.a("content-encoding");
        // Only a content-encoding matching "gzip" takes the byte path; any other value, or no
        // header at all, goes to body.string().
        if (EqualityUtils.areEqual(encoding != null ? encoding : null, "gzip")) {
            byte[] gzipBody = body.bytes();
            // Decompress only when the payload starts with the GZip magic bytes
            if (gzipBody.length >= 2 && gzipBody[0] == 31 && gzipBody[1] == -117) {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                try {
                    GZIPInputStream inputStream = new GZIPInputStream(new ByteArrayInputStream(gzipBody));

                    try {
                        byte[] buffer = new byte[1024];

                        int len;
                        // Copies the inflated data in 1024-byte chunks until read reports the end
                        // of the stream.
                        while ((len = inputStream.read(buffer)) > 0) {
                            byteStream.write(buffer, 0, len);
                        }
                        // The compressed bytes are replaced only after the whole stream has been
                        // read; on any failure the exception propagates out of readBody instead.
                        gzipBody = byteStream.toByteArray();
                    } catch (Throwable e) {
                        // On failure the stream and the error go to Delay2.closeFinally before the
                        // error is rethrown; the outer handler does the same for byteStream.
                        Delay2.closeFinally(inputStream, e);
                        throw e;
                    }
                    inputStream.close();
                } catch (Throwable e) {
                    Delay2.closeFinally(byteStream, e);
                    throw e;
                }
                byteStream.close();
            }

            // At this point gzipBody holds either the inflated bytes or, when the magic bytes were
            // missing, the raw bytes unchanged.
            MediaType contentType = body.contentType();
            Charset charset;
            if (contentType != null) {
                // UTF-8 is used when there is no content type or when contentType.a returns null.
                charset = contentType.a(Util.UTF_8);
                if (charset == null) charset = Util.UTF_8;
            } else charset = Util.UTF_8;

            return new String(gzipBody, charset);
        } else return body.string();
    }

    public static final void enqueue(Request.Builder builder,
                                     Callback callback,
                                     DebugUnit debugUnit) {
        builder.d("Accept-Language", "en-US");
        builder.d("Accept-Charset", "UTF-8");
        builder.b(CacheControl.n);

        Request request = new Request(builder);
        if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
            DebugUnitKt.debug(debugUnit, "(D) Request: " + request.a, 2);
        }

        // The callback is handed to RealCall.J together with the request, so the result arrives
        // through the callback instead of being returned.
        new RealCall(SdkServices.httpClient, request).J(callback);
    }

    /**
     * Encodes json as UTF-8. When compression fails, the error is logged and the plain bytes are
     * sent without the Content-Encoding pair, so the body and its labels still agree.
     */
    public static final void postJson(Request.Builder builder,
                                      String json,
                                      boolean compressBody) {
        byte[] body = json.getBytes(DefaultCharsets.UTF_8);
        if (compressBody) {
            SdkServices debugUnit = SdkServices.debugUnit;
            try {
                body = GzipUtils.compress(body);
                builder.d("Content-Encoding", "gzip");
            } catch (Throwable e) {
                InternalLog.e("GZip body ", e, debugUnit, 6);
            }
        }
        builder.d("Content-Type", "application/json; charset=utf-8");
        builder.d("Accept", "application/json");

        // The body is created with a null media type; its content type comes only from the
        // Content-Type pair set above.
        RequestBody requestBody = RequestBody.create(null, body);
        builder.f("POST", requestBody);
    }

    public static final Response execute(Request.Builder builder,
                                         DebugUnit debugUnit) {
        builder.d("Accept-Language", "en-US");
        builder.d("Accept-Charset", "UTF-8");
        builder.b(CacheControl.n);

        Request request = new Request(builder);
        if (MediationAdFactory.INSTANCE.isDevLogsEnabled()) {
            DebugUnitKt.debug(debugUnit, "(D) Request: " + request.a, 2);
        }
        // Unlike enqueue, this returns whatever RealCall.H yields to the caller.
        return new RealCall(SdkServices.httpClient, request).H();
    }

    /**
     * Leaves the builder unchanged when the app info has no user agent, and returns the same
     * builder so calls can be chained.
     */
    public static final Request.Builder withUserAgent(Request.Builder builder) {
        String userAgent = SdkServices.appInfo.userAgent;
        if (userAgent != null) {
            builder.d("User-Agent", userAgent);
        }
        return builder;
    }
}
