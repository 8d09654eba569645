/*
 * Captured arguments of a field composable, replayed on recomposition: invoke casts the first
 * argument to a Composer and calls FieldComposables.field with every stored value plus flags from
 * RecomposeFlags.update(1), then returns Unit.
 */
package unnamed;

public final class FieldRecomposeLambda implements SuspendFunction2 {
    public final String label;
    public final LayoutBounds style;
    public final boolean enabled;
    public final TextStyleBuilder shape;
    public final FieldColors colors;
    public final FieldInsets insets;
    public final int flags;
    public final byte mode;
    public final TextStyling alignment;
    public final Transform2 onAction;
    public final Transform2 onChange;
    public final SaveStep scope;
    public final SizeFractions size;
    public final ComposableLambda2 extra;

    /**
     * Parameter order differs from field order: the second argument is stored as onAction and the
     * eleventh as onChange.
     */
    public FieldRecomposeLambda(String str, Transform2 function1, LayoutBounds layoutBounds, boolean z, TextStyleBuilder shape, FieldColors fieldColors, FieldInsets fieldInsets, int i, int i2, TextStyling textStyling, Transform2 function11, SaveStep saveStep, SizeFractions sizeFractions, ComposableLambda2 extraContent, int i3) {
        this.label = str;
        this.onAction = function1;
        this.style = layoutBounds;
        this.enabled = z;
        this.shape = shape;
        this.colors = fieldColors;
        this.insets = fieldInsets;
        this.flags = i;
        // Only the low 8 bits of i2 are kept.
        this.mode = (byte) i2;
        this.alignment = textStyling;
        this.onChange = function11;
        this.scope = saveStep;
        this.size = sizeFractions;
        this.extra = extraContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i2 = 0;
        // i | i2 is always 1, so the value passed to RecomposeFlags.update never depends on the
        // caller.
        FieldComposables.field(this.label, this.onAction, this.style, this.enabled, this.shape, this.colors, this.insets, this.flags, this.mode, this.alignment, this.onChange, this.scope, this.size, this.extra, composer, RecomposeFlags.update(i | i2));
        return Unit.INSTANCE;
    }
}
