/*
 * Runs posted callbacks on a Looper and lets CASJob callbacks reschedule themselves with their own
 * delay. postJob stores the delay in Message.arg1, and dispatchMessage passes it to runJob. runJob
 * posts the job again while the delay is over 40 and the job is still active.
 */
package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.CASJob;

import unnamed.Extensions;

public final class CASJobHandler extends Handler {
    public CASJobHandler(Looper looper) {
        super(looper);
        looper.getClass();
    }

    /**
     * Messages without a callback are ignored; arg1 carries the repeat delay set by postJob.
     */
    @Override public void dispatchMessage(Message msg) {
        msg.getClass();

        Runnable callback = msg.getCallback();
        if (callback != null)
            runJob(msg.arg1, callback);
    }

    public CASJob postJob(final int macDelayForRepeat, Runnable r) {
        r.getClass();

        // Delays under 50 are never tracked and return null. A delay below 1 runs inline when
        // already on this handler's looper; any other short delay is posted once with arg1 0, so
        // it does not repeat.
        if (macDelayForRepeat < 50) {
            if (macDelayForRepeat < 1 && Extensions.areEqual(getLooper(), Looper.myLooper())) {
                runJob(0, r);
            } else {
                post(r);
            }
            return null;
        }

        CASJob job;
        if (r instanceof CASJob) {
            job = (CASJob) r;
            job.setJobHandler(this);
        } else {
            // Plain runnables are wrapped in a WeakRunnableJob to give the caller a cancellable
            // handle.
            job = new WeakRunnableJob(r, this);
        }
        Message message = Message.obtain(this, r);
        message.arg1 = macDelayForRepeat;
        try {
            if (sendMessageAtTime(message, SystemClock.uptimeMillis() + macDelayForRepeat)) {
                return job;
            }
            // sendMessageAtTime returns false or throws IllegalStateException when the looper can
            // no longer take messages; both cases return null.
            DebugUnitKt.debug(SdkServices.debugOwner,
                    "Send job failed. See warnings for information", 6);
        } catch (IllegalStateException e) {
            DebugUnitKt.debug(SdkServices.debugOwner,
                    "Send job failed " + Log.getStackTraceString(e), 6);
        }
        return null;
    }

    public void runJob(int delayMillis, Runnable r) {
        r.getClass();
        try {
            r.run();

            // Repeats only for delays over 40 on a CASJob that reports itself active. postJob then
            // schedules the next run with the same delay.
            if (delayMillis > 40
                    && r instanceof CASJob
                    && ((CASJob) r).isJobActive()) {
                postJob(delayMillis, r);
            }
        } catch (Throwable e) {
            SdkServices debugOwner = SdkServices.debugOwner;
            String tag = CASHandler.INSTANCE.isMainThread() ? "UI" : "BG";
            // Errors from the job are logged with a UI or BG tag, depending on the running thread,
            // and are not rethrown, so the looper keeps running.
            SdkServices.logError(e,tag);
        }
    }
}
