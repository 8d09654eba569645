package obdeno.basesettings

import android.content.Context
import obdeno.memelody.baseserver.R

/**
 * The app's counters and flags, kept in the default shared preferences.
 */
class AppSharedPref {
    companion object {
        fun wasIntoMessageShown(context: Context): Boolean =
            SharedPrefUtil.getBooleanByKey(context, R.string.intro_message_shown_pref_key, false)

        fun showIntroMessage(context: Context) =
            SharedPrefUtil.putIntoSharedPref(context, R.string.intro_message_shown_pref_key, true)

        fun getSuccessCount(context: Context): Int =
            SharedPrefUtil.getIntByKey(context, R.string.success_count_pref_key, 0)

        fun increaseSuccessCount(context: Context) =
            SharedPrefUtil.putIntoSharedPref(context, R.string.success_count_pref_key, getSuccessCount(context) + 1)

        fun getTimesProcessed(context: Context): Int =
            SharedPrefUtil.getIntByKey(context, R.string.times_processed_pref_key, 0)

        fun increaseTimesProcessed(context: Context) =
            SharedPrefUtil.putIntoSharedPref(context, R.string.times_processed_pref_key, getTimesProcessed(context) + 1)

        /**
         * -1 until coupons are first given.
         */
        fun getFreeCoupons(context: Context): Int =
            SharedPrefUtil.getIntByKey(context, R.string.free_coupons_pref_key, -1)

        fun setFreeCoupons(context: Context, coupons: Int) =
            SharedPrefUtil.putIntoSharedPref(context, R.string.free_coupons_pref_key, coupons)

        fun decreaseFreeCoupons(context: Context) =
            setFreeCoupons(context, (getFreeCoupons(context) - 1).coerceAtLeast(0))

        /**
         * The time in milliseconds at which the coupons are given again.
         */
        fun getRemainingTime(context: Context): Long =
            SharedPrefUtil.getLongByKey(context, R.string.remaining_time_pref_key, 0L)

        fun setRemainingTime(context: Context, timeInMillis: Long) =
            SharedPrefUtil.putIntoSharedPref(context, R.string.remaining_time_pref_key, timeInMillis)
    }
}
