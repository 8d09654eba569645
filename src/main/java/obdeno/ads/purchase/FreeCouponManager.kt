/*
 * Keeps a renewable allowance of free coupons in shared preferences. Reading the count refills it
 * to five and sets a deadline 24 hours ahead, but only when the stored count is -1 or the stored
 * deadline has already passed.
 */
package obdeno.ads.purchase

import android.content.Context
import java.util.Calendar
import java.util.concurrent.TimeUnit
import obdeno.basesettings.AppSharedPref

class FreeCouponManager {
    companion object{
        private const val GIVEN_COUPONS_COUNT = 5
        private const val NEW_COUPONS_IN_HOURS = 24L

        fun countAndGetFreeCoupons(context : Context) : Int {
            if (AppSharedPref.getFreeCoupons(context) == -1 || AppSharedPref.getRemainingTime(context) < Calendar.getInstance().timeInMillis){
                resetCoupons(context)
            }
            return AppSharedPref.getFreeCoupons(context)
        }

        private fun resetCoupons(context: Context){
            // The new deadline counts from this call, not from when the old one ran out.
            val newAvailableTime = Calendar.getInstance().timeInMillis + TimeUnit.HOURS.toMillis(NEW_COUPONS_IN_HOURS)
            AppSharedPref.setRemainingTime(context, newAvailableTime)
            AppSharedPref.setFreeCoupons(context, GIVEN_COUPONS_COUNT)
        }
    }

}
