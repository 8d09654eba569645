/*
 * Re-invokes ControlComposables.render with the values captured at construction and the composer
 * passed at call time. The Integer argument is only null-checked by the cast and getClass.
 */
package unnamed;

public final class ParamForwardInvoker implements SuspendAction {

    public final int flags;
    public final boolean enabled;
    public final float startX;
    public final float startY;
    public final LayoutBounds shape;
    public final int count;
    public final boolean animated;
    public final ComposableContent offset;
    public final ComposableContent padding;
    public final int changed;
    public final byte stage;

    public ParamForwardInvoker(int flags, boolean enabled, float startX, float startY,
                               LayoutBounds shape, int count, boolean animated,
                               ComposableContent offset, ComposableContent padding,
                               int changed, int stage) {
        this.flags = flags;
        this.enabled = enabled;
        this.startX = startX;
        this.startY = startY;
        this.shape = shape;
        this.count = count;
        this.animated = animated;
        this.offset = offset;
        this.padding = padding;
        this.changed = changed;
        // stage arrives as an int and is narrowed to a byte, keeping only its low 8 bits; e.g. 258
        // becomes 2.
        this.stage = (byte) stage;
    }

    @Override
    public final Object invoke(Object composerInput, Object flagsInt) {
        Composer composer = (Composer) composerInput;
        ((Integer) flagsInt).getClass();

        // changed | 1 sets the lowest bit before updateChangedFlags transforms it, e.g. 4 becomes
        // 5; the other captured values pass through in their captured order.
        ControlComposables.render(
                this.flags, this.enabled, this.startX, this.startY, this.shape,
                this.count, this.animated, this.offset, this.padding, composer,
                ComposeHelpers.updateChangedFlags(this.changed | 1), this.stage);

        return UnitValue.INSTANCE;
    }
}
