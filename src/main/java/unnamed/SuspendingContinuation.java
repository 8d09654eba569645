package unnamed;

public final class SuspendingContinuation extends Continuation3 {
    public Object result;
    public Object suspendResult;
    public int stateFlags;
    public final AnimatableState outer;

    public SuspendingContinuation(AnimatableState state, Continuation3 continuation) {
        super(continuation);
        this.outer = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return outer.resumeFrom(this);
    }
}
