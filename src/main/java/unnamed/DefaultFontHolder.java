package unnamed;

public abstract class DefaultFontHolder {
   public static final ValueProviderFactory DEFAULT_FONT;

   static {
      DefaultFontFactory factory = new DefaultFontFactory((byte) 10);
      DEFAULT_FONT = new ValueProviderFactory(factory, (byte) 1);
   }
}
