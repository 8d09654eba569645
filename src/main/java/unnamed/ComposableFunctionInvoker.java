/*
 * Holds the arguments for one StyledLabel call and replays that call when invoked with a composer
 * and a changed value, always returning the unit value.
 */
package unnamed;

public final class ComposableFunctionInvoker implements SuspendFunction2 {
   public final String name;
   public final byte mode;
   public final byte type;
   public final int count;
   public final Transform2 callback;
   public final LayoutBounds bounds;
   public final boolean enabled;
   public final int flags;
   public final byte level;

   /**
    * mode, type and level are narrowed to byte, so a value outside -128 to 127 wraps; for example,
    * 200 is stored as -56.
    */
   public ComposableFunctionInvoker(String name, int mode, int type, int count, Transform2 callback, LayoutBounds bounds, boolean enabled, int flags, int level) {
      this.name = name;
      this.mode = (byte)mode;
      this.type = (byte)type;
      this.count = count;
      this.callback = callback;
      this.bounds = bounds;
      this.enabled = enabled;
      this.flags = flags;
      this.level = (byte)level;
   }

   @Override
   public Object invoke(Object arg, Object changed) {
      // changed must be an Integer. The following cast and getClass() throw NullPointerException
      // on null and ClassCastException on any other type, and the number itself is never used.
      UiComposer composer = (UiComposer)arg;
      ((Integer)changed).getClass();
      LayoutBounds bounds = this.bounds;
      int flags = this.flags;
      // The stored flags, with bit 0 set, go through ComposeFlags.updateChanged before StyledLabel
      // receives them together with the composer.
      ResourceUtils.StyledLabel(this.name, this.mode, this.type, this.count, this.callback, bounds, this.enabled, composer, ComposeFlags.updateChanged(flags | 1), this.level);
      return UnitValue.INSTANCE;
   }
}
