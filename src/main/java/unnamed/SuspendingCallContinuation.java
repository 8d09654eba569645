/*
 * The continuation for a suspending owner.execute call. It keeps the resumed result, the label and
 * the saved values that call needs, and on resumption it calls execute again, passing itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends Continuation3 {
    public int label;
    public final StateMachineOwner owner;
    public Object result;
    public short shortA;
    public short shortB;
    public PaywallLogSink stateMachine;

    public SuspendingCallContinuation(StateMachineOwner stateMachineOwner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0L, 0L, this);
    }
}
