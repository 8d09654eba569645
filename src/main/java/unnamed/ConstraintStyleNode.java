package unnamed;

public final class ConstraintStyleNode extends ModifierNode implements LocalConsumerNode, LayoutModifierNode, ObserverNode {
   public TextStyleBuilder styleSource;
   public TextStyleBuilder resolvedStyle;
   public boolean dirty;
   public ValueState animationJob;
   public byte minConstraint;
   public int minSize;
   public int maxConstraint;
   public int maxSize;

   @Override
   public final void onStyleAttach() {
      FontResolver fontResolver = (FontResolver)Dispatch.currentValueOf(this, LocalKeys.fontResolver);
      this.resolvedStyle = StyleDefaults.withDefaults(this.styleSource, SlotMath.requireLayoutNode(this).layoutDirection);
      FontFamilies fontFamily = this.getResolvedStyle().spanStyle.fontFamily;
      FontWeight weight = this.getResolvedStyle().spanStyle.fontWeight;
      FontWeight resolvedWeight;
      if (weight != null) {
         resolvedWeight = weight;
      } else {
         resolvedWeight = FontWeight.normal;
      }

      FontStyle style = this.getResolvedStyle().spanStyle.fontStyle;
      int styleValue;
      if (style != null) {
         styleValue = style.value;
      } else {
         styleValue = 0;
      }

      FontSynthesis synthesis = this.getResolvedStyle().spanStyle.fontSynthesis;
      int synthesisValue;
      if (synthesis != null) {
         synthesisValue = synthesis.value;
      } else {
         synthesisValue = 65535;
      }

      this.animationJob = ((FontResolverImpl)fontResolver).resolve(fontFamily, resolvedWeight, styleValue, synthesisValue);
      ComposeUtils.observeSnapshotChanges(this, new StyleNodeAction(this, (byte)0));
      this.dirty = true;
   }

   @Override
   public final void onStyleDetach() {
      this.resolvedStyle = null;
      this.animationJob = null;
      this.dirty = false;
   }

   public final void measureStyle(Resolver scope, TextStyleBuilder style, FontResolver fontResolver) {
      LineMetrics lines = ParagraphLayouts.layoutLines(style, scope, fontResolver, 3, true).lines;
      float first = lines.valueAt(0);
      float second = lines.valueAt(1);
      float third = lines.valueAt(2);
      this.minSize = LineHeights.forLineCount(first, second, third, this.minConstraint, 1);
      this.maxSize = LineHeights.forLineCount(first, second, third, this.maxConstraint, Integer.MAX_VALUE);
   }

   public final void ensureMeasured(IntrinsicScope scope) {
      if (this.dirty) {
         this.measureStyle(scope, this.getResolvedStyle(), (FontResolver)Dispatch.currentValueOf(this, LocalKeys.fontResolver));
         this.dirty = false;
      }

      // a negative minimum becomes 0, a maximum of -1 means unbounded
      int currentMin = this.minSize;
      this.minSize = currentMin >= 0 ? currentMin : 0;
      int currentMax = this.maxSize;
      this.maxSize = currentMax == -1 ? Integer.MAX_VALUE : currentMax;
   }

   public final TextStyleBuilder getResolvedStyle() {
      TextStyleBuilder style = this.resolvedStyle;
      if (style == null) {
         throw IndentUtils.illegalState("Resolved style is not set.");
      } else {
         return style;
      }
   }

   @Override
   public final void onStyleChanged() {
      this.resolvedStyle = StyleDefaults.withDefaults(this.styleSource, SlotMath.requireLayoutNode(this).layoutDirection);
      this.dirty = true;
      Dispatch.invalidateMeasurement(this);
   }

   @Override
   public final boolean isSelfSized() {
      return false;
   }

   @Override
   public final MeasureResult measure(Resolver scope, Measurable measurable, long constraints) {
      if (this.dirty) {
         this.measureStyle(scope, this.getResolvedStyle(), (FontResolver)Dispatch.currentValueOf(this, LocalKeys.fontResolver));
         this.dirty = false;
      }

      int minHeight = this.minSize;
      int lowerBound;
      if (minHeight != -1) {
         lowerBound = MathUtil.coerceIn(minHeight, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
      } else {
         lowerBound = Constraints.minHeight(constraints);
      }

      int maxHeight = this.maxSize;
      int upperBound;
      if (maxHeight != -1) {
         upperBound = MathUtil.coerceIn(maxHeight, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
      } else {
         upperBound = Constraints.maxHeight(constraints);
      }

      Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, 0, lowerBound, upperBound, 3));
      int width = placeable.width;
      int height = placeable.height;
      PlaceAction placeAction = new PlaceAction(placeable, (byte)2);
      return scope.layout(width, height, EmptyMaps.empty, placeAction);
   }

   @Override
   public final void invalidateLayout() {
      if (this.animationJob != null) {
         ComposeUtils.observeSnapshotChanges(this, new StyleNodeAction(this, (byte)1));
      }

      this.dirty = true;
      Dispatch.invalidateMeasurement(this);
   }

   @Override
   public final void invalidate() {
      this.dirty = true;
      Dispatch.invalidateMeasurement(this);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
      this.ensureMeasured(scope);
      int lower = this.minSize;
      int upper = this.maxSize;
      if (lower == upper) {
         return upper;
      } else {
         int height = measurable.minIntrinsicHeight(width);
         int minBound = this.minSize;
         int maxBound = this.maxSize;
         if (height < minBound) {
            height = minBound;
         }

         if (height > maxBound) {
            return maxBound;
         }

         return height;
      }
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
      this.ensureMeasured(scope);
      int lower = this.minSize;
      if (lower == this.maxSize) {
         return measurable.minIntrinsicWidth(lower);
      } else {
         int size = height;
         int minBound = this.minSize;
         int maxBound = this.maxSize;
         if (size < minBound) {
            size = minBound;
         }

         if (size > maxBound) {
            size = maxBound;
         }

         return measurable.minIntrinsicWidth(size);
      }
   }
}
