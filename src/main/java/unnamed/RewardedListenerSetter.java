package unnamed;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerSetter implements AdValueProvider {
   @Override
   public final Object provide(ArrayList args, TokenRefreshListener callback) {
      ((RewardedAd)args.get(0)).setListener((RewardedListener)args.get(1));
      return null;
   }
}
