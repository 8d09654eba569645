package unnamed;

public final class ModifierLambda implements SuspendFunction2 {

   public final LayoutBounds $modifier;
   public final int $$changed;
   public final byte kind;

   public ModifierLambda(LayoutBounds modifier, int changed, int unusedFlags, int kind) {
      super();
      this.$modifier = modifier;
      this.$$changed = changed;
      this.kind = (byte) kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      ((Integer) second).getClass();
      int flags = ComposeInts.updateChangedFlags(1);
      ModifierHelper.apply(this.$modifier, this.$$changed, composer, flags, kind);
      return Unit.INSTANCE;
   }
}
