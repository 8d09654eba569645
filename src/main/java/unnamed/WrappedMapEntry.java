/*
 * Map entry built from a trie iterator's current entry. It snapshots the key and value, and
 * setValue writes through to the iterator's builder only while the builder's modification count
 * matches the iterator's.
 */
package unnamed;

import java.util.Map;

public final class WrappedMapEntry implements Map.Entry, MutableEntryMarker {

    public final TrieIterator owner;
    public final Object key;
    public Object value;

    public WrappedMapEntry(TrieIterator owner2) {
        this.owner = owner2;
        // Both reads take the iterator's current entry at construction; moving the iterator later
        // does not change this entry.
        Map.Entry entry = owner2.current;
        this.key = entry.getKey();
        Map.Entry entry2 = owner2.current;
        this.value = entry2.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        TrieMapBuilder builder = this.owner.builder;
        // A different count means the map changed outside this iterator;
        // Failures.concurrentModification is called, and null is returned only if that call
        // returns.
        if (builder.state().modCount == this.owner.modCount) {
            Object old = this.value;
            // The builder is updated before the cached value, so a throwing put leaves this
            // entry's value as it was.
            builder.put(this.key, newValue);
            this.value = newValue;
            return old;
        }
        Failures.concurrentModification();
        return null;
    }
}
