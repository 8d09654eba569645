/*
 * Drives paywall loading, display tracking, purchases and profile refresh through the service,
 * which must be an AdaptyManager, and reports each step to analytics. loadPaywall picks a
 * placement, waits for activation, fetches, and wraps the result in a Paywall built by
 * buildPaywall from remote settings. Each Paywall gets an attempt id from the shared counter.
 * trackPaywallDisplayed logs a display once per id via displayedIds. purchase logs a start event,
 * then outcome events keyed on the result.
 */
package unnamed

import android.app.Activity
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class PaywallController(
    val service: PaywallService,
    val settings: RemoteConfigManager,
    val analytics: Analytics,
) {
    /**
     * Source of attemptId; incrementAndGet makes the first id 1 and keeps ids distinct across
     * concurrent builds.
     */
    val counter = AtomicLong(0L)
    val loadedIds = ConcurrentHashMap.newKeySet<Long>()
    /**
     * add returns false for a repeat id, so each display is logged at most once per controller.
     */
    val displayedIds = ConcurrentHashMap.newKeySet<Long>()
    /**
     * The cast makes AdaptyManager a requirement for the service from construction on.
     */
    val stateFlow: StateFlow<ActivationResult> = (service as AdaptyManager).readonlyState

    fun buildPaywall(
        type: OnboardingStage,
        placementId: String,
        sourcePlacementId: String,
    ): Paywall {
        val raw = settings.getString("adapty_paywall_to_widget_mapping")
        // Only string-like values of a JSON object are kept: {"p1":"w1","p2":{}} gives {p1=w1}.
        // JSON nulls, non-objects and malformed text give an empty map.
        val mapping = runCatching {
            val parsed = JsonFormat.json.decodeFromString(JsonElement.serializer(), raw)
            (parsed as? JsonObject)
                ?.entries
                ?.mapNotNull { (key, value) ->
                    (value as? JsonPrimitive)?.contentOrNull?.let { key to it }
                }
                ?.toMap()
                ?: emptyMap()
        }.getOrDefault(emptyMap())
        val showAll = settings.getBoolean("show_all_products")
        val zeroCouponsPlacement = settings.getString("adapty_zero_coupons_paywall_placement_id")
        // Each call takes a new attemptId, even if the fetch result later fails.
        return Paywall(
            type = type,
            placementId = placementId,
            sourcePlacementId = sourcePlacementId,
            productToWidget = mapping,
            showAllProducts = showAll,
            zeroCouponsPlacementId = zeroCouponsPlacement,
            attemptId = counter.incrementAndGet(),
        )
    }

    suspend fun loadPaywall(type: OnboardingStage): PaywallEvent {
        val sourcePlacement = settings.getString(type.key)
        val universalPlacement = settings.getString("adapty_placement_to_show_everywhere").trim()
        // The universal placement, once trimmed and non-empty, overrides every stage except
        // AFTER_ONBOARDING. The untrimmed stage value is still passed as sourcePlacementId.
        val placement = if (type != OnboardingStage.AFTER_ONBOARDING && universalPlacement.isNotEmpty()) {
            universalPlacement
        } else sourcePlacement.trim()
        return try {
            val manager = service as AdaptyManager
            // Waits up to 4000 ms; on timeout PaywallEventNone is returned with no fetch and no
            // report.
            val activation = manager.awaitActivation(4_000L)
            if (activation is ActivationTimeout) {
                PaywallEventNone
            } else {
                val fetched = manager.fetchPaywall(placement)
                val r = buildPaywall(type, placement, sourcePlacement).result(fetched)
                // A failure is reported, a dismissed value is also logged with its reason, and the
                // value is returned in every case.
                r.failure?.let(::reportUnavailable)
                (r.value as? PaywallEventDismissed)?.let {
                    Reporter.paywallLoadFailed(analytics, placement, it.reason)
                }
                r.value
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a dismissed event.
            throw e
        } catch (e: Exception) {
            analytics.logError("paywall_load", e)
            // For example, an IOException gives the reason "error:IOException".
            val reason = "error:${e::class.java.simpleName}"
            Reporter.paywallLoadFailed(analytics, placement, reason)
            PaywallEventDismissed(type, placement, reason)
        }
    }

    /**
     * Both report types log the same event name; a missing widget name is sent as the text "null".
     */
    fun reportUnavailable(failure: PaywallFailure) {
        when (failure) {
            is FailureReport -> analytics.logEvent(
                "Adapty not available",
                mapOf(
                    "placementId" to failure.placementId(),
                    "snapshot data is null" to true.toString(),
                ),
            )
            is ProductsReport -> analytics.logEvent(
                "Adapty not available",
                mapOf(
                    "placementId" to failure.placementId,
                    "widgetName" to (failure.widgetName ?: "null"),
                    "products list empty" to failure.productsEmpty.toString(),
                ),
            )
            else -> com.inmobi.media.kp.c()
        }
    }

    fun trackPaywallDisplayed(request: PaywallShownEvent) {
        val paywallId = request.id()
        if (!displayedIds.add(paywallId)) return
        val paywallType = request.paywallName()
        val placementId = request.placementId()
        analytics.logEvent(
            "Paywall displayed",
            mapOf(
                "Paywall type" to "Short",
                "When showed" to "After onboarding",
                "Pressed purchase button" to false,
                "Purchased" to false,
                "Purchase Error" to "none",
                "Launch first time" to (analytics.launchState().value as LaunchState).firstLaunch,
                "Transparency permission" to "None",
                "Paywall name" to paywallType,
                "Placement id" to placementId,
            ),
        )
        analytics.applyDefaults(Defaults.current())
    }

    suspend fun purchase(
        activity: Activity,
        paywall: PaywallShownEvent,
        product: PaywallProduct,
        isTrial: Boolean?,
    ): PurchaseResult {
        // A product with no period unit is recorded as "lifetime"; the trial flag comes from the
        // argument, or from the product when that is null.
        val record = PurchaseRecord(
            paywall.placementId(),
            paywall.paywallName(),
            product.productId(),
            product.periodUnit()?.name?.lowercase(Locale.ROOT) ?: "lifetime",
            isTrial ?: product.hasTrial(),
        )
        Reporter.purchaseStarted(analytics, record)
        val result = (service as AdaptyManager).purchase(activity, product)
        // Success is reported with currency and price, cancel as cancelled, pending as a failure
        // with "PENDING"; other results are reported by error code, except "BUSY".
        if (result == PurchaseSuccess) {
            Reporter.purchaseCompleted(analytics, record, product.currencyCode(), product.price().toDouble())
        } else if (result == PurchaseCancelled) {
            Reporter.purchaseCancelled(analytics, record)
        } else if (result == PurchasePending) {
            Reporter.purchaseFailed(analytics, record, "PENDING")
        } else {
            ResultReporter.errorCode(result).takeUnless { it == "BUSY" }?.let {
                Reporter.purchaseFailed(analytics, record, it)
            }
        }
        if (result == PurchaseSuccess) {
            val payload =
                buildMap<String, Any?> {
                    val paywallType = paywall.paywallName()
                    val placementId = paywall.placementId()
                    val productId = product.productId()
                    val periodUnit = product.periodUnit()?.name
                    put("Paywall type", "Short")
                    // Trial is put only when the caller passed a value.
                    if (isTrial != null) put("Trial", isTrial)
                    put("Pressed purchase button", true)
                    put("Purchased", true)
                    put("Package identifier", productId)
                    // A MONTH unit gives "AdaptyPeriodUnit.month"; a missing or blank unit gives
                    // an empty string.
                    put(
                        "Package type",
                        periodUnit?.takeIf { it.isNotBlank() }?.let { "AdaptyPeriodUnit.${it.lowercase(Locale.ROOT)}" }.orEmpty(),
                    )
                    put("Launch first time", (analytics.launchState().value as LaunchState).firstLaunch)
                    put("Purchase Error", "none")
                    put("Transparency permission", "None")
                    put("Paywall name", paywallType)
                    put("Placement id", placementId)
                }
            analytics.logEvent("Paywall displayed", payload)
        } else {
            // Every non-success result, including cancelled and pending, reaches errorCode here,
            // and "BUSY" again logs nothing.
            ResultReporter.errorCode(result).takeUnless { it == "BUSY" }?.let { error ->
                val paywallType = paywall.paywallName()
                val placementId = paywall.placementId()
                analytics.logEvent(
                    "Paywall displayed",
                    mapOf(
                        "Paywall type" to "Short",
                        "Pressed purchase button" to false,
                        "Purchased" to false,
                        "Purchase Error" to error,
                        "Launch first time" to (analytics.launchState().value as LaunchState).firstLaunch,
                        "Transparency permission" to "None",
                        "Paywall name" to paywallType,
                        "Placement id" to placementId,
                    ),
                )
            }
        }
        return result
    }

    suspend fun refreshUser(): FailureResult {
        val manager = service as AdaptyManager
        // The timeout state is read before the refresh and passed to refreshFinished with the
        // result.
        val activationTimedOut = manager.readonlyState.value is ActivationTimeout
        Reporter.refreshStarted(analytics, "user")
        val result = manager.refreshProfile()
        ResultReporter.refreshFinished(analytics, "user", result, activationTimedOut)
        return result
    }

}
