/*
 * Turns a millisecond position into the clock text shown for video times.
 */
package obdeno.commonvideoeditor.video

import java.util.Locale

class MediaPlayerUtil {
    companion object {
        /**
         * Formats a position as "m:ss", or "h:mm:ss" from an hour on, with ".SSS" milliseconds
         * when showMs is set: 83250 ms gives "1:23", or "1:23.250".
         */
        fun milliSecondsToTimer(milliseconds: Long, showMs: Boolean = false): String {
            val hours = milliseconds / 3_600_000
            // For 3_665_000 ms: hours is 1, minutes is 65_000 / 60_000 = 1 and seconds is 5_000 /
            // 1000 = 5, giving "1:01:05"; leftover milliseconds are dropped unless showMs is set.
            val minutes = milliseconds % 3_600_000 / 60_000
            val seconds = milliseconds % 60_000 / 1000
            val timer = if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            else String.format(Locale.US, "%d:%02d", minutes, seconds)
            return if (showMs) String.format(Locale.US, "%s.%03d", timer, milliseconds % 1000) else timer
        }
    }
}
