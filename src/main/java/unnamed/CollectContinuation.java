package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper flow;

    public CollectContinuation(FlowMapper flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
