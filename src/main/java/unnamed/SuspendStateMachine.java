package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public StateHolder stateHolder;
    public DataSource source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UiFunctions.awaitResult(null, null, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}
