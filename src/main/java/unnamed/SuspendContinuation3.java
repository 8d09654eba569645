/*
 * Continuation that stores its resume result and re-enters the owner's handleResume with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation3 {

    public Object result;
    public int label;

    public final Distribution owner;

    public SuspendContinuation3(Distribution owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, before control returns to
        // handleResume.
        this.label |= Integer.MIN_VALUE;
        return owner.handleResume(this);
    }
}
