/*
 * Stores every argument of one Renderer.render call and replays that call when invoked with two
 * arguments, so the same render can run again later with identical inputs. At invoke time, only
 * the composer comes from the caller, and the change flags are derived from stored fields.
 */
package unnamed;

public final class RenderFunction implements SuspendFunction2 {

    public final Callback2 source;
    public final LayoutBounds style;
    public final tk6 size;
    public final float scale;
    public final boolean enabled;
    public final RenderShape shape;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final SuspendFunction2 leading;
    public final SuspendFunction2 trailing;
    public final InheritModifierElement alignment;
    public final ComposableLambda2 layoutDirection;
    public final int flags;
    public final short mode;
    public final short index;

    public RenderFunction(Callback2 source, LayoutBounds style, tk6 size,
            float scale, boolean enabled,
            RenderShape shape, long startTime, long endTime, long duration,
            SuspendFunction2 leading, SuspendFunction2 trailing,
            InheritModifierElement alignment, ComposableLambda2 layoutDirection,
            int flags, int mode, int index) {
        this.source = source;
        this.style = style;
        this.size = size;
        this.scale = scale;
        this.enabled = enabled;
        this.shape = shape;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.leading = leading;
        this.trailing = trailing;
        this.alignment = alignment;
        this.layoutDirection = layoutDirection;
        this.flags = flags;
        // mode and index arrive as int but are narrowed to short, so values outside -32768..32767
        // wrap around.
        this.mode = (short) mode;
        this.index = (short) index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        b03 composer = (b03) o;
        ((Integer) o1).getClass();
        // The second argument is only cast to Integer and null-checked, and it is never used. The
        // lowest bit of flags is forced on before ChangedFlags.update, so flags 6 becomes 7. mode
        // is passed to update unchanged, while index goes straight to render.
        int composerChanged = ChangedFlags.update(this.flags | 1);
        int updaterChanged = ChangedFlags.update(this.mode);
        Renderer.render(this.source, this.style, this.size, this.scale, this.enabled,
                this.shape, this.startTime, this.endTime, this.duration,
                this.leading, this.trailing, this.alignment, this.layoutDirection,
                composer, composerChanged, updaterChanged, this.index);
        return nk7.a;
    }

}
