package unnamed;

import android.media.MediaPlayer;

public interface MediaPlayerListener {

    void onPrepared(PlayerItem item, MediaPlayer player);
}
