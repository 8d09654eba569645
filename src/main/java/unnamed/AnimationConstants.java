/*
 * Holds shared animation constants: an easing curve with control points (0.42, 0) and (0.58, 1), a
 * duration of 200, stiffness 6 and damping 2.
 */
package unnamed;

public abstract class AnimationConstants {
    public static final BezierCurve EASE_IN_OUT = new BezierCurve(0.42f, 0.0f, 0.58f, 1.0f);
    public static final float durationMs;
    public static final float stiffness;
    public static final float damping;

    static {
        durationMs = 200.0f;
        stiffness = 6.0f;
        damping = 2.0f;
    }
}
