/*
 * Shows the subscription choices and starts a purchase for the one the user picks. Every resume
 * reloads the SKU list asynchronously. afterFetchPurchase then sorts the list by price, fills up
 * to four option buttons and preselects the priciest. It also wires the toggle group and the
 * continue button to selectedSku, which SubscriptionUtil.onPurchase receives.
 */
package belrovo.photoenhancer

import androidx.fragment.app.Fragment
import com.android.billingclient.api.SkuDetails
import com.google.android.material.button.MaterialButton
import belrovo.photoenhancer.databinding.FragmentSubscriptionBinding
import obdeno.ads.purchase.FreeCouponManager
import obdeno.ads.purchase.SubscriptionUtil
import android.os.Bundle
import android.view.View

class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    /**
     * Both lateinit fields are first assigned in afterFetchPurchase, before the listeners that
     * read them are registered there.
     */
    private lateinit var subscriptions: List<SkuDetails>
    private lateinit var selectedSku: String

    private var binding: FragmentSubscriptionBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscriptionBinding.bind(view)
        // Any remaining free coupon hides the subscription text; with zero coupons it is shown.
        binding?.textSubscription?.visibility = if (FreeCouponManager.countAndGetFreeCoupons(requireContext()) > 0) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        val fragment: SubscriptionFragment = this
        // The result is moved to the UI thread because afterFetchPurchase touches views; if
        // activity is null the result is dropped.
        SubscriptionUtil.loadAllSKUs { skuDetailsList ->
            activity?.runOnUiThread { fragment.afterFetchPurchase(skuDetailsList) }
        }
    }

    private fun afterFetchPurchase(skuDetailsList: List<SkuDetails>) {
        subscriptions = skuDetailsList.sortedBy { it.priceAmountMicros }

        val options: Map<Int, MaterialButton?> = mapOf(0 to binding?.option0, 1 to binding?.option1,
            2 to binding?.option2, 3 to binding?.option3)
        options.forEach { (i, option) ->
                subscriptions.getOrNull(i)?.let {
                    option?.visibility = View.VISIBLE
                    option?.text = getSkuNameWithPrice(it)
                }
            }
        // The most expensive subscription is preselected
        selectedSku = subscriptions.last().sku

        // Checks the button at the last SKU's index, so it matches selectedSku; e.g. three SKUs
        // give index 2 and check option2.
        options[subscriptions.size - 1]?.isChecked = true

        binding?.subscriptionChoice?.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Button ids map to positions in the ascending list, so option_i selects the i-th
                // cheapest SKU.
                when (checkedId) {
                    R.id.option_0 -> selectedSku = subscriptions[0].sku
                    R.id.option_1 -> selectedSku = subscriptions[1].sku
                    R.id.option_2 -> selectedSku = subscriptions[2].sku
                    R.id.option_3 -> selectedSku = subscriptions[3].sku
                }
            }
        }

        binding?.buttonContinue?.setOnClickListener { SubscriptionUtil.onPurchase(requireActivity(), selectedSku) }

        binding?.subscriptionButtons?.visibility = View.VISIBLE
    }

    private fun getSkuNameWithPrice(skuDetails: SkuDetails): String {
        // Keeps the title text before the first '(' and appends the formatted price, e.g. title
        // 'Pro (X)' with price '$4.99' gives 'Pro  $4.99'.
        return skuDetails.title.substring(0, skuDetails.title.indexOf("(")) + " " + skuDetails.price
    }
}
