/*
 * Continuation that saves the value it is resumed with, marks resumeState, and re-enters the
 * owner's resume method with itself.
 */
package unnamed;

public final class ResumingContinuation extends Continuation3 {
    public final ResumableOwner owner;
    public Object result;
    public int resumeState;

    public ResumingContinuation(ResumableOwner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of resumeState
        // unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
