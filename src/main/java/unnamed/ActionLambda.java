/*
 * Builds the content for one of two rendering callbacks, chosen by kind, and hands it to the
 * composer passed at call time. Both branches read the shared ActionState and return Unit. The
 * second argument is an integer of flags that decides whether the group runs or is skipped.
 */
package unnamed;

public final class ActionLambda implements SuspendFunction2 {
    /**
     * Zero selects the typography-based selector render; any other value selects the action
     * buttons render.
     */
    public final byte kind;
    public final ActionState state;

    public ActionLambda(ActionState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte k = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionState state = this.state;
        switch (k) {
            case 0:
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // Runs only when shouldRun agrees. For example, flags 2 make the second argument
                // false (2 & 3 is 2), while flags 3 make it true; otherwise the group is skipped.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    SelectorComponent.render(state.api, TextStyleBuilder.build(((EffectItem) composer.consume(Effects.localTypography)).value, Colors.DEFAULT, 0L, null, null, 0L, 0, 0L, null, 16777214), null, 0L, 0, 0L, 0, composer, 0, 124);
                } else {
                    composer.skipCurrentGroup();
                }
                
                return unit;
            default:
                composer = (Composer) p0;
                intValue = (Integer) p1;
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ActionButtons.render(state.spec, null, null, Colors.DEFAULT, composer, 48, 4);
                } else {
                    composer.skipCurrentGroup();
                }
                
                return unit;
        }
    }
}
