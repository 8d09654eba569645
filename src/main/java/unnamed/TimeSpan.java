package unnamed;

public final class TimeSpan {
   public static final TimeSpan INFINITE = new TimeSpan(((long)4611686018427387903L), true);

   public final long unitRemainder;
   public final long scaledValue;
   public final boolean infinite;

   public TimeSpan(long value, boolean infinite) {
      super();
      this.infinite = infinite;
      this.scaledValue = value / (((long)10));
      this.unitRemainder = value % (((long)10));
   }

   public static final boolean getInfinite(TimeSpan y) {
      return y.infinite;
   }

   public static final long getUnitRemainder(TimeSpan y) {
      return y.unitRemainder;
   }

   public static final long getScaledValue(TimeSpan y) {
      return y.scaledValue;
   }
}
