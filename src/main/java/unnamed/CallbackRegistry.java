package unnamed;

public final class CallbackRegistry {
    public final FlatMap map = new FlatMap(0);
    public final ObjectList list = new ObjectList(null);

    public final void putPost(ViewKey key, ViewBoundsCapture capture) {
        CallbackEntry entry = (CallbackEntry) this.map.get(key);
        if (entry == null) {
            entry = CallbackEntry.obtain();
            this.map.put(key, entry);
        }
        entry.post = capture;
        entry.flags |= 8;
    }

    public final ViewBoundsCapture takeCallback(ViewKey key, int flag) {
        int index = this.map.indexOfKey(key);
        if (index >= 0) {
            CallbackEntry entry = (CallbackEntry) this.map.valueAt(index);
            if (entry != null && (entry.flags & flag) != 0) {
                int remaining = entry.flags & (~flag);
                entry.flags = remaining;
                ViewBoundsCapture capture;
                if (flag == 4) {
                    capture = entry.pre;
                } else if (flag == 8) {
                    capture = entry.post;
                } else {
                    Logger3.reportError("Must provide flag PRE or POST");
                    return null;
                }
                // the entry goes back to the pool once neither PRE nor POST is pending
                if ((remaining & 12) == 0) {
                    this.map.removeAt(index);
                    entry.flags = 0;
                    entry.pre = null;
                    entry.post = null;
                    CallbackEntry.pool.release(entry);
                }
                return capture;
            }
        }
        return null;
    }

    public final void clearPending(ViewKey key) {
        CallbackEntry entry = (CallbackEntry) this.map.get(key);
        if (entry == null) {
            return;
        }
        entry.flags &= -2;
    }

    public final void remove(ViewKey key) {
        ObjectList pending = this.list;
        int index = pending.size();
        while (true) {
            index--;
            if (index < 0) {
                break;
            } else if (key == pending.valueAt(index)) {
                Object[] values = pending.values;
                if (values[index] != ButtonComponent.DELETED) {
                    values[index] = ButtonComponent.DELETED;
                    pending.garbage = true;
                }
                break;
            }
        }
        CallbackEntry entry = (CallbackEntry) this.map.remove(key);
        if (entry != null) {
            entry.flags = 0;
            entry.pre = null;
            entry.post = null;
            CallbackEntry.pool.release(entry);
        }
    }
}
