package unnamed;

public final class DelayedUpdateBlock implements TwoArgFunction {
    public final long delayMillis;
    public final boolean enabled;
    public final ContentLambda callback;

    public DelayedUpdateBlock(long delayMillis, ContentLambda function, boolean enabled,
                              int j) {
        this.delayMillis = delayMillis;
        this.callback = function;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope $composer = (ComposerScope) obj;
        int $force = ComposeFlags.updateChangedFlags(1);
        DelayedUpdateComposables.render(this.delayMillis, this.callback, this.enabled, $composer, $force);
        return UnitValue.INSTANCE;
    }
}
