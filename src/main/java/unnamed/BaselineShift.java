/*
 * Immutable value holding one float multiplier, with equality, hashing and the
 * BaselineShift(multiplier=...) text all derived from that single field.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BaselineShift) {
            float otherMultiplier = ((BaselineShift) other).multiplier;
            // Float.compare instead of == makes NaN equal to NaN and keeps 0.0f and -0.0f
            // distinct, which agrees with Float.hashCode.
            if (Float.compare(this.multiplier, otherMultiplier) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaselineShift(multiplier=");
        sb.append(this.multiplier);
        sb.append(')');
        return sb.toString();
    }
}
