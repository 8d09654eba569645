/*
 * Stores a long in snapshot-versioned records. Reads go through the record readable in the current
 * snapshot. Writes take a writable record under the snapshot lock and then report the write.
 * Conflicting changes merge only when both sides hold the same value.
 */
package unnamed;

public abstract class MutableLongState extends StateRecordBase implements StateObject, ValueHolder3, MutableFlag {
    public LongStateRecord value;

    public MutableLongState(long initialValue) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        LongStateRecord longStateRecord = new LongStateRecord(snapshot.getId(), initialValue);
        // Outside a read-only snapshot, a second record with id 1 holding the same initial value
        // is chained after the first.
        if (!(snapshot instanceof ReadonlySnapshot)) {
            longStateRecord.next = new LongStateRecord(1L, initialValue);
        }
        this.value = longStateRecord;
    }

    @Override
    public final void assign(StateRecord record) {
        this.value = (LongStateRecord) record;
    }

    @Override
    public final StateRecord firstStateRecord() {
        return this.value;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        StateRecord merged;
        // Equal values resolve to the current record, as with 5 and 5. Differing values, such as 5
        // and 7, return null and leave the conflict unresolved.
        if (((LongStateRecord) current).value == ((LongStateRecord) applied).value) {
            merged = current;
        } else {
            merged = null;
        }
        return merged;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SentinelType.policy;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLongValue());
    }

    public final long getLongValue() {
        // Passing this to readable attributes the read to this state, unlike toString, which looks
        // at the record through current.
        return ((LongStateRecord) Snapshots.readable(this.value, this)).value;
    }

    public final void setLongValue(long newValue) {
        boolean unchanged;
        LongStateRecord longStateRecord = (LongStateRecord) Snapshots.current(this.value);
        // Writing an equal value returns early, so no record is created and no write is reported.
        if (longStateRecord.value == newValue) {
            unchanged = true;
        } else {
            unchanged = false;
        }
        if (unchanged) {
            return;
        }
        LongStateRecord longStateRecord2 = this.value;
        Snapshot snapshot;
        // The writable record is obtained and filled while the lock is held; notifyWrite runs only
        // after the lock is released.
        synchronized (Snapshots.LOCK) {
            snapshot = Snapshots.currentSnapshot();
            longStateRecord2 = (LongStateRecord) Snapshots.writableRecord(longStateRecord2, this, snapshot, longStateRecord);
            longStateRecord2.value = newValue;
        }
        Snapshots.notifyWrite(snapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setLongValue(((Number) obj).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) Snapshots.current(this.value)).value + ")@" + hashCode();
    }
}
