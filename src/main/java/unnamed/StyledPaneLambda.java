/*
 * Three-argument callback that renders PaneDefaults with the captured save step, spacing and
 * enabled flag, using the composer passed as its second argument.
 */
package unnamed;

public final class StyledPaneLambda implements ContentLambda {

    public final SaveStep state;
    public final PaneSpacing spacing;
    public final boolean enabled;

    public StyledPaneLambda(SaveStep state, PaneSpacing spacing, boolean enabled) {
        this.state = state;
        this.spacing = spacing;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object inputController, Object scopeInput, Object changedInput) {
        InputController controller = (InputController) inputController;
        Composer composer = (Composer) scopeInput;
        ((Number) changedInput).intValue();

        // The first input is only cast to InputController, and the third is only unboxed, so a
        // null there throws NullPointerException; null, 0L and 196608 are fixed arguments.
        PaneDefaults.INSTANCE.render(this.state, null, this.spacing, this.enabled, 0L, composer, 196608);
        return UnitValue.INSTANCE;
    }
}
