/*
 * Wraps a runnable in a cancellable CASJob that holds the runnable only through a WeakReference.
 * The job counts as active only while that runnable is still reachable and a handler is set. run
 * and cancelJob both clear the reference and the handler, so the job runs or is cancelled at most
 * once.
 */
package com.velvovik.internal.threads;

import android.os.Handler;

import com.velvovik.internal.AdapterRef;
import com.velvovik.sdk.base.CASJob;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakRunnableJob implements CASJob {

    public final AdapterRef runnableRef;
    public Handler jobHandler;

    public WeakRunnableJob(Runnable r, CASJobHandler handler) {
        r.getClass();
        this.jobHandler = handler;
        WeakReference<Runnable> runnableWeakReference = new WeakReference<Runnable>(r);
        runnableRef = new AdapterRef(runnableWeakReference);
    }

    /**
     * The reference and handler are cleared even if the runnable was already collected. After
     * this, isJobActive returns false and runJob stops repeating.
     */
    @Override public void run() {
        Runnable runnable;
        Reference<Runnable> reference = runnableRef.reference;
        runnable = (reference != null ? reference.get() : null);
        if (runnable != null)  {
            runnable.run();
        }
        runnableRef.reference = null;
        jobHandler = null;
    }

    /**
     * Returns false once the runnable is collected, after run or cancelJob, or when no handler is
     * set.
     */
    @Override public boolean isJobActive() {
        Runnable runnable;
        Reference<Runnable> reference = runnableRef.reference;
        runnable = (reference != null ? reference.get() : null);
        return runnable != null && jobHandler != null;
    }

    /**
     * Callbacks are removed only while the runnable is still reachable, and removal goes by that
     * runnable, not by this wrapper.
     */
    @Override public void cancelJob() {
        Runnable runnable;
        Reference<Runnable> reference = runnableRef.reference;
        runnable = (reference != null ? reference.get() : null);
        if (runnable != null) {
            Handler handler = jobHandler;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            runnableRef.reference = null;
        }
        jobHandler = null;
    }

    @Override public Handler getJobHandler() {
        return jobHandler;
    }

    @Override public void setJobHandler(Handler handler) {
        jobHandler = handler;
    }
}
