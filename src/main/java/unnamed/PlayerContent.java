/*
 * Composable lambda that, when the composer says the group must run, bundles its stored styling,
 * layout, event and animation settings into an inner composable block and hands that block to the
 * outer content lambda. Every field is captured at construction and passed through unchanged,
 * except that variant is narrowed to a byte.
 */
package unnamed;

public final class PlayerContent implements SuspendFunction2 {
    public final ComposableLambda2 content;
    public final TextStyleBuilder style;
    public final ShapeSet shapes;
    public final byte variant;
    public final int size;
    public final boolean enabled;
    public final ToggleStyle interactionSource;
    public final ColorsHolderType colorsHolder;
    public final TypographyType typography;
    public final LayoutBounds contentBounds;
    public final LayoutBounds iconBounds;
    public final LayoutBounds labelBounds;
    public final LayoutBounds trailingBounds;
    public final EventDispatcher events;
    public final OverlayType overlay;
    public final boolean loading;
    public final ShapeType shape;
    public final CoroutineScope scope;
    public final Transform2 transform;
    public final AnimationSpec animation;
    public final ThemeState theme;

    public PlayerContent(ComposableLambda2 content, TextStyleBuilder style, ShapeSet shapes, int variant, int size, boolean enabled, ToggleStyle interactionSource, ColorsHolderType colorsHolder, TypographyType typography, LayoutBounds contentBounds, LayoutBounds iconBounds, LayoutBounds labelBounds, LayoutBounds trailingBounds, EventDispatcher events, OverlayType overlay, boolean loading, ShapeType shape, CoroutineScope scope, Transform2 transform, AnimationSpec animation, ThemeState theme) {
        this.content = content;
        this.style = style;
        this.shapes = shapes;
        // Narrowing keeps only the low 8 bits of the int: 300 becomes 44.
        this.variant = (byte) variant;
        this.size = size;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colorsHolder = colorsHolder;
        this.typography = typography;
        this.contentBounds = contentBounds;
        this.iconBounds = iconBounds;
        this.labelBounds = labelBounds;
        this.trailingBounds = trailingBounds;
        this.events = events;
        this.overlay = overlay;
        this.loading = loading;
        this.shape = shape;
        this.scope = scope;
        this.transform = transform;
        this.animation = animation;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // The composer decides from the flags' low bits whether this group must run; when it
        // doesn't, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The inner block is registered under a fixed group key so the composer can match it
            // across recompositions.
            ComposableLambda2 inner = ComposeUtils2.composableLambda(-44346382, new ComposeContentBlock(style, shapes, variant, size, enabled, interactionSource, colorsHolder, typography, contentBounds, iconBounds, labelBounds, trailingBounds, this.events, overlay, loading, shape, scope, transform, animation, theme), composer);
            // Passed to the content lambda as its change flags.
            Integer changed = 6;
            this.content.invoke(inner, composer, changed);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
