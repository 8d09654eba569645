/*
 * Wraps a load failure message together with its throwable, and toString renders both, with the
 * cause printed as a full stack trace.
 */
package com.velvovik.internal.content;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cleversolutions.ads.AdError;

public final class LoadContentError extends AdError {

    public final Throwable cause;

    public LoadContentError(@NonNull String message, @NonNull Throwable cause) {
        super(0, message);
        this.cause = cause;
    }

    @NonNull
    @Override
    public String toString() {
        return getMessage() + "\nCause: " + Log.getStackTraceString(cause);
    }
}
