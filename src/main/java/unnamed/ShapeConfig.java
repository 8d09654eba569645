package unnamed;

public interface ShapeConfig {
   default float getCornerRadius() {
      return 16.0F;
   }

   default long getDefaultSize() {
      return Coroutines2.sizeOf(48.0F, 48.0F);
   }

   default float getMaxSize() {
      return Float.MAX_VALUE;
   }

   long getMaxDelay();

   long getMinDelay();

   default float getScaleFactor() {
      return 2.0F;
   }

   float getSpeed();
}
