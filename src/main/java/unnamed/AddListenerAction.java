package unnamed;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class AddListenerAction implements HeadlineInterface {
    @Override // unnamed.HeadlineInterface
    public final Object execute(ArrayList arrayList, TokenRefreshListener listener) {
        ((InterstitialAd) arrayList.get(0)).setListener((InterstitialListener) arrayList.get(1));
        return null;
    }
}
