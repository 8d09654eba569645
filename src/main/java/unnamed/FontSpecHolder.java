package unnamed;

public abstract class FontSpecHolder {
   public static final ValueProviderFactory FONT_SPEC;

   public static final ValueProviderFactory fontSpec() {
      return FONT_SPEC;
   }

   static {
      FontSpecFactory factory = new FontSpecFactory((byte) 11);
      FONT_SPEC = new ValueProviderFactory(factory, (byte) 1);
   }
}
