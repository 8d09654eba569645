package obdeno.basesettings

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager

/**
 * Reads and writes the app's default shared preferences, keyed by string resources.
 */
class SharedPrefUtil {
    companion object {
        private fun prefs(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        fun getStringByKey(context: Context, @StringRes key: Int, default: String): String =
            prefs(context).getString(context.getString(key), default) ?: default

        fun getIntByKey(context: Context, @StringRes key: Int, default: Int): Int =
            prefs(context).getInt(context.getString(key), default)

        fun getLongByKey(context: Context, @StringRes key: Int, default: Long): Long =
            prefs(context).getLong(context.getString(key), default)

        fun getBooleanByKey(context: Context, @StringRes key: Int, default: Boolean): Boolean =
            prefs(context).getBoolean(context.getString(key), default)

        fun putIntoSharedPref(context: Context, @StringRes key: Int, value: String) =
            prefs(context).edit().putString(context.getString(key), value).apply()

        fun putIntoSharedPref(context: Context, @StringRes key: Int, value: Int) =
            prefs(context).edit().putInt(context.getString(key), value).apply()

        fun putIntoSharedPref(context: Context, @StringRes key: Int, value: Long) =
            prefs(context).edit().putLong(context.getString(key), value).apply()

        fun putIntoSharedPref(context: Context, @StringRes key: Int, value: Boolean) =
            prefs(context).edit().putBoolean(context.getString(key), value).apply()
    }
}
