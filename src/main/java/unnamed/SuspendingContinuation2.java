/*
 * Continuation frame for StateMachine.resume that keeps the label, holder, request state and
 * result across suspensions. On each resume it stores the result and passes itself back to the
 * owner.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation3 {
    public final StateMachine owner;
    public int label;
    public StateMachine stateHolder;
    public RequestState requestState;
    public Object result;

    public SuspendingContinuation2(StateMachine machine, Continuation3 cont) {
        super(cont);
        this.owner = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering the owner.
        this.label |= 0x80000000;
        return this.owner.resume(this);
    }
}
