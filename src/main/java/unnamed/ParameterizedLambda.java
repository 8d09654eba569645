package unnamed;

public final class ParameterizedLambda implements SuspendFunction2 {
    public final float fraction;
    public final Transform2 onValueChange;
    public final LayoutBounds interaction;
    public final boolean enabled;
    public final Callback2 onFinished;
    public final ColorSpec colors;
    public final InteractionSource shape;
    public final int width;
    public final ComposableLambda2 startPadding;
    public final ComposableLambda2 endPadding;
    public final AlignmentSpec alignment;
    public final int changedFlags;
    public final int defaultFlags;

    public ParameterizedLambda(float fraction,
                               Transform2 onValueChange,
                               LayoutBounds interaction,
                               boolean enabled,
                               Callback2 onFinished,
                               ColorSpec colors,
                               InteractionSource shape,
                               int width,
                               ComposableLambda2 startPadding,
                               ComposableLambda2 endPadding,
                               AlignmentSpec alignment,
                               int changedFlags,
                               int defaultFlags) {
        this.fraction = fraction;
        this.onValueChange = onValueChange;
        this.interaction = interaction;
        this.enabled = enabled;
        this.onFinished = onFinished;
        this.colors = colors;
        this.shape = shape;
        this.width = width;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer cmp = (Composer) composer;
        ((Integer) flags).getClass();

        int changed = ComposeUtils3.updateFlags(this.changedFlags | 1);
        int defaultFlags = ComposeUtils3.updateFlags(this.defaultFlags);

        SliderLayout.render(
                this.fraction,
                this.onValueChange,
                interaction,
                enabled,
                this.onFinished,
                colors,
                shape,
                width,
                this.startPadding,
                this.endPadding,
                alignment,
                cmp,
                changed,
                defaultFlags
        );

        return Unit.INSTANCE;
    }
}
