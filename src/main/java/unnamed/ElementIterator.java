package unnamed;

import java.util.Iterator;

public final class ElementIterator extends SparseIterator implements Iterator, MutableIteratorMarker {
    public final byte kind;

    public ElementIterator(IndexedStore collection, byte kind) {
        super(collection);
        this.kind = kind;
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object result = null;
        if (kind == 0) {
            checkComodification();
            int index = this.nextIndex;
            IndexedStore collection = (IndexedStore) this.collection;
            if (index < collection.length) {
                this.nextIndex = index + 1;
                this.lastReturned = index;
                result = collection.keys[index];
                skipInvalid();
            } else {
                Assertions.noSuchElement();
            }
            return result;
        }
        checkComodification();
        int index = this.nextIndex;
        IndexedStore collection = (IndexedStore) this.collection;
        if (index < collection.length) {
            this.nextIndex = index + 1;
            this.lastReturned = index;
            Object[] auxArray = collection.values;
            auxArray.getClass();
            result = auxArray[this.lastReturned];
            skipInvalid();
        } else {
            Assertions.noSuchElement();
        }
        return result;
    }
}
