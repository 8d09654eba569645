/*
 * Loads the paywall for one onboarding stage, exposes it as PaywallViewState and sends a
 * PaywallClosedEvent when the flow ends. init starts two loads at once, and only the first may
 * retry after a dismissal. The finished flag makes finish run once, so at most one close event is
 * sent and setState is ignored afterwards. purchase sets the busy flag; while it is set,
 * checkState does nothing and updateProducts leaves the state unchanged. reportShown logs each
 * paywall id once, to Adapty and to analytics.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.adapty.Adapty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaywallFlowController(
    val onboardingStage: OnboardingStage,
    val controller: PaywallController,
    val analytics: Analytics,
) : CloseableViewModel() {

    /**
     * Once true it stays true; finish, setState and checkState all check it.
     */
    var finished = false

    val stateFlow = MutableStateFlow(PaywallViewState(PaywallStateIdle, false, false, null))
    val state: StateFlow<PaywallViewState> = stateFlow.asStateFlow()

    /**
     * trySend in finish never suspends.
     */
    val events = Channel<PaywallClosedEvent>(Channel.BUFFERED)
    val eventFlow = EventFlow(events)

    init {
        // This load may wait and retry after a dismissal.
        viewModelScope.launch {
            observeStage(true)
        }

        // This second load handles a dismissal by showing Loading straight away.
        viewModelScope.launch {
            observeStage(false)
        }
    }

    fun finish() {
        if (finished) return
        finished = true
        events.trySend(PaywallClosedEvent)
    }

    /**
     * Trace on a stage other than AFTER_ONBOARDING with canDelayOnDismiss true: Dismissed, wait
     * 2000 ms, call again with false; a second Dismissed sets Loading and the flow does not
     * finish.
     */
    suspend fun observeStage(canDelayOnDismiss: Boolean) {
        when (val result = controller.loadPaywall(onboardingStage)) {
            PaywallEventNone -> {
                finish()
            }

            is PaywallEventDismissed -> {
                if (onboardingStage == OnboardingStage.AFTER_ONBOARDING) {
                    finish()
                    return
                }
                if (canDelayOnDismiss) {
                    delay(2000)
                    // Second attempt, without another delay
                    observeStage(false)
                } else {
                    // Goes through update directly instead of setState, so it applies even after
                    // finish.
                    stateFlow.update {
                        it.copy(state = PaywallStateLoading)
                    }
                }
            }

            is PaywallEventPurchase -> {
                setState(PaywallStateLoaded(result.metadata, result.content))
            }

            is PaywallEventError -> {
                setState(PaywallStateError(result.metadata, result.content))
            }
        }
    }

    fun checkState() {
        // While busy, no display is tracked and the flow stays open.
        if (finished || stateFlow.value.busy) return
        when (val current = stateFlow.value.state) {
            is PaywallStateLoaded -> {
                controller.trackPaywallDisplayed(current.metadata)
            }
            is PaywallStateError -> {
                controller.trackPaywallDisplayed(current.metadata)
            }
            PaywallStateIdle, PaywallStateLoading -> {}
        }
        // Idle and Loading also finish here, without tracking a display.
        finish()
    }

    fun reportShown(event: PaywallShownEvent) {
        val paywallController = controller
        val paywallAnalytics = paywallController.analytics
        // Set.add returns false for an id that is already present, so a repeat event for the same
        // paywall does nothing.
        if (!paywallController.shownPaywallIds.add(event.id)) return
        val config = event.config
        val service = paywallController.paywallService as AdaptyPaywallService
        val flow = config.flow
        // A failure in logShowFlow is sent to errorReporter and does not stop the analytics calls
        // below.
        runCatching {
            Adapty.logShowFlow(flow, AdaptyLogCallback(service, 0))
        }.exceptionOrNull()?.let {
            service.errorReporter.report("adapty_log_show_flow", it)
        }
        val name = event.name
        val placementId = event.placementId
        paywallAnalytics.logEvent(
            "Paywall displayed",
            mapOf(
                "Paywall type" to "Short",
                "Launch first time" to paywallAnalytics.appState.value.isFirstLaunch.toString(),
                "Paywall name" to name,
                "Placement id" to placementId,
            )
        )
        paywallAnalytics.trackPaywallProducts(event.placementId, event.name, toProductIds(event.products))
        paywallAnalytics.track(PaywallEvents.shown(event.name, event.placementId))
    }

    fun setState(newState: PaywallState) {
        if (finished) return
        stateFlow.update {
            it.copy(state = newState)
        }
    }

    fun purchase(activity: Activity, action: PaywallAction) {
        // busy is set before the launch, so checkState and updateProducts stop acting at once,
        // even before controller.purchase runs.
        stateFlow.update { it.copy(busy = true) }
        viewModelScope.launch {
            controller.purchase(activity, action, onboardingStage, true)
        }
    }

    /**
     * Loaded content changes through updateMonthly and Error content through updateDiscount; all
     * other states, and any busy state, are returned unchanged.
     */
    fun updateProducts(
        updateMonthly: MonthlyPaywallState.() -> MonthlyPaywallState,
        updateDiscount: DiscountPaywallState.() -> DiscountPaywallState,
    ) {
        // MutableStateFlow.update may run this lambda more than once when writes race, so the two
        // transforms must have no side effects.
        stateFlow.update {
            if (!it.busy) {
                when (val current = it.state) {
                    is PaywallStateLoaded -> return@update it.copy(
                        state = current.copy(
                            content = current.content.updateMonthly()
                        )
                    )
                    is PaywallStateError -> return@update it.copy(
                        state = current.copy(
                            content = current.content.updateDiscount()
                        )
                    )
                    else -> {}
                }
            }
            return@update it
        }
    }

    companion object {
        @JvmStatic
        fun PaywallState.toPurchaseParams(): PaywallAction? {
            when (this) {
                is PaywallStateLoaded -> {
                    val selected = content.selectedProduct ?: return null
                    return PaywallAction(metadata, selected, content.products)
                }
                is PaywallStateError -> {
                    val selected = content.selectedProduct ?: return null
                    return PaywallAction(metadata, selected, content.products)
                }
                PaywallStateIdle, PaywallStateLoading -> {
                    return null
                }
            }
        }
    }
}
