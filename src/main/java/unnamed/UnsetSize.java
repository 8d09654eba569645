package unnamed;

public final class UnsetSize implements SizeSpec {
   public static final UnsetSize INSTANCE = new UnsetSize();

   @Override
   public final float getAspectRatio() {
      return Float.NaN;
   }

   @Override
   public final long getPackedSize() {
      int sentinel = ColorHelper.SENTINEL;
      return ColorHelper.UNSPECIFIED;
   }

   @Override
   public final AlignmentSpec getAlignment() {
      return null;
   }
}
