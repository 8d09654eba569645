/*
 * Continuation used to resume SuspendingSource.load. It saves the resumed result, sets label's
 * high bit, and calls load again with itself.
 */
package unnamed;

public final class ResumableInvoke extends Continuation3 {
    public Transform2 block;
    public final SuspendingSource owner;
    public Object result;
    public int label;

    public ResumableInvoke(SuspendingSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
