package unnamed;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback implements DelegatingCallback {
    public final AdEventTracker tracker;
    public final AppOpenAd.AppOpenAdLoadCallback delegate;
    public final TokenRefreshListener tokenContext;

    public AppOpenAdLoadListener(AdEventTracker tracker, AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback, TokenRefreshListener gesturePromptOutgoingListener) {
        this.tracker = tracker;
        this.delegate = appOpenAdLoadCallback;
        this.tokenContext = gesturePromptOutgoingListener;
    }

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.tracker.track(this, this.tokenContext, StringFog.decrypt("", ""), new Object[]{loadAdError});
        AdLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Object[] args = new Object[]{appOpenAd};
        this.tracker.track(this, this.tokenContext, StringFog.decrypt("", ""), args);
        AdLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdLoaded(appOpenAd);
        }
    }
}
