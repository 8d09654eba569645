/*
 * Lets one Runnable class carry seven different deferred calls, each fixed at construction with a
 * target, an argument and a type byte, so the call can be posted to run later. run picks a static
 * method from the type byte and casts target and argument to that method's parameter types. A pair
 * of the wrong types fails with ClassCastException when run executes, not when the object is
 * built.
 */
package com.velvovik.internal.bidding;

import android.app.Application;

import com.velvovik.internal.consent.ConsentFlowManager;
import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.BaseAdContent;
import com.velvovik.internal.content.LoadQueue;
import com.velvovik.internal.mediation.AdLoadController;
import com.velvovik.internal.mediation.AdSource;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.ImpressionStore;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdLoader;
import com.cleversolutions.ads.ConsentFlow;

import unnamed.Ref;

// Runs one of several deferred two-argument calls, selected by type
public final class DualArgRunnable implements Runnable {
    /**
     * Both the argument and the target are kept as Object and cast only inside run, according to
     * type.
     */
    public final Object argument;
    public final byte type;
    public final Object target;

    public DualArgRunnable(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Types 0 to 5 each select their own call. Any other value, not only 6, falls to the
        // default DeviceInfo initialization.
        switch (this.type) {
            case 0:
                BiddingGroup.bindSource((AdLoadController) this.target, (AdSource) this.argument);
                return;
            case 1:
                ConsentFlowManager.startFlow((ConsentFlowManager) this.target, (ConsentFlow) this.argument);
                return;
            case 2:
                AdRequest2.loadUiAd((AdRequest2) this.target, (MediationAdLoader) this.argument);
                return;
            case 3:
                // Unlike the other cases, the target here is a Ref holder, and the queue is passed
                // as the second argument.
                LoadQueue.continueLoading((Ref) this.target, (LoadQueue) this.argument);
                return;
            case 4:
                BaseAdContent.handleAdReady((BaseAdContent) this.target, (MediationAd) this.argument);
                return;
            case 5:
                ImpressionStore.recordImpression((ImpressionStore) this.target, (MediationAd) this.argument);
                return;
            default:
                DeviceInfo.initialize((DeviceInfo) this.target, (Application) this.argument);
                return;
        }
    }
}
