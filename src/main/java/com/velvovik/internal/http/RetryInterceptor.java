/*
 * okhttp interceptor that sends a request a second time when the first attempt fails with one of a
 * fixed set of connection errors, and rethrows every other error.
 */
package com.velvovik.internal.http;

import java.io.EOFException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

import unnamed.StringUtils;

public final class RetryInterceptor implements Interceptor {
    // Repeats the request once after a dropped or reset connection
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Request request = chain.I();
        try {
            return chain.a(request);
        } catch (Throwable e) {
            // An error is retried if it is an EOFException or has one as its direct cause, or is
            // any ConnectionShutdownException. It is also retried if it is a SocketException
            // mentioning "Connection reset", a StreamResetException mentioning "REFUSED_STREAM",
            // or an SSLException mentioning "Connection reset by peer". Errors with a null message
            // never match the message checks.
            if (!(e instanceof EOFException)
                    && !(e.getCause() instanceof EOFException)
                    && !(e instanceof SocketException && e.getMessage() != null
                    && StringUtils.contains(e.getMessage(), "Connection reset", false))
                    && !(e instanceof StreamResetException && e.getMessage() != null
                    && StringUtils.contains(e.getMessage(), "REFUSED_STREAM", false))
                    && !(e instanceof ConnectionShutdownException)
                    && !(e instanceof SSLException && e.getMessage() != null
                    && StringUtils.contains(e.getMessage(),
                    "Connection reset by peer", false)))
                throw e;

            // The second attempt is not guarded, so any error it throws reaches the caller.
            return chain.a(request);
        }
    }
}
