/*
 * Serializes ad content loads: one request is active at a time and the others wait in FIFO order.
 * startOrQueue either starts a load or enqueues it. When a load completes, onRequestCompleted pops
 * pending requests until it finds one whose load callback is a ContentAdLoader, makes that request
 * active and posts continueLoading, which re-enters startOrQueue. An error on a format that is not
 * an ad view fails every pending request through failAll. Queue state changes only under lock,
 * while loads and failure callbacks run outside it.
 */
package com.velvovik.internal.content;

import static com.velvovik.mediation.DebugUnitKt.debug;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.main.AdManager;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.bidding.DualArgRunnable;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.CASHandler;
import com.cleversolutions.ads.AdError;

import java.util.AbstractCollection;
import java.util.ArrayList;

import unnamed.ObjectHolder;
import unnamed.QueueList;

public final class LoadQueue {

    public final Object lock;
    public QueueList pending;
    /**
     * Loaders of native-format requests that have been started or queued; cleared when the queue
     * drains or fails.
     */
    public ArrayList nativeLoaders;
    public AdRequest activeRequest;

    public LoadQueue() {
        lock = new Object();
        pending = new QueueList();
        nativeLoaders = new ArrayList();
    }

    public final void startOrQueue(@NonNull ContentAdLoader loader,
                                   @NonNull MainAdAdapter adapter) {
        final AdRequest request = loader.request;
        boolean isNative = request.format == AdFormat.NATIVE;
        request.setLoader(loader);
        boolean process;
        synchronized (lock) {
            if (activeRequest == null) {
                process = true;
                activeRequest = request;
                if (isNative) nativeLoaders.add(loader);
            } else if (activeRequest == request) {
                process = true;
            } else {
                process = false;
                // A request already waiting is not queued a second time.
                if (!pending.contains(request)) {
                    pending.addLast(request);
                    if (isNative) nativeLoaders.add(loader);
                }
            }
        }

        if (!process) {
            debug(request, "Another ad is already in the process of loading. " +
                    "The next loading will continue after the current one is completed. " +
                    "In queue " + pending.getSize(), Log.DEBUG);
            return;
        }

        // If beginLoad throws, the error goes to the loader's failure callback and load is never
        // called.
        try {
            request.setLoader(loader);
            request.beginLoad();
        } catch (Throwable e) {
            loader.onAdLoadFailure(request, new LoadContentError("Load ad content", e));
            return;
        }

        loader.load(adapter);
    }

    public final void onRequestCompleted(@NonNull AdRequest request,
                                         @Nullable AdError error,
                                         @Nullable ContentAdLoader nativeAdLoader) {
        // Errors on formats that are not ad views drop the whole queue; ad view errors fall
        // through and advance the queue as a success would.
        if (error != null && !request.format.isAdView()) {
            failAll(error);
            return;
        }
        synchronized (lock) {
            if (nativeAdLoader != null) {
                nativeLoaders.remove(nativeAdLoader);
            }
            // A request that finishes while a different one is active is only removed from
            // pending; the active request is left in place.
            if (activeRequest != null && request != activeRequest) {
                debug(request, "Load queue completed not active request", Log.VERBOSE);
                pending.remove(request);
                return;
            } else {
                activeRequest = null;
            }
            ObjectHolder loaderRef = new ObjectHolder();
            AdRequest nextRequest = null;
            // Queued requests whose callback is not a ContentAdLoader are removed here without
            // being failed.
            while (!pending.isEmpty() && loaderRef.value == null) {
                AdRequest next = (AdRequest) pending.removeFirst();
                MediationAdLoadCallback loader = next.getLoadCallback();
                loaderRef.value = loader instanceof ContentAdLoader ? (ContentAdLoader) loader : null;
                nextRequest = next;
            }
            if (loaderRef.value != null) {
                activeRequest = nextRequest;
                debug((DebugUnit) loaderRef.value,
                        "Load queue continue, left " + pending.size,
                        Log.VERBOSE);
                // The next start is posted rather than called, so it runs after this synchronized
                // block has exited.
                CASHandler.INSTANCE.post(new DualArgRunnable(loaderRef, this, (byte) 3));
            } else {
                debug(request, "Load queue done", Log.VERBOSE);
                nativeLoaders.clear();
            }
        }
    }

    public final void failAll(@NonNull AdError error) {
        QueueList pendingRequests;
        ArrayList nativeClients;
        synchronized (lock) {
            // Swaps in fresh collections under the lock, so failure callbacks iterate a private
            // snapshot without holding the lock.
            pendingRequests = pending;
            pending = new QueueList();

            nativeClients = nativeLoaders;
            nativeLoaders = new ArrayList();

            activeRequest = null;
        }

        // The active request is never in pending, so it gets no onFailure here.
        for (AdRequest request : (AbstractCollection<AdRequest>) pendingRequests) {
            request.onFailure(error);
        }
        nativeClients.clear();
    }

    /**
     * Runs from the posted runnable: it looks up the adapter by the loader's casId and re-enters
     * startOrQueue, which finds the request already active.
     */
    public static void continueLoading(ObjectHolder loaderRef, LoadQueue queue) {
        MainAdAdapter adapter = AdManager.getAdapter(((ContentAdLoader) loaderRef.value).request.casId);
        queue.startOrQueue((ContentAdLoader) loaderRef.value, adapter);
    }
}
