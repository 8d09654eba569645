/*
 * Passes a player session's log session id to an AudioTrack, but skips the call when the id equals
 * the value from ByteTypedHelper.noneSessionId.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioTrackUtil {
    public static void applyLogSessionId(AudioTrack track, PlayerSession sessionId) {
        LogSessionHolder logWrapper = sessionId.logSessionHolder;
        logWrapper.getClass();
        LogSessionId s = logWrapper.logSessionId;

        if (!s.equals(ByteTypedHelper.noneSessionId())) {
            track.setLogSessionId(s);
        }
    }
}
