package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class MeasureState {
    public ImmutableList2 extent;
    public short flags;
    public int count;
    public HashMap entries;
    public HashSet pending;
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;
    public int width;
    public int height;
    public boolean dirty;
    public ImmutableList2 topLeft;
    public ImmutableList2 bottomRight;
    public int startIndex;
    public int endIndex;
    public ImmutableList2 bounds;
    public MeasureMode mode;

    public MeasureState() {
        this.minX = Integer.MAX_VALUE;
        this.minY = Integer.MAX_VALUE;
        this.maxX = Integer.MAX_VALUE;
        this.maxY = Integer.MAX_VALUE;
        this.width = Integer.MAX_VALUE;
        this.height = Integer.MAX_VALUE;
        this.dirty = true;
        ImmutableListBase listBase = ImmutableList2.EMPTY;
        RegularList empty = RegularList.EMPTY;
        this.topLeft = empty;
        this.bottomRight = empty;
        this.startIndex = Integer.MAX_VALUE;
        this.endIndex = Integer.MAX_VALUE;
        this.bounds = empty;
        this.mode = MeasureMode.DEFAULT;
        this.extent = empty;
        this.flags = 0;
        this.count = 0;
        this.entries = new HashMap<>();
        this.pending = new HashSet<>();
    }

    public void removeEntriesFor(int type) {
        Iterator iterator = this.entries.values().iterator();

        while(iterator.hasNext()) {
            MeasureEntry entry = (MeasureEntry)iterator.next();
            if (entry.descriptor.type == type) {
                iterator.remove();
            }
        }

    }

    public final void copyFrom(MeasureSnapshot snapshot) {
        this.minX = snapshot.minX;
        this.minY = snapshot.minY;
        this.maxX = snapshot.maxX;
        this.maxY = snapshot.maxY;
        this.width = snapshot.width;
        this.height = snapshot.height;
        this.dirty = snapshot.dirty;
        this.topLeft = snapshot.topLeft;
        this.bottomRight = snapshot.bottomRight;
        this.startIndex = snapshot.startIndex;
        this.endIndex = snapshot.endIndex;
        this.bounds = snapshot.bounds;
        this.mode = snapshot.mode;
        this.extent = snapshot.extent;
        this.flags = snapshot.flags;
        this.count = snapshot.count;
        this.pending = new HashSet<>(snapshot.pending);
        this.entries = new HashMap<>(snapshot.entries);
    }

    public MeasureState setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.dirty = true;
        return this;
    }

    public MeasureState(int unused) {
    }
}
