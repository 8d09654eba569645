/*
 * Resume frame for a flow emission. On resume it stores the result, sets the sign bit of label,
 * and calls emit again with null and itself as the continuation.
 */
package unnamed;

public final class FlowEmitContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public FlowEmitContinuation(FlowCollector flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
