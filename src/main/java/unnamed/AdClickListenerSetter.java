/*
 * Pulls an AppLovin interstitial dialog from index 0 and a click listener from index 1 of the
 * argument list, installs the listener on the dialog and always returns null; the refresh listener
 * goes unused.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdClickListener;

import java.util.ArrayList;

public final class AdClickListenerSetter implements AdValueProvider {
    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        AppLovinInterstitialAdDialog appLovinInterstitialAdDialog = (AppLovinInterstitialAdDialog)arrayList.get(0);
        AppLovinAdClickListener appLovinAdClickListener = (AppLovinAdClickListener)arrayList.get(1);
        appLovinInterstitialAdDialog.setAdClickListener(appLovinAdClickListener);
        return null;
    }
}
