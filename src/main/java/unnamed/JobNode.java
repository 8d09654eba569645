package unnamed;

import sun.misc.Unsafe;

public abstract class JobNode extends LinkedNode implements Detachable, IncompleteState {
    public JobBase job;

    @Override
    public final void detach() {
        JobBase parentJob = getJob();
        while (true) {
            Object list = parentJob.getState();
            if (!(list instanceof JobNode)) {
                if ((list instanceof IncompleteState) && (((IncompleteState) list).getParent() != null)) {
                    // Unlink this node by marking its successor as removed
                    while (true) {
                        Object node = getNext();
                        if (node instanceof RemovedRef) {
                            return;
                        }
                        if (node == this) {
                            return;
                        }
                        node.getClass();
                        LinkedNode nextNode = (LinkedNode) node;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long removedOffset = LinkedNode.REMOVED_REF_OFFSET;
                        RemovedRef removed = (RemovedRef) unsafe.getObjectVolatile(nextNode, removedOffset);
                        if (removed == null) {
                            removed = new RemovedRef(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.UNSAFE;
                            nextOffset = LinkedNode.NEXT_OFFSET;
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, node, removed)) {
                                nextNode.repairPrev();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == node);
                    }
                }
                return;
            }
            if (list != this) {
                break;
            }
            EmptyState empty = JobStates.EMPTY_ACTIVE;
            Unsafe stateUnsafe;
            long stateOffset;
            do {
                stateUnsafe = UnsafeAccess.UNSAFE;
                stateOffset = JobBase.STATE_OFFSET;
                if (stateUnsafe.compareAndSwapObject(parentJob, stateOffset, list, empty)) {
                    return;
                }
            } while (stateUnsafe.getObjectVolatile(parentJob, stateOffset) == list);
        }
    }

    @Override
    public final NodeChain getParent() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStrings.hexAddress(this));
        sb.append("[job@");
        sb.append(DebugStrings.hexAddress(getJob()));
        sb.append(']');
        return sb.toString();
    }

    public final JobBase getJob() {
        JobBase currentJob = this.job;
        if (currentJob != null) {
            return currentJob;
        }
        Checks.throwUninitialized("job");
        throw null;
    }

    public abstract void onCancelled(Throwable th);

    public boolean isOneShot() {
        return false;
    }
}
