package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
    // 0 views the entries, any other value views the keys
    public final byte kind;
    public final MapStorage table;

    public MapView(MapStorage table, byte kind) {
        this.kind = kind;
        this.table = table;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.table.clear();
                return;
            default:
                this.table.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object value) {
        switch (this.kind) {
            case 0:
                Map map = this.table.getBackingMap();
                if (map != null) {
                    return map.entrySet().contains(value);
                }
                if (value instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) value;
                    int index = this.table.indexOf(entry.getKey());
                    if (index != -1 && PreconditionUtils.equal(this.table.getValues()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.table.containsKey(value);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Map map = this.table.getBackingMap();
                return map != null ? map.entrySet().iterator() : new EntryIterator(this.table, (byte) 1);
            default:
                Map keyMap = this.table.getBackingMap();
                return keyMap != null ? keyMap.keySet().iterator() : new EntryIterator(this.table, (byte) 0);
        }
    }

    @Override
    public final boolean remove(Object value) {
        switch (this.kind) {
            case 0:
                boolean removed = false;
                Map map = this.table.getBackingMap();
                if (map != null) {
                    return map.entrySet().remove(value);
                }
                if (value instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) value;
                    MapStorage table = this.table;
                    if (table.isAllocated()) {
                        int hashCode = table.getHash();
                        Object key = entry.getKey();
                        Object entryValue = entry.getValue();
                        Object seed = table.hashSeed;
                        Objects.requireNonNull(seed);
                        int index = HashUtils.findEntryIndex(key, entryValue, hashCode, seed, table.getKeys(), table.getNext(), table.getValues());
                        if (index != -1) {
                            table.removeEntry(index, hashCode);
                            table.count--;
                            table.modCount += 32;
                            removed = true;
                        }
                    }
                }
                return removed;
            default:
                Map keyMap = this.table.getBackingMap();
                if (keyMap != null) {
                    return keyMap.keySet().remove(value);
                }
                int keyIndex = this.table.indexOf(value);
                if (keyIndex == -1) {
                    return false;
                }
                this.table.removeEntry(keyIndex, this.table.getHash());
                this.table.count--;
                this.table.modCount += 32;
                return true;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.table.size();
            default:
                return this.table.size();
        }
    }
}
