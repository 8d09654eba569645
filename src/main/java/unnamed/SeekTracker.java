/*
 * Slot that holds an index taken from its owning Flow2 while allocated. The value -1 marks the
 * slot as free.
 */
package unnamed;

public final class SeekTracker extends SlotBase {
    public long pendingTimestamp = -1;
    public SuspendedWaiter targetChunk;

    @Override
    public final boolean allocate(SlotOwner owner) {
        Flow2 flow2 = (Flow2) owner;
        // A slot that already holds an index refuses a second allocation.
        if (this.pendingTimestamp >= 0) {
            return false;
        }
        long j = flow2.currentIndex;
        // Lowers the owner's minIndex when needed, so it is never above the index this slot now
        // holds.
        if (j < flow2.minIndex) {
            flow2.minIndex = j;
        }
        this.pendingTimestamp = j;
        return true;
    }

    @Override
    public final Continuation2[] free(SlotOwner owner) {
        Flow2 flow2 = (Flow2) owner;
        long j = this.pendingTimestamp;
        // The slot is cleared before onSlotFreed runs, and the old index is passed to that call.
        this.pendingTimestamp = -1;
        this.targetChunk = null;
        return flow2.onSlotFreed(j);
    }
}
