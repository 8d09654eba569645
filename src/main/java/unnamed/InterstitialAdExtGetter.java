/*
 * Returns the getExt() value of the UnifiedInterstitialAD expected at index 0 of args; the
 * listener is not used.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.ArrayList;

public final class InterstitialAdExtGetter implements AdValueProvider {
    @Override // unnamed.AdValueProvider
    public final Object provide(ArrayList args, TokenRefreshListener listener) {
        return ((UnifiedInterstitialAD) args.get(0)).getExt();
    }
}
