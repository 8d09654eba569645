/*
 * Inspector callback that records the name "padding" and the stored dp amount on the inspector it
 * receives.
 */
package unnamed;

public final class PaddingLambda implements Transform2 {
    public final float paddingDp;

    public PaddingLambda(float paddingDp) {
        this.paddingDp = paddingDp;
    }

    @Override
    public final Object invoke(Object o) {
        DebugInspector inspector = (DebugInspector) o;
        inspector.setName("padding");
        inspector.setValue(new DpValue(paddingDp));
        return Unit.INSTANCE;
    }
}
