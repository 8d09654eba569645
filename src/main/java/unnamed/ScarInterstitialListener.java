package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialListener extends AdListenerBase {
    public final AdInfo adInfo;
    public final ShowCallback showCallback = new ShowCallback(this, (byte) 0);
    public final LoadCallback loadCallback = new LoadCallback(this, (byte) 0);
    public final ScarInterstitialAdHandler interstitialHandler;

    public ScarInterstitialListener(ScarInterstitialAdHandler scarInterstitialAdHandler, AdInfo adInfo) {
        this.interstitialHandler = scarInterstitialAdHandler;
        this.adInfo = adInfo;
    }
}
