/*
 * Gates and runs rewarded ads through the CAS SDK, starting the SDK only on demand from a current
 * activity and reporting each outcome to analytics. showAd is the entry point: it serializes
 * callers with showMutex, then loadAndShowAd checks premium status, eligibility and memory, calls
 * preloadAd, which relies on waitForAdInitialization, and hands a fresh activity to the Reloader
 * to show the ad. Setup state lives in volatile flags plus the _adState flow, which the SDK
 * completion listener moves to READY or FAILED and which waiters observe with a timeout. Two
 * observers started at construction keep ad state and SDK consent in step with subscription status
 * and user consent.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.ConsentStatus
import com.cleversolutions.ads.android.CAS
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@Singleton
class AdsHelper @Inject constructor(
    @ApplicationContext context: Context,
    private val premiumSource: PaywallLogSink,
    private val prefs: RemoteConfigManager,
    private val adConfig: ApiClient,
    private val analytics: Analytics,
    private val scope: CoroutineScope
) {
    private val appContext: Context = context.applicationContext

    /**
     * True once build() returned without the listener reporting an error; the listener resets it
     * to false on failure, so the next waitForAdInitialization call retries under initMutex.
     */
    @Volatile private var casInitialized = false
    /**
     * Set only by a successful completion listener and never cleared, so later calls skip straight
     * to READY.
     */
    @Volatile private var adsReady = false
    /**
     * Mirrors the latest consent value from prefs; read by the resume callback and by
     * showPrivacyOptions.
     */
    @Volatile private var userConsent = false
    
    /**
     * Moves from IDLE to INITIALIZING and then to READY or FAILED, or to DISABLED for premium or
     * hidden ads; cancellation before success returns it to IDLE.
     */
    private val _adState = MutableStateFlow(AdState.IDLE)
    
    /**
     * Lets only one coroutine run initializeCas at a time; a second caller waits, then sees
     * casInitialized and skips the build.
     */
    private val initMutex = Mutex()
    /**
     * Held for the whole load-and-show flow; showAd uses tryLock, so a concurrent call returns
     * ALREADY_SHOWING instead of queuing.
     */
    private val showMutex = Mutex()
    /**
     * Makes only the first init timeout per instance log an event.
     */
    private val timeoutReported = AtomicBoolean(false)
    /**
     * Prevents a second consent dialog from stacking; cleared by the dismiss listener or when
     * showing fails.
     */
    private val privacyOptionsShowing = AtomicBoolean(false)

    private val adLoader = Reloader(analytics)
    
    @Volatile private var statusMessage: String? = null

    init {
        // Only switches to DISABLED on subscription; losing it leaves the state as is until the
        // next waitForAdInitialization call sets it.
        scope.launchSafely(analytics, "cas_premium_observer") {
            premiumSource.stateFlow.collectLatest { premiumState ->
                val isPremium = premiumState is SubscribedState
                if (isPremium) {
                    _adState.value = AdState.DISABLED
                }
            }
        }
        
        // Each consent emission updates the flag first and then pushes the value to the SDK
        // settings.
        scope.launchSafely(analytics, "cas_consent_observer") {
            prefs.consentInputState.collectLatest { consent ->
                userConsent = consent
                setUserConsent(consent)
            }
        }
    }

    /**
     * Activities that are not lifecycle owners pass if they are alive; lifecycle owners must be at
     * least RESUMED, so a STARTED activity returns false.
     */
    private fun isActiveActivity(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        val lifecycleOwner = activity as? LifecycleOwner ?: return true
        return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * On each resume with consent, tries to show privacy options; showPrivacyOptions still rejects
     * the call unless ads are ready and the activity is resumed.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (userConsent && !activity.isFinishing && !activity.isDestroyed) {
                scope.launchSafely(analytics, "app_open_resume") {
                    showPrivacyOptions(activity)
                }
            }
        }
        
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}
        
        override fun onActivityPaused(activity: Activity) {}
        
        override fun onActivityStarted(activity: Activity) {}
        
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    fun setUserConsent(consent: Boolean) {
        runCatching {
            // Consent maps to accepted when given and 2 when refused; failures are only logged so a
            // settings error never breaks the consent observer.
            CAS.settings.userConsent = if (consent) {
                ConsentStatus.ACCEPTED
            } else {
                2
            }
        }.onFailure { analytics.logError("cas_consent", it) }
    }

    /**
     * Waits for remote config before building, because the test-ad flag is read from usage state.
     */
    private suspend fun initializeCas(activity: Activity) {
        _adState.value = AdState.INITIALIZING

        try {
            adConfig.config.awaitReady()
            
            val enableDebugLogs = adConfig.usageState.value.enableDebugLogs

            // Builds the SDK manager on the main thread, without a redispatch when already on it.
            withContext(Dispatchers.Main.immediate) {
                CAS.buildManager()
                    .withManagerId("YOUR_CAS_ID")
                    .withTestAdMode(enableDebugLogs)
                    .withCompletionListener { config ->
                        if (config.error == null) {
                            adsReady = true
                            _adState.value = AdState.READY
                        } else {
                            casInitialized = false
                            _adState.value = AdState.FAILED
                        }
                    }
                    .build(activity)
            }

            // Set once build() returns unless the listener already reported an error, so READY
            // may arrive later. waitForAdInitialization waits on the state flow for that.
            if (_adState.value != AdState.FAILED) casInitialized = true
            analytics.logEvent("CAS_SDK_Initialized", mapOf("cas_id" to "YOUR_CAS_ID"))
            
        } catch (e: CancellationException) {
            // Cancellation before the SDK reported success returns to IDLE so a later call can
            // start over.
            if (!adsReady) _adState.value = AdState.IDLE
            throw e
        } catch (e: Exception) {
            handleInitError(e)
        } catch (e: LinkageError) {
            handleInitError(e)
        }
    }

    /**
     * Returns true only when ads may run and the SDK reaches READY within 5 seconds. Example: a
     * premium user gets DISABLED and false without touching the SDK; a ready SDK gets true at
     * once; otherwise setup runs under the mutex and a 5000 ms wait that ends in timeout gives
     * false.
     */
    private suspend fun waitForAdInitialization(provider: ActivityProvider): Boolean {
        return premiumSource.stateFlow.value.let { state -> 
            val isPremium = state is SubscribedState
            // A false is_showing_ads hides ads just as premium does.
            val hideByDailyAdsLimit = !prefs.getBoolean("is_showing_ads")
            
            if (isPremium || hideByDailyAdsLimit) {
                _adState.value = AdState.DISABLED
                return@let false
            }
            
            if (adsReady) {
                _adState.value = AdState.READY
                return@let true
            }
            
            initMutex.withLock {
                if (!casInitialized) {
                    val activity = provider.current()
                    // With no current activity nothing is built, and the check below then returns
                    // false.
                    activity?.let { initializeCas(it) }
                }
            }

            if (!casInitialized) return@let false

            // Waits for a terminal state; if READY or FAILED is already set, first returns at
            // once.
            val result = withTimeoutOrNull(5000L) {
                _adState.first { it == AdState.READY || it == AdState.FAILED }
            }
            
            if (result == null && timeoutReported.compareAndSet(false, true)) {
                analytics.logEvent("AdsHelper_Init_Failed", mapOf(
                    "error" to "Ad initialization timeout - preventing ANR",
                    "timestamp" to System.currentTimeMillis()
                ))
            }
            
            result == AdState.READY
        }
    }

    /**
     * Emits two events with the same error text; handleInitError passes the exception's simple
     * class name.
     */
    private fun logInitFailure(error: String) {
        analytics.logEvent("CAS_Error", mapOf(
            "message" to "init_failed", 
            "error" to error, 
            "timestamp" to System.currentTimeMillis()
        ))
        analytics.logEvent("AdsHelper_Init_Failed", mapOf(
            "error" to error,
            "timestamp" to System.currentTimeMillis()
        ))
    }

    private fun handleInitError(e: Throwable) {
        _adState.value = AdState.FAILED
        analytics.logError("cas_build_manager", e)
        logInitFailure(e::class.java.simpleName)
    }

    /**
     * Shared exit for failed loads or shows: tracks the reason, logs an unsuccessful Ad shown
     * event and wraps the reason in LoadFailure.
     */
    private fun createResult(reason: String): LoadFailure {
        analytics.track(reason, emptyMap())
        logAdShown(reason, false)
        return LoadFailure(reason)
    }

    /**
     * Waits up to 3 s for an activity when none is current, then makes sure the SDK is ready and
     * loads through the Reloader; loadAndShowAd reads the boolean as load success.
     */
    suspend fun preloadAd(provider: ActivityProvider): Boolean {
        var hasActivity = true
        if (provider.current() == null) {
            hasActivity = withTimeoutOrNull(3000L) {
                provider.awaitActivity()
            } != null
        }

        if (hasActivity && waitForAdInitialization(provider)) {
            analytics.logEvent("AdsHelper_Show_Requested", mapOf(
                "ads_initialized" to adsReady,
                "is_ad_loading" to (adLoader.loadState.value == LoadingState),
                "timestamp" to System.currentTimeMillis()
            ))
            return adLoader.load(appContext)
        }

        analytics.logEvent("AdsHelper_Show_Skipped", mapOf("reason" to "initialization_failed"))
        return false
    }

    suspend fun showAd(activityProvider: AppActivityProvider): AdResult {
        // unlock in finally frees the mutex even on cancellation or exception.
        if (!showMutex.tryLock()) return EligibilityResult(AdEligibility.ALREADY_SHOWING)
        return try { loadAndShowAd(activityProvider) } finally { showMutex.unlock() }
    }

    /**
     * Core ad loading flow
     */
    private suspend fun loadAndShowAd(provider: ActivityProvider): AdResult {
        // A fresh subscription check: an unverified state blocks ads as a subscription does, and
        // only NotSubscribedState goes on.
        premiumSource.refreshState().let { isPremium ->
            when (isPremium) {
                UnverifiedState -> return EligibilityResult(AdEligibility.PREMIUM_UNVERIFIED)
                NotSubscribedState -> {  }
                is SubscribedState -> return EligibilityResult(AdEligibility.PREMIUM)
            }
        }
        
        val isAdBlocked = !isAdAllowed()
        if (isAdBlocked) return EligibilityResult(AdEligibility.NOT_ELIGIBLE)

        val memState = getMemoryStatus(appContext)
        // Tracks the available MB before returning LOW_MEMORY.
        if (!memState.hasEnoughMemory()) { 
            val availableMb = memState.availableMb()
            analytics.track("ad_skipped_low_memory", mapOf("available_mb" to availableMb))
            logAdShown("Low_memory", false)
            analytics.track("Low_memory", emptyMap())
            return EligibilityResult(AdEligibility.LOW_MEMORY) 
        }

        analytics.logEvent("Process button pressed", mapOf("Stage" to "ads loading"))
        analytics.track("ad_loading", emptyMap())

        val loadStartTime = System.currentTimeMillis()
        analytics.logEvent("AdsHelper_Callbacks_Set", mapOf("timestamp" to loadStartTime))
        
        try {
            // The 10 s limit wraps preloadAd's own 3 s activity wait and 5 s setup wait, so null
            // means the whole load took too long.
            val adLoaded = withTimeoutOrNull(10000L) {
                preloadAd(provider)
            }
            
            if (adLoaded == null) {
                adLoader.logLoadCancelled()
                return createResult("Ad_loading_timeout")
            }
            
            if (!adLoaded) return createResult("Ad_loading_failed")
            
        } catch (ce: CancellationException) {
            adLoader.logLoadCancelled()
            throw ce
        }

        // Checks premium again, since the state flow may have turned subscribed while loading.
        premiumSource.stateFlow.value.let { isPremium ->
            if (isPremium is SubscribedState) return EligibilityResult(AdEligibility.PREMIUM)
        }

        // Awaits an activity again for up to 3 s, because the one used to load may be gone.
        val activity = withTimeoutOrNull(3000L) { 
            provider.awaitActivity()
        } ?: return createResult("Ad_showing_failed")
        
        // Maps each Reloader outcome to one AdResult; only FINISHED logs a successful Ad shown
        // event with an empty error.
        return when (adLoader.show(activity)) {
            AdCoordinator.Result.FINISHED -> {
                logAdShown("", true)
                analytics.logEvent("Process button pressed", mapOf("Stage" to "ad finished, process check start"))
                FinishedResult
            }
            AdCoordinator.Result.CANCELLED -> {
                analytics.track("Ad_cancelled", emptyMap())
                logAdShown("Ad_cancelled", false)
                CancelledResult
            }
            AdCoordinator.Result.SHOW_FAILED -> createResult("Ad_showing_failed")
            AdCoordinator.Result.TIMEOUT -> createResult("Ad_timeout_or_error")
        }
    }

    /**
     * Always reports type Rewarded and an empty network; reason becomes the error text.
     */
    private fun logAdShown(reason: String, success: Boolean) {
        val error = reason
        val status = success
        
        val network = ""
        val type = "Rewarded"
        val fromLaunch = adConfig.dailyUsage().adsMode == 1
        
        analytics.logEvent("Ad shown", mapOf(
            "Ad status" to status,
            "Ad error" to error,
            "Ad network" to network,
            "Ad type" to type,
            "Launch first time" to fromLaunch
        ))
    }

    /**
     * Checks if ad should be shown based on configuration and state
     */
    private fun isAdAllowed(): Boolean {
        val stats = adConfig.dailyUsage()
        val result = premiumSource.stateFlow.value
        val isPremium = result is SubscribedState
        val isDailyAdsAllowed = prefs.getBoolean("is_showing_ads")
        val adsMode: Int = stats.adsMode
        val adsCount: Int = stats.adsCount
        val hasHiddenSettingBefore = prefs.getBoolean("is_ad_hidden_before_save")
        // Example: adsMode 1, adsCount 0 and is_ad_hidden_before_save true block ads even for a
        // non-premium user with daily ads allowed; with adsCount 1 that same user is allowed.
        return !(isPremium || !isDailyAdsAllowed || adsMode == 1 && adsCount == 0 && hasHiddenSettingBefore)
    }
    
    /**
     * Shows the SDK consent flow, one dialog at a time; true means the dialog was started, not
     * that the user finished it.
     */
    private suspend fun showPrivacyOptions(activity: Activity): Boolean {
        if (!adsReady || !userConsent || !isActiveActivity(activity)) return false

        if (!privacyOptionsShowing.compareAndSet(false, true)) return false

        try {
            withContext(Dispatchers.Main.immediate) {
                ConsentFlow(true)
                    .withUIContext(activity)
                    .withDismissListener { privacyOptionsShowing.set(false) }
                    .show()
            }
            return true
        } catch (ce: CancellationException) {
            privacyOptionsShowing.set(false)
            throw ce
        } catch (e: Exception) {
            privacyOptionsShowing.set(false)
            analytics.logError("cas_privacy_options", e)
            return false
        }
    }
}
