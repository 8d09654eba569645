/*
 * Runs one step of an AdapterInitRequest later: tag 0 calls retryInit, and any other tag calls
 * dispatchInit.
 */
package com.velvovik.internal.content;

public final class ConsentStepTask implements Runnable {

    public final byte tag;
    public final AdapterInitRequest owner;

    public ConsentStepTask(AdapterInitRequest owner, byte tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                AdapterInitRequest.retryInit(owner);
                break;
            // Every nonzero tag lands here.
            default:
                AdapterInitRequest.dispatchInit(owner);
        }
    }
}
