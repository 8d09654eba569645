/*
 * Runs one step of an AdapterInitRequest later: index 0 calls restoreInit, and any other index
 * calls startInitNow.
 */
package com.velvovik.internal.content;

public final class ConsentActionTask implements Runnable {

    public final byte index;
    public final AdapterInitRequest request;

    public ConsentActionTask(AdapterInitRequest manager, byte index) {
        this.index = index;
        request = manager;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                AdapterInitRequest.restoreInit(request);
                break;
            // Every nonzero index lands here, not only 1.
            default:
                AdapterInitRequest.startInitNow(request);
        }
    }
}
