/*
 * Supplies a default method that works out how much of a delta passes a limit.
 */
package unnamed;

public interface ScrollClamper {

    public static final ClampSpec SPEC = ClampSpec.INSTANCE;

    /**
     * Returns 0 when f2 + f stays at or below f3 for a non-negative f, or above f3 for a negative
     * f; otherwise it returns whichever of f and the overshoot is smaller in magnitude, with ties
     * going to the overshoot. For example, f=10, f2=95, f3=100 gives 5, and f=3 gives 0.
     */
    default float clampDelta(float f, float f2, float f3) {
        SPEC.getClass();
        float f4 = f2 + f;
        if ((f >= 0.0f && f4 <= f3) || (f < 0.0f && f4 > f3)) {
            return 0.0f;
        }
        float f5 = f4 - f3;
        return Math.abs(f) < Math.abs(f5) ? f : f5;
    }
}
