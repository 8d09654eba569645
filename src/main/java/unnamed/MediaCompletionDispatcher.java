package unnamed;

import android.media.MediaPlayer;

public final class MediaCompletionDispatcher implements MediaPlayer.OnCompletionListener {

    public final byte type;

    public final Object target;

    public MediaCompletionDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                com.vungle.ads.internal.ui.view.d.b((com.vungle.ads.internal.ui.view.d) obj, mediaPlayer);
                return;
            default:
                com.chartboost.sdk.impl.e1.a((com.chartboost.sdk.impl.e1) obj, mediaPlayer);
                return;
        }
    }
}
