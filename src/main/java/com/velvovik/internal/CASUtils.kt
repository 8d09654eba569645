/*
 * Collects stateless helpers used across the SDK: logging, reflective class lookup, JSON reading,
 * converting ad sizes to pixel layout params, detaching views, comparing dotted versions, hiding
 * system bars, draining queued event runnables, and picking one bid out of an OpenRTB-shaped
 * response. Helpers that touch views or JSON wrap their work in SdkServices.catchError. Because
 * the object holds no fields, the methods can be called in any order.
 */
package com.velvovik.internal

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.DebugUnit
import com.velvovik.mediation.debug
import com.velvovik.mediation.api.MediationAdFactory
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.sdk.base.CASEvent
import com.cleversolutions.ads.AdSize
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiMarker
import unnamed.DecorViewController
import unnamed.NewWindowManagerAPI30
import unnamed.NewWindowManagerAPI35
import unnamed.WindowManagerAPI26
import unnamed.WindowManagerBase

object CASUtils {

    /**
     * Only reorders the arguments for debug, which takes the level last.
     */
    @ApiMarker
    fun print(unit: DebugUnit, level: Int, message: String) {
        debug(unit, message, level)
    }

    /**
     * Logs nothing unless dev logs are on and the message is non-empty. Otherwise it splits the
     * message into 3000-character chunks, each prefixed with requestStr, so a 7000-character
     * message gives three lines of 3000, 3000 and 1000.
     */
    fun logLongMessage(unit: DebugUnit, requestStr: String, message: String) {
        if (MediationAdFactory.isDevLogsEnabled && message.isNotEmpty()) {
            message.chunkedSequence(3000).forEach { partData ->
                debug(unit, "$requestStr: $partData", Log.VERBOSE)
            }
        }
    }

    /**
     * Catches Throwable, so linkage errors as well as a missing class give null instead of
     * propagating.
     */
    fun loadClassOrNull(name: String) = try {
        Class.forName(name)
    } catch (e: Throwable) {
        null
    }

    /**
     * Gives null when the field is absent or is not a JSONArray. The return inside catchError is
     * non-local, so if the block does not return, execution reaches the final null.
     */
    fun optStringArray(json: JSONObject, name: String): Array<String>? {
        val jsonArray = json.opt(name) as? JSONArray
        if (jsonArray != null) {
            SdkServices.instance.catchError("Opt Array failed for name $name") {
                val length = jsonArray.length()
                return Array(length) { index ->
                    jsonArray.getString(index)
                }
            }
        }
        return null
    }

    /**
     * The empty check comes first because last() throws on an empty string. "Banner" becomes "6r".
     */
    fun makeLengthKey(key: String): String {
        if (key.isEmpty()) return ""
        return key.length.toString() + key.last().lowercaseChar()
    }

    fun createLayoutParams(size: AdSize, context: Context): ViewGroup.LayoutParams {
        val dm = context.resources.displayMetrics
        // Heights of 250 or more are replaced by the medium-rectangle height, while the width is
        // kept as given.
        val height = if (size.height < 250) size.height else AdSize.MEDIUM_RECTANGLE.height

        // Converts dp to pixels, rounding by adding 0.5 before truncating: 320x50 at density 2.625
        // gives 840.5 → 840 and 131.75 → 131.
        return ViewGroup.LayoutParams(
            ((size.width * dm.density) + 0.5f).toInt(),
            ((height * dm.density) + 0.5f).toInt()
        )
    }

    fun createSizedLayoutParams(size: AdSize, context: Context, format: Int): ViewGroup.LayoutParams {
        val dm = context.resources.displayMetrics
        // Formats 0, 1 and 2 ignore the passed size and use a fixed standard size. Any other
        // format uses the size as given, with no height cap, unlike createLayoutParams.
        val baseSize = when (format) {
            0 -> AdSize.BANNER
            1 -> AdSize.LEADERBOARD
            2 -> AdSize.MEDIUM_RECTANGLE
            else -> size
        }

        return ViewGroup.LayoutParams(
            ((baseSize.width * dm.density) + 0.5f).toInt(),
            ((baseSize.height * dm.density) + 0.5f).toInt()
        )
    }

    fun removeFromParent(view: View) {
        // Does nothing when the view has no parent or its parent is not a ViewGroup.
        SdkServices.instance.catchError ("Remove View from parent failed") {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Compares segment by segment as integers, so "2.10" vs "2.9" is true (10 > 9), unlike a plain
     * string comparison.
     */
    fun isVersionAtLeast(currentVersion: String?, compareTo: String?): Boolean {
        // 1. Handle equal and null cases
        if (currentVersion == compareTo) return true
        // A null or empty version on either side counts as satisfying the check.
        if (currentVersion.isNullOrEmpty() || compareTo.isNullOrEmpty()) return true
        if (currentVersion == compareTo) return true

        // 2. Split and compare segments
        val s1 = currentVersion.split(".")
        val s2 = compareTo.split(".")
        val maxLength = maxOf(s1.size, s2.size)

        for (i in 0 until maxLength) {
            // Defaulting to 0 if the segment is missing (e.g., "2.0" vs "2.0.0"); only a segment's
            // leading digits count, so "0-beta" reads as 0
            val v1 = s1.getOrNull(i)?.takeWhile(Char::isDigit)?.toIntOrNull() ?: 0
            val v2 = s2.getOrNull(i)?.takeWhile(Char::isDigit)?.toIntOrNull() ?: 0

            if (v1 > v2) return true   // Current version is newer/higher
            if (v1 < v2) return false  // Current version is older/lower
        }

        // 3. If all segments are equal (e.g., "2.0.0" vs "2.0"), they match
        return true
    }

    fun hideSystemBars(window: Window?) {
        SdkServices.instance.catchError("Hide System bars failed") {
            val decorView = window!!.decorView
            val controller = DecorViewController(decorView)
            // Levels are checked from newest down, so the highest implementation the device
            // supports wins.
            val windowManager = when {
                Build.VERSION.SDK_INT >= 35 -> NewWindowManagerAPI35(window, controller)
                Build.VERSION.SDK_INT >= 30 -> NewWindowManagerAPI30(window, controller)
                Build.VERSION.SDK_INT >= 26 -> WindowManagerAPI26(window, controller)
                else -> WindowManagerBase(window, controller)
            }

            // Hide the system bars
            windowManager.let {
                it.hide()
                it.hideBars(519)
            }
        }
    }

    /**
     * The root is read and the event cleared before any runnable runs. next is read before each
     * run, and a throwing runnable is logged without stopping the rest.
     */
    fun runEventQueue(event: CASEvent) {
        var node = event.root
        event.clear()
        while (node != null) {
            val next = node.next
            try {
                (node.value as Runnable).run()
            } catch (e: Throwable) {
                Log.e("", "From event", e)
            }
            node = next
        }
    }

    /**
     * Empty data or a missing seatbid gives null, and empty bids are skipped. In each bid array, a
     * bid is taken if it is the array's only entry or its impid matches, and the first such bid
     * wins. With bids impid "a" and "b" and impressionId "b", the second is returned. Non-object
     * entries throw JSONException.
     */
    @Throws(JSONException::class)
    fun parseBidResponse(data: JSONObject, impressionId: String): BidResponse? {
        if (data.length() == 0) return null
        val seatbid = data.optJSONArray("seatbid") ?: return null
        for (i in 0 until seatbid.length()) {
            val set = seatbid.getJSONObject(i)
            val array = set.optJSONArray("") ?: continue
            for (j in 0 until array.length()) {
                val bid = array.getJSONObject(j)
                if (bid.length() == 0) continue
                if (array.length() == 1 || bid.optString("impid") == impressionId) {
                    return BidResponse(
                        bid,
                        Objects.requireNonNull(set.optString("seat")),
                        Objects.requireNonNull(data.optString("bidid")),
                        Objects.requireNonNull(data.optString("cur", "")),
                        bid.optDouble("price", 0.0),
                        Objects.requireNonNull(bid.optString(""))
                    )
                }
            }
        }
        return null
    }
}
