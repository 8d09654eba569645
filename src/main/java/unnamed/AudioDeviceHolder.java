/*
 * Holds one Android audio device description in an immutable field.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {
    public final AudioDeviceInfo deviceInfo;

    public AudioDeviceHolder(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
