/*
 * Holds an ov3 state attached from outside, plus three yx6 instances built with codes 0, 1 and 2,
 * each pointing back to this holder. requireState logs through Logger3 and returns null while
 * nothing is attached.
 */
package unnamed;

public final class SubcomposeSlotHolder {
    public final ey6 reusableSlotIdsSet;
    public ov3 state;
    public final yx6 activeSlot;
    public final yx6 reusableSlot;
    public final yx6 deactivatedSlot;

    public SubcomposeSlotHolder(ey6 reusableSlotIdsSet) {
        this.reusableSlotIdsSet = reusableSlotIdsSet;
        this.activeSlot = new yx6(this, (byte) 0);
        this.reusableSlot = new yx6(this, (byte) 1);
        this.deactivatedSlot = new yx6(this, (byte) 2);
    }

    public final ov3 requireState() {
        ov3 current = this.state;
        if (current == null) {
            Logger3.i("SubcomposeLayoutState is not attached to SubcomposeLayout");
            return null;
        }
        return current;
    }
}
