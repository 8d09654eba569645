package unnamed;

public final class ComposeInvokeWrapper implements SuspendFunction2 {
   public final ComposeElement composer;
   public final String text;
   public final boolean includeFontPadding;
   public final Callback2 icon;
   public final byte variant;
   public final short changed;
   public final byte defaults;

   public ComposeInvokeWrapper(ComposeElement composer, String text, boolean includeFontPadding, Callback2 icon, int variant, int changed, int defaults) {
      this.composer = composer;
      this.text = text;
      this.includeFontPadding = includeFontPadding;
      this.icon = icon;
      this.variant = (byte)variant;
      this.changed = (short)changed;
      this.defaults = (byte)defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer currentComposer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int updatedChanged = ComposeUtils3.mixBits(this.changed | 1);
      ComposeUiUtils.IconWithLabel(this.composer, this.text, this.includeFontPadding, this.icon, this.variant, currentComposer, updatedChanged, this.defaults);
      return Unit.INSTANCE;
   }
}
