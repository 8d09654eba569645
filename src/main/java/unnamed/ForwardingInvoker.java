package unnamed;

public final class ForwardingInvoker implements SuspendFunction2 {
    public final byte $id;
    public final ComposableLambda2 dispatcher;
    public final SuspendFunction2 onCancel;
    public final ComposableLambda2 onEnd;
    public final SuspendFunction2 onProgress;
    public final ComposableLambda2 onFailure;
    public final SuspendFunction2 onStart;
    public final ViewportConfig scope;

    public ForwardingInvoker(ViewportConfig viewportConfig, ComposableLambda2 composableLambda2, SuspendFunction2 suspendFunction2, ComposableLambda2 composableLambda22, ComposableLambda2 composableLambda23, SuspendFunction2 suspendFunction22, SuspendFunction2 suspendFunction23, int i, byte b) {
        this.$id = b;
        this.scope = viewportConfig;
        this.dispatcher = composableLambda2;
        this.onStart = suspendFunction2;
        this.onEnd = composableLambda22;
        this.onFailure = composableLambda23;
        this.onCancel = suspendFunction22;
        this.onProgress = suspendFunction23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$id;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ViewportComposables.render(this.scope, this.dispatcher, this.onStart, this.onEnd, this.onFailure, this.onCancel, this.onProgress, composer, ComposeUtils3.mixBits(28081));
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ViewportComposables.render(this.scope, this.dispatcher, this.onStart, this.onEnd, this.onFailure, this.onCancel, this.onProgress, composer, ComposeUtils3.mixBits(28081));
                return unit;
            }
        }
    }
}
