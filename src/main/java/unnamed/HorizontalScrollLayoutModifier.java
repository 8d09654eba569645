package unnamed;

public final class HorizontalScrollLayoutModifier implements SizedMeasurePolicy {
    public final int cursorOffset;
    public final ScrollPositionState scrollerPosition;
    public final Callback2 textLayoutResultProvider;
    public final TextTransformResult transformedText;

    public HorizontalScrollLayoutModifier(ScrollPositionState scrollPositionState, int i, TextTransformResult textTransformResult, Callback2 callback2) {
        this.scrollerPosition = scrollPositionState;
        this.cursorOffset = i;
        this.transformedText = textTransformResult;
        this.textLayoutResultProvider = callback2;
    }

    @Override // unnamed.SizedMeasurePolicy
    public LayoutResult measure(Resolver scope, MeasurableChild measurable, long j) {
        // Lift the max width when the child's intrinsic width does not fit.
        long childConstraints = j;
        if (measurable.maxIntrinsicWidth(ConstraintValues.maxHeight(j)) >= ConstraintValues.maxWidth(j)) {
            childConstraints = ConstraintValues.copy(j, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        PlacedLayout placeable = measurable.measure(childConstraints);
        int width = Math.min(placeable.width, ConstraintValues.maxWidth(j));
        int height = placeable.height;
        ScrollPlacement placement = new ScrollPlacement(this, scope, placeable, width);
        return scope.resolve(width, height, EmptyLines.MAP, placement);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HorizontalScrollLayoutModifier) && this.scrollerPosition == ((HorizontalScrollLayoutModifier) obj).scrollerPosition && this.cursorOffset == ((HorizontalScrollLayoutModifier) obj).cursorOffset && this.transformedText.equals(((HorizontalScrollLayoutModifier) obj).transformedText) && CommonFunctions.areEqual(this.textLayoutResultProvider, ((HorizontalScrollLayoutModifier) obj).textLayoutResultProvider);
        }
        return true;
    }

    public int hashCode() {
        int hash = ObjectHelpers.hashInt(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31);
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + hash) * 31);
    }

    public String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}
