/*
 * Map on top of SimpleMapBase that creates its entry, key and value views on first request and
 * keeps them. It adds three bulk helpers: j tests that every element is a key, k removes each
 * element as a key, and l keeps only the keys the collection contains.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ev extends SimpleMapBase implements Map {

    /**
     * Each view is built on its first request with this map passed in, then reused by later calls.
     */
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView2 = this.entrySetView;
        if (entrySetView2 != null) {
            return entrySetView2;
        }
        EntrySetView created = new EntrySetView(this, (byte) 0);
        this.entrySetView = created;
        return created;
    }

    /**
     * True for an empty collection; stops at the first element that is not a key.
     */
    public final boolean j(Collection elements) {
        for (Object element : elements) {
            if (!super.containsKey(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Change is reported by comparing count before and after. Keys [a, a, c] on map {a, b} drop
     * the count from 2 to 1 and give true; only absent keys give false.
     */
    public final boolean k(Collection elements) {
        int oldSize = this.count;
        for (Object element : elements) {
            super.remove(element);
        }
        if (oldSize != this.count) {
            return true;
        }
        return false;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView1 = this.keySetView;
        if (keySetView1 != null) {
            return keySetView1;
        }
        KeySetView keySetView2 = new KeySetView(this);
        this.keySetView = keySetView2;
        return keySetView2;
    }

    /**
     * Runs from the last index down, so the entries still to check sit below each removed index.
     * An empty collection removes every entry.
     */
    public final boolean l(Collection elements) {
        int oldSize = this.count;
        for (int index = oldSize - 1; index >= 0; index--) {
            if (!elements.contains(keyAt(index))) {
                removeAt(index);
            }
        }
        if (oldSize != this.count) {
            return true;
        }
        return false;
    }

    @Override
    public final void putAll(Map from) {
        // Capacity grows once for count plus the incoming size. Keys already present make this an
        // overestimate, since put replaces their values instead of adding.
        ensureCapacity(this.count + from.size());
        for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView valuesView2;
        ValuesView current = this.valuesView;
        if (current != null) {
            return current;
        }
        valuesView2 = new ValuesView(this);
        this.valuesView = valuesView2;
        return valuesView2;
    }

    public ev() {
    }

    public ev(int capacity) {
        super(capacity);
    }

    /**
     * Hands an existing base map to the base constructor.
     */
    public ev(SimpleMapBase map) {
        super(map);
    }
}
