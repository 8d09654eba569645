package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public final TimedTask owner;
    public Object result;
    public int state;
    public long sequence;

    public SuspendWrapper(TimedTask owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
