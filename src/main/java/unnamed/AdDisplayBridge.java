package unnamed;

import com.applovin.adview.AdViewController;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.ArrayList;

public final class AdDisplayBridge implements HeadlineInterface {
    @Override
    public final Object call(ArrayList args, TokenRefreshListener listener) {
        ((AdViewController) args.get(0)).setAdDisplayListener((AppLovinAdDisplayListener) args.get(1));
        return null;
    }
}
