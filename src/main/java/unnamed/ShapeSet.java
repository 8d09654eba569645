/*
 * Value object holding eight Dp shape sizes, all copied from ShapeTokens at construction, with
 * equality, hashing and a readable form over those sizes.
 */
package unnamed;

public final class ShapeSet {
    public final Dp extraExtraLarge;
    public final Dp extraLarge;
    public final Dp extraSmall;
    public final Dp extralargeIncreased;
    public final Dp large;
    public final Dp largeIncreased;
    public final Dp medium;
    public final Dp small;

    /**
     * Takes no arguments, so every instance holds the same tokens and any two instances compare
     * equal.
     */
    public ShapeSet() {
        this.extraSmall = ShapeTokens.extraSmall;
        this.small = ShapeTokens.small;
        this.medium = ShapeTokens.medium;
        this.large = ShapeTokens.large;
        this.extraLarge = ShapeTokens.extraLarge;
        this.largeIncreased = ShapeTokens.largeIncreased;
        this.extralargeIncreased = ShapeTokens.extraLargeIncreased;
        this.extraExtraLarge = ShapeTokens.extraExtraLarge;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeSet)) {
            return false;
        }
        ShapeSet shapeSet = (ShapeSet) other;
        // Compares field by field with Intrinsics.areEqual, which also treats two nulls as equal.
        if (Intrinsics.areEqual(this.extraSmall, shapeSet.extraSmall) && Intrinsics.areEqual(this.small, shapeSet.small) && Intrinsics.areEqual(this.medium, shapeSet.medium) && Intrinsics.areEqual(this.large, shapeSet.large) && Intrinsics.areEqual(this.extraLarge, shapeSet.extraLarge) && Intrinsics.areEqual(this.largeIncreased, shapeSet.largeIncreased) && Intrinsics.areEqual(this.extralargeIncreased, shapeSet.extralargeIncreased) && Intrinsics.areEqual(this.extraExtraLarge, shapeSet.extraExtraLarge)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals, as h = (h + next) * 31. If the first two
     * hashes are a and b, the second step gives (b + 31a) * 31. Every field must be non-null here.
     */
    public int hashCode() {
        int i = this.extraSmall.hashCode() * 31;
        int i1 = (this.small.hashCode() + i) * 31;
        int i2 = (this.medium.hashCode() + i1) * 31;
        int i3 = (this.large.hashCode() + i2) * 31;
        int i4 = (this.extraLarge.hashCode() + i3) * 31;
        int i5 = (this.largeIncreased.hashCode() + i4) * 31;
        int i6 = (this.extralargeIncreased.hashCode() + i5) * 31;
        return this.extraExtraLarge.hashCode() + i6;
    }

    public String toString() {
        // Prints largeIncreased before extraLarge, unlike the order used by equals and hashCode.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
