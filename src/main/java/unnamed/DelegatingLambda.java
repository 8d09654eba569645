/*
 * One callable with two modes, fixed by which constructor built it. Kind 0 renders selectorContent
 * from a list state, a selector and a string. Kind 1 renders slotContent from three composable
 * lambdas, layout bounds and a viewport config. The fields are typed loosely and cast back in
 * invoke according to kind, so each field's runtime type depends on the constructor used.
 */
package unnamed;

public final class DelegatingLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object content;
    public final Object secondContent;
    public final Object extra;
    public final float fraction;
    public final boolean enabled;
    public final Object firstHandler;
    public final FunctionBase secondHandler;

    /**
     * Builds kind 1. The trailing int is not stored, and extra holds the LayoutBounds here.
     */
    public DelegatingLambda(ComposableLambda2 composableLambda2, ComposableLambda2 composableLambda22, boolean z, LayoutBounds layoutBounds, float f, ViewportConfig viewportConfig, ComposableLambda2 composableLambda23, int i) {
        this.kind = 1;
        this.content = composableLambda2;
        this.secondContent = composableLambda22;
        this.enabled = z;
        this.extra = layoutBounds;
        this.fraction = f;
        this.firstHandler = viewportConfig;
        this.secondHandler = composableLambda23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 is matched explicitly; any other value takes the slot-content casts.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = Flags.updateChangedFlags(1);
                ResourceUtils.selectorContent((ListState) this.content, (Selector) this.secondContent, (String) this.extra, this.enabled, this.fraction, (UnaryFunction) this.firstHandler, (UnaryFunction) this.secondHandler, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = Flags.updateChangedFlags(1572919);
                Dispatch.slotContent((ComposableLambda2) this.content, (ComposableLambda2) this.secondContent, this.enabled, (LayoutBounds) this.extra, this.fraction, (ViewportConfig) this.firstHandler, (ComposableLambda2) this.secondHandler, composer2, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 0. Here extra holds the String, and the two handlers are UnaryFunctions; the
     * trailing int is not stored.
     */
    public DelegatingLambda(ListState listState, Selector selector, String str, boolean z, float f, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, int i) {
        this.kind = 0;
        this.content = listState;
        this.secondContent = selector;
        this.extra = str;
        this.enabled = z;
        this.fraction = f;
        this.firstHandler = unaryFunction;
        this.secondHandler = unaryFunction2;
    }
}
