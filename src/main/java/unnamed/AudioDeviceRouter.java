package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

public abstract class AudioDeviceRouter {
    public static void setPreferredDevice(AudioOutput audioOutput, @Nullable Object obj) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
        DefaultAudioOutput output = (DefaultAudioOutput) audioOutput;
        AudioDeviceHolder audioDeviceHolder = null;
        if (audioDeviceInfo != null) {
            output.getClass();
            audioDeviceHolder = new AudioDeviceHolder(audioDeviceInfo);
        }
        output.preferredDevice = audioDeviceHolder;
        AudioTrack audioTrack = output.audioTrack;
        if (audioTrack != null) {
            AudioTrackRouting.setPreferredDevice(audioTrack, audioDeviceHolder);
        }
    }
}
