package unnamed;

import com.unity3d.services.banners.BannerView;

public final class BannerHolder {
    public final BannerView view;

    public BannerHolder(BannerView bannerView) {
        this.view = bannerView;
    }
}
