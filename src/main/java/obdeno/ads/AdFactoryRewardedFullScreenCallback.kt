package obdeno.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows a shown rewarded ad: the ad is used up once shown, and a new one is loaded after it
 * closes; closing it without the reward, or failing to show it, calls onFail.
 */
class AdFactoryRewardedFullScreenCallback(
    private val activity: Activity,
    private val onFail: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AdFactoryRewarded.loadedRewardedAd = null
        AdFactoryRewarded.finishedWatching = false
    }

    override fun onAdDismissedFullScreenContent() {
        if (!AdFactoryRewarded.finishedWatching) onFail()
        AdFactoryRewarded.preLoadAdIfNeeded(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdFactoryRewarded.loadedRewardedAd = null
        onFail()
    }
}
