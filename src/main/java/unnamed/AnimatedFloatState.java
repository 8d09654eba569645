/*
 * Holds a float animation between from and to. valueState is a snapshot-backed holder seeded with
 * from, animatable is built from the motion spec and a float converter, and getValue reads the
 * current snapshot value.
 */
package unnamed;

public final class AnimatedFloatState implements ValueHolder3 {
    public final AnimationHost scope;
    public final MutableFlag valueState;
    public ValueAnimation animatable;

    public Float from;
    public Float to;

    public long lastUpdateTime;

    public boolean isDragging;

    public boolean isAnimating;

    public AnimatedFloatState(AnimationHost scope,
                       Float from,
                       Float to,
                       MotionSpec spec) {
        this.scope = scope;
        this.from = from;
        this.to = to;
        valueState = androidx.compose.runtime.e.e(from);

        animatable = new ValueAnimation(spec, Extensions.floatConverter, this.from, this.to, null);
    }

    @Override
    public Object getValue() {
        return ((SnapshotValue) valueState).getValue();
    }
}
