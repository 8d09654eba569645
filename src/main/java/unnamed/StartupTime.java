package unnamed;

public final class StartupTime {
   public final long epochMillis;
   public final long elapsedRealtime;
   public final long uptimeMillis;

   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof StartupTime) {
         StartupTime that = (StartupTime) other;
         if (this.epochMillis == that.epochMillis && this.elapsedRealtime == that.elapsedRealtime && this.uptimeMillis == that.uptimeMillis) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      long epochMillis = this.epochMillis;
      long elapsedRealtime = this.elapsedRealtime;
      long uptimeMillis = this.uptimeMillis;
      return (int) (uptimeMillis >>> 32 ^ uptimeMillis) ^ (((int) (epochMillis ^ epochMillis >>> 32) ^ 0xf4243) * 1000003 ^ (int) (elapsedRealtime ^ elapsedRealtime >>> 32)) * 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime).append(", uptimeMillis=");
      return IndentUtils.appendAndBuild(this.uptimeMillis, "}", builder);
   }
}
