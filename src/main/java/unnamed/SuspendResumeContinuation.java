package unnamed;

public final class SuspendResumeContinuation extends Continuation3 {

    public RegionState state;

    public Object result;

    public int label;

    public final Region owner;

    public SuspendResumeContinuation(Region region, Continuation3 completion) {
        super(completion);
        this.owner = region;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0L, this);
    }
}
