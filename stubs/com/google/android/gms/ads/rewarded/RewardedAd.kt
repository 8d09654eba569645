// Stand-in for the Mobile Ads SDK's rewarded ad (see ../MobileAds.kt): load gives an ad, or fails
// while loadFails is set, as without a network;
// show runs the ad's callbacks in order, with the reward only while userWatchesToEnd is set.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RewardItem

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        main.post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            if (userWatchesToEnd) listener.onUserEarnedReward(RewardItem("reward", 1))
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        /** Whether the user watches each shown ad to its end and so earns the reward. */
        @JvmStatic
        var userWatchesToEnd = true

        /** Whether each load fails, as it does without a network. */
        @JvmStatic
        var loadFails = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            main.post {
                if (loadFails) callback.onAdFailedToLoad(LoadAdError(2, "Network error"))
                else callback.onAdLoaded(RewardedAd(adUnitId))
            }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
