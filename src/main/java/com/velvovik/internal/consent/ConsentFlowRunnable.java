/*
 * Runnable that makes one deferred static ConsentFlowManager call. The first constructor sets mode
 * 0, which shows the platform flow for flowType. The second sets mode 1, which reports the opened
 * flow as dismissed. The two constructors are told apart only by the order of their arguments.
 */
package com.velvovik.internal.consent;

import com.cleversolutions.ads.ConsentFlow;

public final class ConsentFlowRunnable implements Runnable {

    public final byte mode;
    public final int flowType;
    public final ConsentFlowManager flow;
    public final ConsentFlow.OnDismissListener dismissListener;

    public ConsentFlowRunnable(int flowType, ConsentFlowManager flow, ConsentFlow.OnDismissListener dismissListener) {
        mode = 0;
        this.flowType = flowType;
        this.flow = flow;
        this.dismissListener = dismissListener;
    }

    public ConsentFlowRunnable(ConsentFlowManager flow, ConsentFlow.OnDismissListener dismissListener, int openedFlow) {
        mode = 1;
        this.flow = flow;
        this.dismissListener = dismissListener;
        flowType = openedFlow;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ConsentFlowManager.showPlatform(flowType, flow, dismissListener);
                break;
            // Any mode other than 0 takes the dismissal path.
            default:
                ConsentFlowManager.notifyDismissed(flow, dismissListener, flowType);
                break;
        }
    }

}
