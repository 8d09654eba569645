package unnamed;

public final class RecomposeAction implements Function2 {
    public final Callback2 $busStop;
    public final Config $dropItems;
    public final LayoutBounds $gradientBars;
    public final boolean $handleUncaughtErrorsAfterRestart;
    public final boolean $hasPendingRestarts;
    public final ComposableLambda2 $content;
    public final int $changed;
    public final byte $default;

    public RecomposeAction(Callback2 callback, Config extraItemSlot, LayoutBounds gradientInvalidator, boolean handleUncaughtErrorsAfterRestart, boolean hasPendingRestarts,
                           ComposableLambda2 content, int changed, int defaults) {
        this.$busStop = callback;
        this.$dropItems = extraItemSlot;
        this.$gradientBars = gradientInvalidator;
        this.$handleUncaughtErrorsAfterRestart = handleUncaughtErrorsAfterRestart;
        this.$hasPendingRestarts = hasPendingRestarts;
        this.$content = content;
        this.$changed = changed;
        this.$default = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer compose = (Composer) composer;
        ((Integer) changedArg).getClass();
        int changed = FlagUtils.updateChangedFlags(this.$changed | 1);
        ComposeHelper.render(this.$busStop, this.$dropItems, this.$gradientBars, this.$handleUncaughtErrorsAfterRestart,
                this.$hasPendingRestarts, this.$content, compose, changed, this.$default);
        return Unit.INSTANCE;
    }
}
