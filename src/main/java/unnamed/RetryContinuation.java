package unnamed;

public final class RetryContinuation extends Continuation3 {
    public CapturedValue continuation;
    public Object result;
    public int label;
    public final RetryOperation owner;

    public RetryContinuation(RetryOperation owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
