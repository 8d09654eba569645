/*
 * Runnable that carries an AdWrapper and an event code, and when run forwards one event to that
 * wrapper's callback: 0 reports an impression, 1 closes the ad, and any other code reports a
 * click.
 */
package com.velvovik.adapters.google.wrapper;

public final class AdEventTask implements Runnable {

    public final byte eventType;

    public final AdWrapper bridge;

    public AdEventTask(AdWrapper bridge, byte eventType) {
        this.eventType = eventType;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        switch(eventType) {
            case 0:
                AdWrapper.reportImpression(bridge);
                return;
            case 1:
                AdWrapper.closeAd(bridge);
                return;
            default:
                AdWrapper.reportClick(bridge);
        }
    }
}
