/*
 * Attaches a VideoAdListener to a VideoAd taken from a list, where element 0 must be the ad and
 * element 1 the listener; returns null.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class PubnativeAdListenerBinder implements HeadlineInterface {
    @Override
    public final Object bindAdListener(ArrayList arrayList, CallContext callContext) {
        ((VideoAd) arrayList.get(0)).setAdListener((VideoAdListener) arrayList.get(1));
        return null;
    }
}
