/*
 * Composable lambda that captures a section's state, items, scope, callbacks and layout and
 * forwards them to SectionRenderer.render with the composer it is invoked with.
 */
package unnamed;

import java.util.List;

public final class SectionLambda implements SuspendFunction2 {
    public final SectionState state;
    public final List items;
    public final SectionScope scope;
    public final SectionCallbacks callbacks;
    public final LayoutBounds layout;
    public final int index;
    public final byte flags;

    public SectionLambda(SectionState state, List items, SectionScope scope, SectionCallbacks callbacks, LayoutBounds layout, int index, int flags) {
        this.state = state;
        this.items = items;
        this.scope = scope;
        this.callbacks = callbacks;
        this.layout = layout;
        this.index = index;
        // Only the low 8 bits of the passed int are kept and reach the renderer.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The low bit of the stored index is set before mixing, and the result goes to the
        // renderer in place of the integer argument, which is only null-checked.
        int i = ComposeUtils3.mixBits(this.index | 1);
        SectionRenderer.render(this.state, this.items, this.scope, this.callbacks, this.layout, composer, i, this.flags);
        return Unit.INSTANCE;
    }
}
