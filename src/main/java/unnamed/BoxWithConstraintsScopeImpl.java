/*
 * Scope handed to box-with-constraints content: it pairs a density with packed constraints, turns
 * bounded maximum sizes into dp, and builds alignment modifiers. equals and hashCode use both the
 * density and the constraints, so two scopes are equal only when both parts match.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl implements ComposerScope {
    public final DensityScope density;
    public final long constraints;

    public BoxWithConstraintsScopeImpl(MeasureScope density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    /**
     * Returns the caller's modifier with an AlignModifier for the given alignment chained after
     * it, passing false where matchParentSize passes true.
     */
    public final LayoutBounds measureWith(LayoutBounds modifier, Alignment alignment) {
        return modifier.then(new AlignModifier(alignment, false));
    }

    @Override // unnamed.ComposerScope
    public final LayoutBounds matchParentSize() {
        // Always centres and passes true as the AlignModifier flag, and it ignores any caller
        // alignment.
        return new AlignModifier(DensityConstants.CENTER, true);
    }

    /**
     * An unbounded width gives positive infinity, not a sentinel, so callers can compare against
     * it directly. A bounded width is converted from px to dp through the density.
     */
    public final float getMaxWidth() {
        long j = this.constraints;
        if (Constraints.hasBoundedWidth(j)) {
            return this.density.toDp(Constraints.getMaxWidth(j));
        }
        return Float.POSITIVE_INFINITY;
    }

    public final float getMaxHeight() {
        long j = this.constraints;
        // Works the same way as getMaxWidth, but checks and reads the height half of the packed
        // constraints.
        if (Constraints.hasBoundedHeight(j)) {
            return this.density.toDp(Constraints.getMaxHeight(j));
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The constraints are compared with Constraints.areEqual on the packed long, and the
            // density with a null-tolerant equality check.
            return (obj instanceof BoxWithConstraintsScopeImpl) && Extensions.areEqual(this.density, ((BoxWithConstraintsScopeImpl) obj).density) && Constraints.areEqual(this.constraints, ((BoxWithConstraintsScopeImpl) obj).constraints);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the density hash, multiplied by 31, with the hash of the packed constraints
        // long.
        return Long.hashCode(this.constraints) + (this.density.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String l = Constraints.format(this.constraints);
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + l + ")";
    }
}
