package unnamed;

public final class SuspendContinuationState extends Continuation3 {
    public Object result;
    public int label;
    public Object spill3;
    public Object spill2;
    public Object spill1;
    public final SuspendHandler owner;

    public SuspendContinuationState(SuspendHandler owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
