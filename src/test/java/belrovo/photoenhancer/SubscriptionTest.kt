/*
 * Checks the subscription screen and the coupon count on the top bar against the BillingClient
 * under stubs, which offers the products in its JSON file and answers every purchase flow unpaid.
 * Tests either open the screen through openSubscription or write coupon counts and refill times
 * into AppSharedPref before launching. A purchase set with setPurchasedForTest lives in
 * BillingClient's companion object and so outlasts a test, which is why unpaid clears it after
 * each one.
 */
package belrovo.photoenhancer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.google.android.material.button.MaterialButton
import obdeno.basesettings.AppSharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import obdeno.memelody.baseserver.R as ServerR

/** Subscription and the free coupons, reached from the top bar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StandInServer.use()
    }

    @After
    fun unpaid() = BillingClient.setPurchasedForTest(null)

    private fun openSubscription(): AppCompatActivity = launchApp().apply {
        dismissDialog()
        findViewById<View>(ServerR.id.subscribe).performClick()
        idle()
        assertEquals(R.id.fragment_subscription, navController().currentDestination!!.id)
    }

    private fun AppCompatActivity.option(id: Int) = findViewById<MaterialButton>(id)

    @Test
    fun productsAreOfferedByPriceWithTheDearestCheckedAndContinueBuysTheChecked() {
        val activity = openSubscription()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.subscription_buttons).visibility)
        // Each label puts two spaces between the name and the price. The options follow ascending
        // price, so weekly at $2.99 is option_0 and yearly at $29.99 is option_2.
        assertEquals(listOf("Weekly  $2.99", "Monthly  $7.99", "Yearly  $29.99"),
            listOf(R.id.option_0, R.id.option_1, R.id.option_2).map { activity.option(it).text.toString() })
        // Only three products are offered, so the fourth slot stays GONE.
        assertEquals(View.GONE, activity.option(R.id.option_3).visibility)
        assertTrue(activity.option(R.id.option_2).isChecked)

        // Continue with no new choice buys the pre-checked yearly plan. After option_0 is tapped,
        // Continue buys weekly, and lastBillingFlowSku records each launch.
        activity.findViewById<View>(R.id.button_continue).performClick()
        assertEquals("photo_enhancer_yearly", BillingClient.lastBillingFlowSku)
        activity.option(R.id.option_0).performClick()
        activity.findViewById<View>(R.id.button_continue).performClick()
        assertEquals("photo_enhancer_weekly", BillingClient.lastBillingFlowSku)
        // The stub posts its USER_CANCELED answer to the main looper, so this wait lets the app
        // receive it before going back.
        idle()
        // The store answers unpaid: the coupons stay on the top bar.
        activity.onBackPressed()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(ServerR.id.subscription_section).visibility)
    }

    @Test
    fun thePromoTextShowsOnlyWhenNoCouponIsLeft() {
        // The promo text stays GONE while coupons remain. The second half launches the app again
        // after emptying them.
        assertEquals(View.GONE, openSubscription().findViewById<View>(R.id.text_subscription).visibility)
        val activity = launchApp()
        AppSharedPref.setFreeCoupons(activity, 0)
        // With the refill time set one minute ahead, the zero coupons are not refilled at launch,
        // unlike the last test, where the time has already passed.
        AppSharedPref.setRemainingTime(activity, System.currentTimeMillis() + 60_000)
        dismissDialog()
        activity.findViewById<View>(ServerR.id.subscribe).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_subscription).visibility)
    }

    @Test
    fun aSubscriberSeesTheBadgeInsteadOfTheCoupons() {
        // The purchase is recorded before launch, so the app's purchase query finds the monthly
        // product.
        BillingClient.setPurchasedForTest("photo_enhancer_monthly")
        val activity = launchApp()
        dismissDialog()
        assertEquals(View.VISIBLE, activity.findViewById<View>(ServerR.id.subscribed).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ServerR.id.subscription_section).visibility)
    }

    @Test
    fun couponsAreRefilledToFiveOnceTheirPeriodHasPassed() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        AppSharedPref.setFreeCoupons(context, 2)
        AppSharedPref.setRemainingTime(context, System.currentTimeMillis() + 60_000)
        var activity = launchApp()
        assertEquals("2", activity.findViewById<TextView>(ServerR.id.free_coupons).text.toString())

        // A refill time 1 ms in the past counts as elapsed. The next launch shows five coupons.
        AppSharedPref.setRemainingTime(context, System.currentTimeMillis() - 1)
        activity = launchApp()
        assertEquals("5", activity.findViewById<TextView>(ServerR.id.free_coupons).text.toString())
        // 23 * 3_600_000 ms is 82,800,000 ms, or 23 hours. The new refill time must lie beyond
        // that.
        assertTrue(AppSharedPref.getRemainingTime(context) > System.currentTimeMillis() + 23 * 3_600_000)
    }
}
