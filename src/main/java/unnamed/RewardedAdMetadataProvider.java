/*
 * Reads the element at index 0 of the argument list as a RewardedVideoAd and returns that ad's
 * metadata.
 */
package unnamed;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardedAdMetadataProvider implements AdValueProvider {
    @Override
    public final Object provide(ArrayList args, TokenRefreshListener callback) {
        Object item = AuthHelpers.getElementOfType(args, 0, RewardedVideoAd.class);
        return ((RewardedVideoAd) item).getAdMetadata();
    }
}
