/*
 * Holds one target and a type byte, so a single Runnable class can defer any of seven
 * single-argument static calls. run casts the target to the type the selected method needs, so a
 * wrong target fails with ClassCastException only when the task runs.
 */
package com.velvovik.internal.bidding;

import com.velvovik.internal.content.AdRequest2;
import com.velvovik.internal.content.AdapterInitRequest;
import com.velvovik.internal.content.ContentAdLoader;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.DeviceInfo;

import java.util.ArrayList;

// Runs one of several deferred single-argument calls, selected by type
public final class TypedRunnable implements Runnable {
    public final byte type;
    public final Object target;

    public TypedRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Types 0 to 5 each select their own call; every other value releases the DeviceInfo
        // target.
        switch (this.type) {
            case 0:
                BidAd.fetchBid((BidAd) this.target);
                return;
            case 1:
                ScreenAd.finishScreen((ScreenAd) this.target);
                return;
            case 2:
                AdRequest2.loadSourceAd((AdRequest2) this.target);
                return;
            case 3:
                // The target is passed as a raw ArrayList without checking its element type.
                AdapterInitRequest.notifyInitSuccess((ArrayList) this.target);
                return;
            case 4:
                ContentAdLoader.reloadCurrent((ContentAdLoader) this.target);
                return;
            case 5:
                MainAdAdapter.retire((MainAdAdapter) this.target);
                return;
            default:
                DeviceInfo.release((DeviceInfo) this.target);
                return;
        }
    }
}
