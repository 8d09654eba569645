package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final StartupInitializer owner;
    public int label;
    public Object result;

    public SuspendContinuation2(StartupInitializer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initAmplitude(this);
    }
}
