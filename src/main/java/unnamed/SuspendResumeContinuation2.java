package unnamed;

public final class SuspendResumeContinuation2 extends Continuation3 {

    public int savedValue;

    public Object result;

    public int label;

    public final SuspendingTask owner;


    public SuspendResumeContinuation2(SuspendingTask task, Continuation3 continuation) {
        super(continuation);
        owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.run(this);
    }
}
