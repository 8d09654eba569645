/*
 * Makes run always finish on the main handler's looper. Off that looper, it updates the debug
 * owner's context from the consent data and posts itself to the main handler. On that looper, it
 * shows the consent flow through the consent service.
 */
package com.velvovik.internal.threads;

import android.os.Looper;

import com.velvovik.internal.consent.ConsentRunnable;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.sdk.base.CASHandler;

import unnamed.Extensions;

public abstract class MainThreadRunnable implements Runnable {
    public final CASJobHandler mainHandler =
            CASHandler.INSTANCE.getMainHandler$com_velvovik_sdk_android_release();

    /**
     * The cast to ConsentRunnable throws ClassCastException for any other subclass.
     */
    @Override public final void run() {
        if (Extensions.areEqual(mainHandler.getLooper(), Looper.myLooper())) {
            ConsentRunnable consent = (ConsentRunnable) this;
            SdkServices.consentService.show(consent.flow, consent.target, consent.options);
            return;
        }
        ConsentRunnable consent = (ConsentRunnable) this;
        SdkServices.debugOwner.updateContext(consent.context);
        mainHandler.post(this);
    }
}
