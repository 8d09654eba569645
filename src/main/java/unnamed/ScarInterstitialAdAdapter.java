package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialAdAdapter extends ScarAdAdapter {
    public final ScarLoadListener loadListener = new ScarLoadListener(this, (byte) 1);
    public final ScarShowListener showListener = new ScarShowListener(this, (byte) 1);
    public final ScarInterstitialAdHandler adHandler;
    public final ScarAdListener callback;

    public ScarInterstitialAdAdapter(ScarInterstitialAdHandler adHandler, ScarAdListener callback) {
        this.adHandler = adHandler;
        this.callback = callback;
    }
}
