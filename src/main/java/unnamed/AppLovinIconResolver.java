package unnamed;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

/**
 * Returns the icon URI of the first AppLovin native ad in the list.
 */
public final class AppLovinIconResolver implements HeadlineInterface {

    @Override
    public final Object resolveIcon(ArrayList headline, TokenRefreshListener imageResult) {
        return ((AppLovinNativeAdImpl) headline.get(0)).getIconUri();
    }
}
