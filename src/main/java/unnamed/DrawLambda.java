package unnamed;

public final class DrawLambda implements SuspendFunction2 {
    public final float scale;
    public final ContentConfig config;
    public final ContentTheme theme;
    public final ContentState state;

    public DrawLambda(ContentState state, ContentConfig config, ContentTheme theme, float scale, int flags) {
        this.state = state;
        this.config = config;
        this.theme = theme;
        this.scale = scale;
    }

    @Override // unnamed.SuspendFunction2
    public Object invoke(Object composerArg, Object changed) {
        ComposeContext c = (ComposeContext) composerArg;
        int updatedFlags = ComposeFlags.updateChangedFlags(9);
        CommonFunctions.renderContent(this.state, this.config, this.theme, this.scale, c, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
