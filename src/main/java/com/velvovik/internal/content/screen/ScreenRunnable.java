/*
 * Deferred action chosen by kind: kind 0 releases the target ScreenAd with the given flag, and any
 * other kind passes the target, as a Context, with the flag to kh.a.
 */
package com.velvovik.internal.content.screen;

import android.content.Context;

import com.inmobi.media.kh;

public final class ScreenRunnable implements Runnable {

    public final byte kind;
    public final Object target;
    public final boolean flag;

    public ScreenRunnable(byte kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ScreenAd.releaseAd((ScreenAd) target, flag);
                return;
            }
            // Any kind other than 0 lands here, so target must be a Context, or the cast throws
            // ClassCastException.
            default: {
                kh.a((Context) target, flag);
            }
        }
    }
}
