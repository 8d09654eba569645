/*
 * Coroutine continuation frame for BufferUtils.queryPurchaseHistory. It stores the resumed result
 * and a state label next to fields for request, source and repository.
 */
package unnamed;

public final class SuspendRunner extends Continuation3 {
    public Object result;
    public int label;
    public GetPurchaseHistoryRequest request;
    public PurchaseSource source;
    public QueryPurchaseHistoryRequest repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, so 1 becomes 0x80000001, before re-entering
        // queryPurchaseHistory with null arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return BufferUtils.queryPurchaseHistory(null, null, null, this);
    }

    public SuspendRunner(Continuation2 d) {
        super(d);
    }
}
