/*
 * Defers one adapter action to a later run: action 0 calls ChartboostAd.showLater, and any other
 * value calls ChartboostAd.destroyLater.
 */
package com.velvovik.adapters.chartboost;

public final class AdActionRunnable implements Runnable {

    public final byte action;
    public final ChartboostAd adapter;

    public AdActionRunnable(ChartboostAd adapter, byte action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Byte 1 is the value that destroy posts.
        switch (action) {
            case 0: {
                ChartboostAd.showLater(adapter);
                break;
            }
            default: {
                ChartboostAd.destroyLater(adapter);
                break;
            }
        }
    }
}
