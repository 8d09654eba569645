/*
 * Wraps the Adapty SDK as the app's PaywallService: it runs activation extras, loads paywall flows
 * with their products, runs purchases and restores, and tracks subscription state. A single
 * MutableStateFlow holds that state. It is seeded from the stored user state, then overwritten by
 * profiles fetched in refreshProfile, which apply only when their request id is newer than the
 * last applied one. fetchPaywall, purchase, ensureActivated, identify and refreshProfile first
 * wait up to ten seconds on activationDeferred, and give up with a failure or the current state if
 * it has not completed. Callback-style SDK calls are bridged into suspend functions, and SDK
 * errors pass through logError, which drops network failures and ignored codes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.adapty.Adapty
import com.adapty.models.AdaptyEligibility
import com.adapty.models.AdaptyFlow
import com.adapty.models.AdaptyIntegrationIdentifier
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class AdaptyManager(
    context: Context,
    private val dependencies: ApiClient,
    private val attributes: RemoteConfigManager,
    private val errorLogger: Analytics,
    private val coroutineScope: CoroutineScope
) : PaywallService {

    private val appContext = context.applicationContext
    /**
     * Holds the refresh request ids. nextRequestId numbers each refresh and appliedRequestId
     * records the newest one whose profile was applied; both are read and written only inside
     * synchronized(profileState).
     */
    private val profileState = ProfileState()
    /**
     * Completion of this deferred is the activation signal that awaitActivation waits on; until it
     * completes, the SDK-facing methods give up after their timeout.
     */
    private val activationDeferred = CompletableDeferred<Unit>()
    private val lock = Any()

    /**
     * The starting value is computed synchronously from the stored user state, so readers have a
     * best guess before any profile arrives: subscribed gives Active, a finished auto-restore
     * gives Inactive, and anything else gives Unknown.
     */
    private val _subscriptionState = MutableStateFlow<SubscriptionState>(
        run {
            val userState = dependencies.userStore.state.value
            if (userState.isSubscribed) SubscriptionActive(userState.activeSubscription)
            else if (userState.autoRestoreDone) SubscriptionInactive
            else SubscriptionUnknown
        }
    )
    private val readonlyState: StateFlow<SubscriptionState> = _subscriptionState.asStateFlow()
    /**
     * Becomes true only when applyProfile accepts a fetched profile; awaitSubscriptionState waits
     * on it.
     */
    private val _initialized = MutableStateFlow(false)
    private val restoreHelper = MutexRunner(this, coroutineScope, errorLogger)
    private val integrationIdsStore = Distribution<String>()

    @Volatile
    internal var initialized = false

    @Volatile
    internal var identifiedUserId: String? = null

    // region Init

    init {
        // Re-reads the stored user state on the scope after construction. Active is written
        // unconditionally, but Inactive uses compareAndSet from Unknown, so it cannot overwrite a
        // state a profile has already set.
        coroutineScope.launchSafely(errorLogger, "adapty_seed") {
            val userState = dependencies.userStore.state.value
            if (userState.isSubscribed) {
                _subscriptionState.value = SubscriptionActive(userState.activeSubscription)
            } else if (userState.autoRestoreDone) {
                _subscriptionState.compareAndSet(SubscriptionUnknown, SubscriptionInactive)
            }
        }
    }

    // endregion

    // region SDK Activation

    /**
     * Runs the post-init extras: integration IDs, user attributes, profile refresh
     * and auto-restore. Failures of each step are reported and do not stop the next one.
     */
    internal suspend fun activate(flutter: String?) {
        // The steps run in this order, and each failure is reported separately. The profile
        // refresh comes before auto-restore so that the restore decision sees the freshly fetched
        // subscription state.
        runSafely("adapty_integration_ids") { setIntegrationIds(flutter) }
        try {
            Adapty.updateProfile(
                AdaptyProfileParameters.Builder()
                    .withCustomAttribute("experiment_name", attributes.getString("experiment_name"))
                    .withCustomAttribute("experiment_name_second", attributes.getString("experiment_name_2"))
                    .build()
            ) { e ->
                e?.let { error -> errorLogger.reportError("adapty_update_profile", error) }
            }
        } catch (e: Throwable) {
            // Synchronous throws from the call and errors delivered to its callback are reported
            // under the same name.
            errorLogger.reportError("adapty_update_profile", e)
        }

        runSafely("adapty_profile_refresh") { refreshProfile() }
        runSafely("adapty_auto_restore") { autoRestore() }
    }

    // endregion

    // region Public API

    override suspend fun awaitSubscriptionState(timeoutMs: Long): SubscriptionState {
        // Only wait for initialization when it has not happened yet.
        if (!_initialized.value) {
            // The timeout result is ignored: after waiting, the current value is returned whether
            // or not initialization happened, with Unknown reported as Inactive.
            withTimeoutOrNull(timeoutMs) { _initialized.first { it } }
        }
        return when (val state = _subscriptionState.value) {
            is SubscriptionUnknown -> SubscriptionInactive
            else -> state
        }
    }

    override suspend fun fetchPaywall(placementId: String): FlowFetchResult {
        // Blank ids and a missed activation return a FlowFailure with a fixed reason instead of
        // calling the SDK.
        if (placementId.isBlank()) return FlowFailure(placementId, "blank_placement")
        if (!awaitActivation(10_000L)) return FlowFailure(placementId, "not_activated")

        return integrationIdsStore.runOnce(placementId) { fetchFlow(placementId) }
    }

    override suspend fun purchase(activity: Activity, product: PaywallProduct): PurchaseResult {
        // A product without its SDK object cannot be bought, so this fails with the vendor id
        // before waiting for activation.
        val sdkProduct = product.sdkProduct
            ?: return PurchaseFailure(
                error = "PRODUCT_UNAVAILABLE",
                productId = product.vendorProductId
            )
        if (!awaitActivation(10_000L)) return PurchaseFailure(error = "ADAPTY_NOT_ACTIVATED", productId = null)
        // The SDK purchase callback is handed to restoreHelper together with the profile and error
        // handlers and two mappers, which turn the outcome into PurchaseSuccess or a
        // PurchaseFailure carrying an error code.
        return restoreHelper.runTransaction(
            { callback -> Adapty.makePurchase(activity, sdkProduct, callback = callback) },
            restoreHelper::handleProfile,
            restoreHelper::handleError,
            { result -> PurchaseSuccess(result) },
            { code -> PurchaseFailure(error = code, productId = null) }
        )
    }

    override suspend fun ensureActivated(): RestoreResult {
        if (!awaitActivation(10_000L)) {
            return RestoreFailure("ADAPTY_NOT_ACTIVATED", null)
        }
        return restoreHelper.restore()
    }

    suspend fun identify(customerUserId: String) {
        if (!awaitActivation(10_000L)) return

        // The deferred is created and the SDK call is made on the main dispatcher, but the
        // deferred is returned out of withContext and awaited in the caller's context, so the main
        // thread is not held while waiting.
        val error = withContext(Dispatchers.Main.immediate) {
            val identifyResult = CompletableDeferred<Throwable?>()
            Adapty.identify(customerUserId) { error -> identifyResult.complete(error) }
            identifyResult
        }.await()
        // On error the user id is not recorded and no profile refresh happens.
        if (error != null) {
            errorLogger.reportError("adapty_identify", error)
            return
        }
        identifiedUserId = customerUserId
        refreshProfile()
    }

    private suspend fun fetchFlow(contextId: String): FlowFetchResult {
        // A flow error ends the fetch with a FlowFailure named by errorName, whereas a products
        // error below only logs and continues with an empty list.
        val flow = awaitResult<AdaptyFlow> { callback -> Adapty.getFlow(contextId, callback) }.let { result ->
            when (result) {
                is DataSuccess -> result.value
                is ErrorDetails -> {
                    logError(result, "flow")
                    return FlowFailure(contextId, errorName(result))
                }
            }
        }

        val products = awaitResult<List<AdaptyPaywallProduct>> { callback ->
            Adapty.getFlowProducts(flow, callback)
        }.let { result ->
            when (result) {
                is DataSuccess -> result.value.map { product ->
                    val subDetails = product.subscriptionDetails
                    val introPhase = subDetails?.introductoryOfferPhases?.firstOrNull()
                    // A trial needs subscription details, SDK eligibility ELIGIBLE and at least
                    // one introductory phase; only the first phase supplies the trial price and
                    // length.
                    val hasTrial = subDetails != null &&
                        subDetails.introductoryOfferEligibility == AdaptyEligibility.ELIGIBLE &&
                        introPhase != null
                    val period = subDetails?.subscriptionPeriod
                    // The period is mapped only when the subscription details carry a period;
                    // products without subscription details get null.
                    val sub = subDetails?.takeIf { period != null }?.let { period?.unit?.toSubscriptionPeriod() }
                    // Trial length in days; only day and week units are converted.
                    val introDays = introPhase?.let { phase ->
                        val sdkPeriod = phase.subscriptionPeriod
                        sdkPeriod?.let { unit ->
                            val period = when (unit.unit.toSubscriptionPeriod()) {
                                SubscriptionPeriod.DAY -> unit.numberOfUnits
                                SubscriptionPeriod.WEEK -> unit.numberOfUnits * 7
                                else -> null
                            }
                            period?.let { p -> phase.numberOfPeriods * p }
                        }
                    }
                    PaywallProduct(
                        vendorProductId = product.vendorProductId,
                        subscriptionPeriod = sub,
                        price = product.price.amount,
                        currencyCode = product.price.currencyCode,
                        localizedPrice = product.price.localizedString,
                        hasTrial = hasTrial,
                        trialPrice = introPhase?.price?.localizedString,
                        trialDays = introDays,
                        paywallName = product.paywallName,
                        sdkProduct = product
                    )
                }
                is ErrorDetails -> {
                    logError(result, "products")
                    emptyList()
                }
            }
        }

        // Names are ordered as the first product's paywall, then each paywall of the flow, then
        // the flow itself; blanks are dropped and distinct keeps the first occurrence. For
        // example, product paywall A, flow paywalls A and B, and a blank flow name give [A, B].
        val screenNames = buildList {
            products.firstOrNull()?.paywallName?.let { add(it) }
            flow.paywalls.forEach { add(it.name) }
            add(flow.name)
        }.filterNot { it.isBlank() }.distinct()

        return PaywallFlowInfo(
            placementId = contextId,
            paywallNames = screenNames,
            products = products,
            flow = flow
        )
    }

    override suspend fun refreshProfile(): SubscriptionState {
        if (!awaitActivation(10_000L)) return _subscriptionState.value
        // New ids come from incrementing nextRequestId under the lock, so they strictly increase.
        // When activeRefresh is set, no request is made and the current state is returned.
        val requestId = synchronized(profileState) {
            if (profileState.activeRefresh == null) ProfileState.ActivationId(++profileState.nextRequestId) else null
        }?.id ?: return _subscriptionState.value

        return awaitResult<AdaptyProfile> { callback -> Adapty.getProfile(callback) }.let { result ->
            when (result) {
                is DataSuccess -> {
                    // applyProfile may drop this profile if a newer request was already applied;
                    // either way the returned value is whatever state is current.
                    applyProfile(result.value, requestId)
                    _subscriptionState.value
                }
                is ErrorDetails -> {
                    logError(result, "profile")
                    _subscriptionState.value
                }
            }
        }
    }

    private suspend fun autoRestore() {
        val enabled = dependencies.preferences.isAutoRestoreEnabled()
        if (!enabled || dependencies.userStore.state.value.autoRestoreDone) return
        // An already active subscription skips the restore but still marks auto-restore done.
        if (_subscriptionState.value !is SubscriptionActive) {
            trackRestoreStarted(errorLogger, "auto")
            val result = restoreHelper.restore()
            trackRestoreResult(errorLogger, "auto", result, false)
            // A failed restore leaves autoRestoreDone unset, so a later activation tries again.
            if (result is RestoreFailure) return
        }
        dependencies.updateUserState { it.copy(autoRestoreDone = true) }
    }

    // endregion

    // region Private

    private fun applyProfile(profile: AdaptyProfile, requestId: Long): Boolean {
        synchronized(profileState) {
            // Ignore responses older than the last applied one.
            if (requestId > profileState.appliedRequestId) {
                _subscriptionState.value = profile.toSubscriptionState()
                _initialized.value = true
                profileState.appliedRequestId = requestId
            }
        }
        return _subscriptionState.value is SubscriptionActive
    }

    /**
     * Prefers the Adapty error code name, then the cause's simple class name, then UNKNOWN.
     */
    private fun errorName(details: ErrorDetails): String =
        details.error?.adaptyErrorCode?.name ?: details.cause?.javaClass?.simpleName ?: "UNKNOWN"

    private fun logError(details: ErrorDetails, category: String) {
        // Without an Adapty error, the bare cause is reported with no network or code filtering.
        details.error?.let { error ->
            // Network failures anywhere in the first 8 causes are not reported.
            val isNetworkError = generateSequence<Throwable>(error) { it.cause }.take(8).any {
                when (it) {
                    is UnknownHostException, is SocketTimeoutException, is ConnectException -> true
                    else -> false
                }
            }
            if (isNetworkError || error.adaptyErrorCode in ignoredErrorCodes) return
            errorLogger.reportError("adapty_$category", error)
        } ?: details.cause?.let { errorLogger.reportError("adapty_$category", it) }
    }

    private suspend fun setIntegrationIds(flutter: String?) {
        // Builds up to three identifiers. A failing id lookup becomes null and is skipped, while
        // cancellation is rethrown so it still propagates to the caller.
        arrayOf(
            flutter?.let(AdaptyIntegrationIdentifier.Companion::amplitudeUserId),
            try {
                errorLogger.getAmplitudeDeviceId()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }?.let(AdaptyIntegrationIdentifier.Companion::amplitudeDeviceId),
            try {
                errorLogger.getFirebaseAppInstanceId()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }?.let(AdaptyIntegrationIdentifier.Companion::firebaseAppInstanceId),
        ).filterNotNull().takeIf { it.isNotEmpty() }?.let { ids ->
            try {
                // Called only when at least one identifier is present; synchronous throws and
                // callback errors are both reported as adapty_integration_ids.
                Adapty.setIntegrationIdentifier(ids) { error ->
                    error?.let { throwable ->
                        errorLogger.reportError("adapty_integration_ids", throwable)
                    }
                }
            } catch (e: Throwable) {
                errorLogger.reportError("adapty_integration_ids", e)
            }
        }
    }

    private suspend fun runSafely(errorName: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled scope stops activate instead of being
            // logged; only Exception subclasses are reported, and other Throwables propagate.
            throw e
        } catch (e: Exception) {
            errorLogger.reportError(errorName, e)
        }
    }

    /**
     * Awaits the [activationDeferred] signal, bounded by [timeoutMs].
     */
    private suspend fun awaitActivation(timeoutMs: Long): Boolean {
        // The fast path skips setting up a timeout once activation is done.
        if (activationDeferred.isCompleted) return true
        val result = withTimeoutOrNull(timeoutMs) { activationDeferred.await() }
        // await yields Unit on completion, so null here means only that the timeout expired.
        return result != null
    }

    // endregion
}
