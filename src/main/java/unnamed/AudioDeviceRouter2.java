/*
 * Sets the AudioTrack's preferred output to the device in the holder; a null holder passes null,
 * which clears the track's preference.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

public abstract class AudioDeviceRouter2 {
    public static void setPreferredOutputDevice(AudioTrack audioTrack, @Nullable AudioDeviceHolder audioDeviceHolder) {
        AudioDeviceInfo audioDeviceInfo = audioDeviceHolder == null ? null : audioDeviceHolder.deviceInfo;
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
