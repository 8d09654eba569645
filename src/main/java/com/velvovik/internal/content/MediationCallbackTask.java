/*
 * Posts one of three mediation calls as a Runnable, choosing by tag and casting the three stored
 * arguments to the types that call needs. Tag 0 restarts an AdRequest2 after initialization, tag 1
 * runs signal collection, and any other tag initializes a network.
 */
package com.velvovik.internal.content;

import android.content.Context;

import com.velvovik.internal.mediation.MediationManagerImpl;
import com.velvovik.internal.mediation.NetworkInitializer;
import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.api.MediationAdSignalCallback;
import com.velvovik.mediation.core.MediationAdapterBase;

public final class MediationCallbackTask implements Runnable {

    public final byte tag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MediationCallbackTask(AdRequest2 manager, MediationAdapterBase adapter,
                                 MediationAdSignalCallback callback) {
        // This constructor always uses tag 1 and stores its arguments in order, matching
        // runSignalCollection(request, adapter, callback).
        this.tag = 1;
        arg1 = manager;
        arg2 = adapter;
        arg3 = callback;
    }

    /**
     * The first and third arguments are stored swapped, so run() passes them to the static calls
     * in constructor order. For example, (callback, adapter, request, 0) becomes
     * restartAfterInit(callback, adapter, request). Arguments of the wrong type throw
     * ClassCastException in run().
     */
    public MediationCallbackTask(Object arg1, Object arg2, Object arg3, byte tag) {
        this.tag = tag;
        this.arg3 = arg1;
        this.arg2 = arg2;
        this.arg1 = arg3;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                AdRequest2.restartAfterInit((MediationAdLoadCallback) arg3,
                        (MediationAdapterBase) arg2, (AdRequest2) arg1);
                break;
            case 1:
                AdRequest2.runSignalCollection((AdRequest2) arg1,
                        (MediationAdapterBase) arg2, (MediationAdSignalCallback) arg3);
                break;
            default:
                NetworkInitializer.initialize((NetworkInitializer) arg3, (MediationManagerImpl) arg2,
                        (Context) arg1);
        }
    }
}
