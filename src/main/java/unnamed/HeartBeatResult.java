package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
   public final String userAgent;
   public final ArrayList usedDates;

   public HeartBeatResult(String userAgent, ArrayList usedDates) {
      if (userAgent != null) {
         this.userAgent = userAgent;
         this.usedDates = usedDates;
      } else {
         ThrowHelper.throwNullPointer("Null userAgent");
         throw null;
      }
   }

   public static HeartBeatResult create(String userAgent, ArrayList usedDates) {
      return new HeartBeatResult(userAgent, usedDates);
   }

   public final List getUsedDates() {
      return this.usedDates;
   }

   public final String getUserAgent() {
      return this.userAgent;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof HeartBeatResult) {
            HeartBeatResult result = (HeartBeatResult)other;
            if (this.userAgent.equals(result.userAgent) && this.usedDates.equals(result.usedDates)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
   }

   @Override
   public final String toString() {
      return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
   }
}
