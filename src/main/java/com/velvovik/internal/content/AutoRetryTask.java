/*
 * Retries an automatic content load when it runs, reaching its ContentAdLoader only through a weak
 * reference, so a collected loader makes the task do nothing. The reload happens only if
 * SdkServices.tryRunNow does not accept this task and the loader still has autoReload set; it then
 * logs the retry count, sets loadMode to 1 and starts a load task with the request's loader.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.services.SdkServices;
import com.velvovik.internal.threads.RetryThread;
import com.velvovik.mediation.DebugUnitKt;

import java.lang.ref.WeakReference;

public final class AutoRetryTask extends RetryThread {

    public final WeakReference reference;

    @Override
    public final void run() {
        // Cleared first so that this finished worker is no longer recorded on the thread object.
        worker = null;
        ContentAdLoader contentAdLoader = (ContentAdLoader) reference.get();
        if (contentAdLoader != null
                && !SdkServices.tryRunNow(this)
                && contentAdLoader.autoReload) {
            DebugUnitKt.debug(
                    contentAdLoader,
                    "Automatic request retry #" + contentAdLoader.retryCount,
                    3);
            contentAdLoader.loadMode = 1;
            contentAdLoader.startLoadTask(contentAdLoader.request.loader);
        }
    }

    public AutoRetryTask(WeakReference reference) {
        super();
        this.reference = reference;
    }
}
