package unnamed;

public final class PaintSettingsContent implements Function2 {
   public final float textSize;
   public final int color;
   public final int weight;
   public final float lineHeight;
   public final boolean bold;
   public final short style;

   public PaintSettingsContent(int color, int weight, float textSize, float lineHeight, int style, boolean bold) {
      this.textSize = textSize;
      this.color = color;
      this.weight = weight;
      this.lineHeight = lineHeight;
      this.bold = bold;
      this.style = (short) style;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int flags = UpdateChangedFlags.updateChangedFlags(this.style | 1);
      FlowUtilsKt.paintSettingsContent(this.textSize, this.color, this.weight, this.lineHeight, this.bold, composer, flags);
      return Unit.INSTANCE;
   }
}
