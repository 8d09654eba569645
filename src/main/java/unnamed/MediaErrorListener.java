package unnamed;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   public final byte rule;
   public final Object target;

   public MediaErrorListener(Object target, byte rule) {
      this.rule = rule;
      this.target = target;
   }

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      byte rule = this.rule;
      Object target = this.target;
      switch (rule) {
         case 0:
            return com.vungle.ads.internal.ui.view.d.b((com.vungle.ads.internal.ui.view.d) target, player, what, extra);
         default:
            return com.chartboost.sdk.impl.e1.b((com.chartboost.sdk.impl.e1) target, player, what, extra);
      }
   }
}
