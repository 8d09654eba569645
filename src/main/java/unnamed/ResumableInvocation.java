package unnamed;

public final class ResumableInvocation
extends Continuation3 {
    public Object result;
    public qv5 session;
    public int label;
    public i07 ownerStore;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed before re-entering the suspending call
        this.label |= 0x80000000;
        return ky1.a(null, 0L, this);
    }

    public ResumableInvocation(Continuation2 continuation) {
        super(continuation);
    }
}
