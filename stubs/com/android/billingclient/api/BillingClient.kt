// Stand-in for the Play Billing library, whose service is the Play Store: the store's products
// come from products.json beside this file, and the user has bought nothing, so every purchase
// flow answers unpaid. Only a test's own call to setPurchasedForTest records a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import org.json.JSONArray

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    var isReady = false
        private set

    object SkuType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder internal constructor() {
        private var listener = PurchasesUpdatedListener { _, _ -> }
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    /**
     * This always reports OK on the next main-looper turn and never calls
     * onBillingServiceDisconnected. The real client binds to the Play Store service and can fail
     * or disconnect.
     */
    fun startConnection(stateListener: BillingClientStateListener) = main.post {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) = main.post {
        val products = products().filter { it.type == params.skuType && it.sku in params.skusList }
        responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), products)
    }

    fun queryPurchasesAsync(skuType: String, responseListener: PurchasesResponseListener) = main.post {
        val purchases = products().filter { it.type == skuType && it.sku == purchasedSku }.map { Purchase(listOf(it.sku)) }
        responseListener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases)
    }

    /**
     * The activity is ignored and no purchase screen appears. The real client shows the Play
     * purchase dialog over that activity.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        lastBillingFlowSku = params.skuDetails.sku
        main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private var purchasedSku: String? = null

        /** The product of the last purchase flow that the app started. */
        @VisibleForTesting
        @JvmStatic
        var lastBillingFlowSku: String? = null
            private set

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        @VisibleForTesting
        @JvmStatic
        fun setPurchasedForTest(sku: String?) {
            purchasedSku = sku
        }

        private fun products(): List<SkuDetails> {
            val json = BillingClient::class.java.getResource("products.json")!!.readText()
            val array = JSONArray(json)
            return (0 until array.length()).map { array.getJSONObject(it) }.map {
                SkuDetails(it.getString("sku"), it.getString("type"), it.getString("title"), it.getString("price"), it.getLong("priceAmountMicros"))
            }
        }
    }
}

class SkuDetails(val sku: String, val type: String, val title: String, val price: String, val priceAmountMicros: Long)

class Purchase(val skus: List<String>) {
    /**
     * This is always PURCHASED, whereas a real Purchase can also report PENDING.
     */
    val purchaseState = PurchaseState.PURCHASED

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class BillingResult(val responseCode: Int)

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus = listOf<String>()
        private var type = BillingClient.SkuType.SUBS
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var details: SkuDetails? = null
        fun setSkuDetails(details: SkuDetails) = apply { this.details = details }
        fun build() = BillingFlowParams(details!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
