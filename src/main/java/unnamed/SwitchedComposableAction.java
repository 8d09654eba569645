package unnamed;

public final class SwitchedComposableAction implements SuspendFunction2 {
    public final byte tag;
    public final SwitchState state;
    public final ComposableLambda2 content;
    public final int key;

    public SwitchedComposableAction(SwitchState state, ComposableLambda2 content, int key, byte tag) {
        this.tag = tag;
        this.state = state;
        this.content = content;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        int key = this.key;
        ComposableLambda2 content = this.content;
        SwitchState state = this.state;
        Composer composer = (Composer) composerArg;
        switch (tag) {
            case 0:
                ItemLookup.showPrimary(state, content, composer, ChangedFlagsUtils.updateChangedFlags(key | 1));
                break;
            default:
                ItemLookup.showSecondary(state, content, composer, ChangedFlagsUtils.updateChangedFlags(key | 1));
        }

        return unit;
    }
}
