/*
 * Loads and shows one rewarded ad through process-wide state held in a companion object.
 * initAndLoadAds starts the SDK and a first load, while preLoadAdIfNeeded and showRewardedAd start
 * a load only when no ad is cached and none is loading. The load callback stores the ad, then
 * calls whichever onAdLoaded or onAdLoadFailed lambda is current at that moment. showRewardedAd
 * swaps those lambdas in before or during a load, and a failed load calls its success handler.
 */
package obdeno.ads

import android.app.Activity
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class AdFactoryRewarded {
    companion object {
        internal var loadedRewardedAd: RewardedAd? = null
        /**
         * Blocks concurrent loads and is cleared in both load callbacks.
         */
        private var isAdLoading = false
        private var onAdLoaded: () -> Unit = {}
        private var onAdLoadFailed: () -> Unit = {}
        /**
         * Set to true only once the user earns the reward.
         */
        internal var finishedWatching = false

        /**
         * Null counts as not ad-free, since every check compares with true.
         */
        var isAdFree: Boolean? = null
        /**
         * Must be assigned before any load starts, or reading this lateinit throws.
         */
        lateinit var getRewardedAdUnitId: () -> String

        fun initAndLoadAds(activity: Activity) {
            if (isAdFree == true) return
            MobileAds.initialize(activity) {
                loadRewardAd(activity)
            }
        }

        fun preLoadAdIfNeeded(activity: Activity, onLoadFailed: () -> Unit = {}) {
            if (isAdFree != true && loadedRewardedAd == null && !isAdLoading) {
                // Clears an old show handler so a background preload does not show the ad.
                onAdLoaded = {}
                loadRewardAd(activity, onLoadFailed)
            }
        }

        private fun loadRewardAd(activity: Activity, onLoadFailed: () -> Unit = {}) {
            if (!isAdLoading && isAdFree != true) {
                isAdLoading = true
                // Held in shared state, so a later assignment replaces it before the callback
                // fires.
                onAdLoadFailed = onLoadFailed
                RewardedAd.load(activity, getRewardedAdUnitId(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Firebase.crashlytics.recordException(Exception("Ad not loaded: ${adError.message}"))
                        loadedRewardedAd = null
                        isAdLoading = false
                        onAdLoadFailed()
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Firebase.analytics.logEvent("rewarded_ad_loaded", bundleOf())
                        loadedRewardedAd = rewardedAd
                        isAdLoading = false
                        onAdLoaded()
                    }
                })
            }
        }

        fun showRewardedAd(activity: Activity, onSuccess: () -> Unit, onFail: () -> Unit) {
            // Ad-free users get the reward at once, with no ad.
            if (isAdFree == true) return onSuccess()
            // If the ad fails to load, the reward is granted anyway
            preLoadAdIfNeeded(activity, onSuccess)
            // A load already under way when the reward is asked for grants it on failure too
            onAdLoadFailed = onSuccess
            onAdLoaded = {
                loadedRewardedAd?.fullScreenContentCallback = AdFactoryRewardedFullScreenCallback(activity, onFail)
                loadedRewardedAd?.show(activity) {
                    run {
                        Firebase.analytics.logEvent("rewarded_ad_rewarded", bundleOf())
                        finishedWatching = true
                        onSuccess()
                    }
                }
            }
            // With an ad already cached, no load callback will come, so the ad is shown now.
            if (loadedRewardedAd != null) onAdLoaded()
        }
    }
}
