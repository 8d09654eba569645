/*
 * Supplies the ad metadata of the RewardedAd taken from index 0 of the given list; the listener
 * argument is not used.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardedAdMetadataLoader implements AdValueProvider {
  @Override
  public final Object provide(ArrayList codeSegments, TokenRefreshListener tokenResultListener) {
    return ((RewardedAd) AuthHelpers.getElementOfType(codeSegments, 0, RewardedAd.class)).getAdMetadata();
  }
}
