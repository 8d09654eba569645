/*
 * Resumes a suspended fetch: invokeSuspend stores the incoming result in label, flags collector,
 * and calls fetch again on the same source, passing itself so fetch can pick up its saved state.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation3 {
    public SuspendingSource savedSource;
    public Object label;
    public final SuspendingSource result;
    public ValueCollector sourceFlow;
    public int collector;

    public SuspendingContinuation3(final SuspendingSource result, final Continuation3 continuation) {
        super(continuation);
        this.result = result;
    }

    @Override
    public final Object invokeSuspend(final Object label) {
        this.label = label;
        // Mark the call as a resumption.
        this.collector |= Integer.MIN_VALUE;
        return this.result.fetch(this);
    }
}
