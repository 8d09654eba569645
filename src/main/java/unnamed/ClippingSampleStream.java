/*
 * Wraps a sample stream so that reads stop at the clip period's end, and gapless delay and padding
 * are kept only where the clip reaches the media's edges. Each read first checks period.f(), then
 * a sticky end-of-stream flag, and only then delegates, rewriting a format result or an
 * over-the-end buffer result. isReady and skipData also report nothing while period.f() is true.
 */
package unnamed;

import androidx.media3.common.Format;

public final class ClippingSampleStream implements z46 {
   public boolean sentEos;
   public final jr0 period;
   public final z46 stream;

   public ClippingSampleStream(jr0 period, z46 stream) {
      this.period = period;
      this.stream = stream;
   }

   @Override
   public final int f(eh8 formatHolder, qi1 buffer, int readFlags) {
      jr0 period = this.period;
      // Results follow media3's codes: -3 nothing read, -4 buffer read, -5 format read.
      if (period.f()) {
         return -3;
      } else if (this.sentEos) {
         // Flag 4 marks end of stream, so once sentEos is set every later read repeats it without
         // reading the wrapped stream.
         buffer.c = 4;
         return -4;
      } else {
         long bufferedPositionUs = period.getBufferedPositionUs();
         int result = this.stream.f(formatHolder, buffer, readFlags);
         if (result == -5) {
            Format format = (Format) formatHolder.d;
            int padding = format.E;
            int delay = format.D;
            if (delay == 0 && padding == 0) {
               return -5;
            }

            // drop gapless metadata when the clip does not start or end with the media
            int clippedDelay = period.f != 0L ? 0 : delay;
            int clippedPadding = period.g != Long.MIN_VALUE ? 0 : padding;
            mv2 builder = format.a();
            builder.C = clippedDelay;
            builder.D = clippedPadding;
            formatHolder.d = new Format(builder);
            return -5;
         } else {
            long endUs = period.g;
            // With an end bound set, end of stream is forced when a read buffer's time h reaches
            // it, or when nothing was read, the buffered position is Long.MIN_VALUE and buffer.g
            // is false.
            if (endUs != Long.MIN_VALUE && (result == -4 && buffer.h >= endUs || result == -3 && bufferedPositionUs == Long.MIN_VALUE && !buffer.g)) {
               buffer.g();
               buffer.c = 4;
               this.sentEos = true;
               return -4;
            }

            return result;
         }
      }
   }

   @Override
   public final boolean isReady() {
      return !this.period.f() && this.stream.isReady();
   }

   @Override
   public final void maybeThrowError() {
      this.stream.maybeThrowError();
   }

   @Override
   public final int skipData(long positionUs) {
      return this.period.f() ? -3 : this.stream.skipData(positionUs);
   }
}
