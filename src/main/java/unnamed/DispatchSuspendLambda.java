package unnamed;

public final class DispatchSuspendLambda extends SuspendBlock implements SuspendFunction2 {
    public final byte kind;
    public final SelectionState target;
    public final int index;

    public DispatchSuspendLambda(SelectionState target, int index, Continuation2 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new DispatchSuspendLambda((Selector) this.target, this.index, continuation, (byte) 0);
            default:
                return new DispatchSuspendLambda((GridSelector) this.target, this.index, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((DispatchSuspendLambda) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((DispatchSuspendLambda) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Coroutines.throwOnFailure(obj);
                ((Selector) this.target).select(this.index);
                return UnitValue.INSTANCE;
            default:
                Coroutines.throwOnFailure(obj);
                ((GridSelector) this.target).select(this.index);
                return UnitValue.INSTANCE;
        }
    }
}
