/*
 * Continuation for AdaptyManager.activate: on resume it keeps the result, sets the sign bit of
 * label and calls activate again with itself as the continuation.
 */
package unnamed;

public final class ActivateContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final AdaptyManager owner;

    public ActivateContinuation(AdaptyManager adaptyManager, Continuation3 continuation) {
        super(continuation);
        this.owner = adaptyManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.activate(null, this);
    }
}
