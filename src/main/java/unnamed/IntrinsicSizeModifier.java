package unnamed;

public final class IntrinsicSizeModifier extends BaseIntrinsicModifier {
    public IntrinsicMode sizeMode;
    public boolean enforceHeight;

    @Override
    public final int intrinsicWidth(MeasureContext measureContext, Measurable measurable, int i) {
        if (this.sizeMode == IntrinsicMode.Min) {
            return measurable.minIntrinsicHeight(i);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final long measureHeight(Measurable measurable, long j) {
        int iW;
        if (this.sizeMode == IntrinsicMode.Min) {
            iW = measurable.minIntrinsicHeight(Constraints.maxWidth(j));
        } else {
            iW = measurable.maxIntrinsicHeight(Constraints.maxWidth(j));
        }
        if (iW < 0) {
            iW = 0;
        }
        if (iW < 0) {
            ErrorHelper.illegalArgument("height must be >= 0");
        }
        return ConstraintsFactory.create(0, Integer.MAX_VALUE, iW, iW);
    }

    @Override
    public final boolean getEnforceHeight() {
        return this.enforceHeight;
    }

    @Override
    public final int intrinsicHeight(MeasureContext measureContext, Measurable measurable, int i) {
        if (this.sizeMode == IntrinsicMode.Min) {
            return measurable.minIntrinsicHeight(i);
        }
        return measurable.maxIntrinsicHeight(i);
    }
}
