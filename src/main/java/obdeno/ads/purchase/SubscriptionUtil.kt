package obdeno.ads.purchase

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * The app's subscriptions, through Play Billing; [init] creates the billing client at start.
 */
class SubscriptionUtil {
    companion object {
        private val SUBSCRIPTION_SKUS = listOf("photo_enhancer_weekly", "photo_enhancer_monthly", "photo_enhancer_yearly")
        private lateinit var billingClient: BillingClient
        private var skuDetails = listOf<SkuDetails>()

        fun init(context: Context) {
            billingClient = BillingClient.newBuilder(context)
                .setListener { _, _ -> }
                .enablePendingPurchases()
                .build()
        }

        private fun whenConnected(onReady: (Boolean) -> Unit) {
            if (billingClient.isReady) return onReady(true)
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) =
                    onReady(billingResult.responseCode == BillingClient.BillingResponseCode.OK)

                override fun onBillingServiceDisconnected() {}
            })
        }

        /**
         * Reports whether a subscription is bought, or null when the store can't tell.
         */
        fun loadIsSubscribed(activity: Activity, onResult: (Boolean?) -> Unit) = whenConnected { isReady ->
            if (!isReady) return@whenConnected onResult(null)
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
                onResult(if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                } else null)
            }
        }

        fun loadAllSKUs(onResult: (List<SkuDetails>) -> Unit) = whenConnected { isReady ->
            if (!isReady) return@whenConnected
            val params = SkuDetailsParams.newBuilder().setSkusList(SUBSCRIPTION_SKUS).setType(BillingClient.SkuType.SUBS).build()
            billingClient.querySkuDetailsAsync(params) { _, list ->
                skuDetails = list.orEmpty()
                onResult(skuDetails)
            }
        }

        /**
         * Starts the store's purchase flow for a product that loadAllSKUs gave.
         */
        fun onPurchase(activity: Activity, sku: String) {
            val details = skuDetails.find { it.sku == sku } ?: return
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        }
    }
}
