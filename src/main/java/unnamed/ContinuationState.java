/*
 * Resume frame for PixSource.load: it stores the result, sets the sign bit of label, then
 * re-enters owner.load with 0 and itself.
 */
package unnamed;

public final class ContinuationState extends Continuation3 {
    public final PixSource owner;
    public long resultLong;
    public Object result;
    public int label;

    public ContinuationState(PixSource owner2, Continuation3 completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the top bit of label marks the frame as resumed, so load can tell it apart from
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, this);
    }
}
