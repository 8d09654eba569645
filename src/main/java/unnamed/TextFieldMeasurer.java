package unnamed;

public final class TextFieldMeasurer implements Transform2 {
   public final float alignmentBias;
   public final Placeable container;
   public final Placeable endIcon;
   public final int height;
   public final Ref labelContainer;
   public final TextFieldMeasureState measureState;
   public final Placeable prefix;
   public final Placeable startIcon;
   public final Placeable suffix;
   public final Placeable supportingText;
   public final Placeable textField;
   public final Placeable trailingIcon;
   public final Resolver density;
   public final int width;

   public TextFieldMeasurer(TextFieldMeasureState measureState, int width, int height, Placeable startIcon, Placeable endIcon, Placeable prefix, Placeable suffix, Placeable textField, Ref labelContainer, Placeable supportingText, Placeable container, Placeable trailingIcon, Resolver density, float alignmentBias) {
      super();
      this.measureState = measureState;
      this.width = width;
      this.height = height;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.textField = textField;
      this.labelContainer = labelContainer;
      this.supportingText = supportingText;
      this.container = container;
      this.trailingIcon = trailingIcon;
      this.density = density;
      this.alignmentBias = alignmentBias;
   }

   @Override
   public final Object invoke(Object o) {
      PlacementScope scope = (PlacementScope) o;
      Placeable label = (Placeable) this.labelContainer.value;
      Resolver density = this.density;
      float densityScale = density.getDensity();
      LayoutDirection layoutDirection = density.getLayoutDirection();
      TextFieldMeasureState measureState = this.measureState;
      float labelPadding = density.toPx(measureState.labelPadding);
      AttachedState attachedState = measureState.attachedState;
      TextLayout padding = measureState.layout;
      PlacementScope.place(scope, this.container, 0, 0);
      Placeable trailingIcon = this.trailingIcon;
      int trailingIconHeight = trailingIcon != null ? trailingIcon.height : 0;
      int availableHeight = this.width - trailingIconHeight;
      int topPadding = ComposeUtils2.round(padding.height * densityScale);
      Placeable startIcon = this.startIcon;
      if (startIcon != null) {
         PlacementScope.placeRelative(scope, startIcon, 0, Math.round((availableHeight - startIcon.height) / 2.0F * 1.0F));
      }

      int totalWidth = this.height;
      Placeable endIcon = this.endIcon;
      if (label != null) {
         int baseLabelPosition = -(label.height / 2);
         float alignmentBias = this.alignmentBias;
         int labelPosition = MathUtils.lerpInt(alignmentBias, topPadding, baseLabelPosition);
         float lastStartPadding = LayoutOps.startSpace(padding, layoutDirection) * densityScale;
         float lastEndPadding = LayoutOps.endSpace(padding, layoutDirection) * densityScale;
         float start;
         if (startIcon == null) {
            start = lastStartPadding;
         } else {
            float extra = lastStartPadding - labelPadding;
            start = startIcon.width + (extra < 0.0F ? 0.0F : extra);
         }
         float end;
         if (endIcon == null) {
            end = lastEndPadding;
         } else {
            float extra = lastEndPadding - labelPadding;
            end = endIcon.width + (extra < 0.0F ? 0.0F : extra);
         }
         LayoutDirection ltr = LayoutDirection.Ltr;
         float horizontalOffsetStart = layoutDirection == ltr ? lastStartPadding : lastEndPadding;
         float horizontalOffsetEnd = layoutDirection == ltr ? start : end;
         int labelWidth = label.width;
         float top = Math.round((1.0F + (layoutDirection == ltr ? -1.0F : -1.0F * -1.0F))
                 * ((totalWidth - ComposeUtils2.round(start + end) - labelWidth) / 2.0F)) + horizontalOffsetEnd;
         StateChecks.ensureAttached(attachedState);
         int labelWidth1 = label.width;
         PlacementScope.place(scope, label,
                 ComposeUtils2.round(MathUtils.lerp(top,
                 Math.round((1.0F + (layoutDirection != ltr ? -1.0F * -1.0F : -1.0F))
                 * ((totalWidth - ComposeUtils2.round(lastStartPadding + lastEndPadding) - labelWidth1) / 2.0F)) + horizontalOffsetStart, alignmentBias)), labelPosition);
      }

      Placeable prefix = this.prefix;
      if (prefix != null) {
         PlacementScope.placeRelative(scope, prefix, startIcon != null ? startIcon.width : 0, TextFieldMeasureState.centerY(0, measureState, availableHeight, topPadding, label, prefix));
      }

      int textStart = (startIcon != null ? startIcon.width : 0) + (prefix != null ? prefix.width : 0);
      Placeable textField = this.textField;
      PlacementScope.placeRelative(scope, textField, textStart, TextFieldMeasureState.centerY(0, measureState, availableHeight, topPadding, label, textField));
      Placeable supportingText = this.supportingText;
      if (supportingText != null) {
         PlacementScope.placeRelative(scope, supportingText, textStart, TextFieldMeasureState.centerY(0, measureState, availableHeight, topPadding, label, supportingText));
      }

      Placeable suffix = this.suffix;
      if (suffix != null) {
         PlacementScope.placeRelative(scope, suffix, totalWidth - (endIcon != null ? endIcon.width : 0) - suffix.width, TextFieldMeasureState.centerY(0, measureState, availableHeight, topPadding, label, suffix));
      }

      if (endIcon != null) {
         PlacementScope.placeRelative(scope, endIcon, totalWidth - endIcon.width, Math.round((availableHeight - endIcon.height) / 2.0F * 1.0F));
      }

      if (trailingIcon != null) {
         PlacementScope.placeRelative(scope, trailingIcon, 0, availableHeight);
      }

      return UnitValue.INSTANCE;
   }
}
