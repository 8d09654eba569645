/*
 * Acts as the Google Mobile Ads custom-event adapter and hands each ad load to a bridge looked up
 * from the request's configuration. All five format-specific load overrides go through one
 * dispatcher. The dispatcher asks the shared GoogleAdapterHelper instance for a bridge, then
 * either passes the load on with the untouched callback or fails it at once. Initialization
 * reports success without doing any work. The two version getters turn dotted version strings into
 * the three-number VersionInfo that the Google SDK takes.
 */
package com.velvovik.adapters.google.core

import android.content.Context
import com.cleversolutions.ads.android.CAS
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper

/**
 * An entry point for the Google Mobile Ads SDK to integrate a custom mediation adapter.
 * Every ad load request is forwarded to the bridge that matches its configuration.
 */
class CASBridge : Adapter() {

    /**
     * Typed callbacks arrive star-projected, so one path serves every ad format. The chosen bridge
     * gets the same callback, so reporting the load result is left to it.
     */
    private fun dispatchLoad(config: MediationAdConfiguration, callback: MediationAdLoadCallback<*, *>) {
        val bridge = GoogleAdapterHelper.instance.findBridge(config)
        // Without a matching bridge, the request ends here with a failure sent through the
        // callback instead of being dropped.
        if (bridge == null) {
            callback.onFailure(AdError(10, "Invalid load state", "com.velvovik", null))
            return
        }
        bridge.load(config, callback)
    }

    override fun loadBannerAd(config: MediationBannerAdConfiguration, callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
        dispatchLoad(config, callback)
    }

    override fun loadInterstitialAd(config: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) {
        dispatchLoad(config, callback)
    }

    override fun loadRewardedAd(config: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {
        dispatchLoad(config, callback)
    }

    override fun loadAppOpenAd(config: MediationAppOpenAdConfiguration, callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>) {
        dispatchLoad(config, callback)
    }

    override fun loadNativeAdMapper(config: MediationNativeAdConfiguration, callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>) {
        dispatchLoad(config, callback)
    }

    /**
     * Succeeds right away and ignores the context and the server configurations, so no setup has
     * to finish before loads are dispatched.
     */
    override fun initialize(context: Context, callback: InitializationCompleteCallback, configurations: List<MediationConfiguration>) {
        callback.onInitializationSucceeded()
    }

    override fun getVersionInfo(): VersionInfo {
        val versionString = "25.4.0.2"
        // substringBeforeLast returns the whole string when there is no hyphen, so a plain dotted
        // version passes through unchanged.
        val sdkVersion = versionString.substringBeforeLast('-')
        val split = sdkVersion.split('.')
        // With fewer than four dotted parts, the version falls back to 0.0.0.
        if (split.size >= 4) {
            val major = split[0].toInt()
            val minor = split[1].toInt()
            val adapterRev = split[2].toInt() * 100
            val patch = split[3].toInt() + adapterRev
            return VersionInfo(major, minor, patch)
        }
        return VersionInfo(0, 0, 0)
    }

    override fun getSDKVersionInfo(): VersionInfo {
        val versionString = CAS.getSDKVersion()
        // Only the text before the first hyphen is parsed, so 4.1.0-beta yields 4, 1 and 0, and
        // any fourth part is ignored.
        val sdkVersion = versionString.takeWhile { it != '-' }
        val split = sdkVersion.split('.')
        // A version with fewer than three dotted parts is reported as 0.0.0.
        if (split.size >= 3) {
            val major = split[0].toInt()
            val minor = split[1].toInt()
            val patch = split[2].toInt()
            return VersionInfo(major, minor, patch)
        }
        return VersionInfo(0, 0, 0)
    }
}
