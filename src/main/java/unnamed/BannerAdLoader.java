package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class BannerAdLoader extends AdLoader {
    public BannerAdLoader(Context context, AdConfig config, Object owner, AdRequestFactory requestFactory, byte kind) {
        super(context, config, owner, requestFactory, kind);
    }

    public RelativeLayout container;
    public int adWidth;
    public int adHeight;
    public AdView adView;

    @Override
    public final void loadAd(AdRequest request) {
        BaseAdView adView = this.adView;
        ViewGroup container = this.container;
        if (container != null && adView != null) {
            container.addView(adView);
            AdSize adSize = new AdSize(this.adWidth, this.adHeight);
            adView.setAdSize(adSize);
            adView.setAdUnitId(this.config.adUnitId);
            adView.setAdListener(((BannerAdHolder) this.owner).listener);
            adView.b(request);
        }

    }
}
