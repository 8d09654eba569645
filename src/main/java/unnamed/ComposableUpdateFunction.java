package unnamed;

public final class ComposableUpdateFunction extends ComposableBase implements SuspendAction {

    public final Boolean enabled;
    public final LayoutBounds modifier;
    public final ColorSet colors;
    public final String label;
    public final ComposableLambda2 content;
    public final int changed;
    public final byte defaultMask;

    public ComposableUpdateFunction(Boolean enabled, LayoutBounds modifier, ColorSet colors, String label, ComposableLambda2 content, int changed, int defaultMask) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.defaultMask = (byte) defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Number) unused).intValue();
        Coroutines.render(
            enabled, modifier, colors, label, content, (Composer) composer,
            ComposerUtils.updateChangedFlags(changed | 1), defaultMask
        );
        return UnitValue.INSTANCE;
    }
}
