package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

   public byte[] firstBytes;

   public byte[] secondBytes;

   public int mode;

   public int[] firstSizes;

   public int[] secondSizes;

   public int sampleCount;

   public int firstBlockCount;

   public int secondBlockCount;

   public final MediaCodec.CryptoInfo cryptoInfo;

   public final Object pattern;

   public CryptoInfoHolder(byte variant) {
      switch (variant) {
         case 1:
            {
               MediaCodec.CryptoInfo info = this.cryptoInfo = new MediaCodec.CryptoInfo();
               this.pattern = Util.SDK_INT >= 24 ? new CryptoPatternHolder(info) : null;
               return;
            }
         default:
            {
               MediaCodec.CryptoInfo info = this.cryptoInfo = new MediaCodec.CryptoInfo();
               Recorder recorder;
               // patterns are only available from API 24
               if (ApiUtil.SDK_INT >= 24) {
                  recorder = new Recorder();
                  recorder.cryptoInfo = info;
                  recorder.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
               } else {
                  recorder = null;
               }
               this.pattern = recorder;
               return;
            }
      }
   }

}
