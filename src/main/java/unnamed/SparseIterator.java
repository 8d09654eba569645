package unnamed;

import java.nio.ByteBuffer;

public abstract class SparseIterator {
    public Object collection;
    public int expectedCount;
    public int lastReturned;
    public int nextIndex;

    public SparseIterator() {
        if (SharedCodec.instance == null) {
            SharedCodec.instance = new SharedCodec((byte) 3);
        }
    }

    public int readShort(int i) {
        return i < this.expectedCount ? ((ByteBuffer) this.collection).getShort(this.lastReturned + i) : 0;
    }

    public void checkComodification() {
        if (((IndexedHashStore) this.collection).modCount != this.expectedCount) {
            Logger3.concurrentModification();
        }
    }

    public void skipInvalid() {
        while (this.nextIndex < ((IndexedHashStore) this.collection).length && ((IndexedHashStore) this.collection).slotHashes[this.nextIndex] < 0) {
            this.nextIndex++;
        }
    }

    public boolean hasNext() {
        return this.nextIndex < ((IndexedHashStore) this.collection).length;
    }

    public void remove() {
        IndexedHashStore store = (IndexedHashStore) this.collection;
        checkComodification();
        if (this.lastReturned != -1) {
            store.checkMutable();
            store.removeAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedCount = store.modCount;
            return;
        }
        Logger3.illegalState("Call next() before removing element from the iterator.");
    }

    public SparseIterator(IndexedHashStore store) {
        this.collection = store;
        this.lastReturned = -1;
        this.expectedCount = store.modCount;
        skipInvalid();
    }
}
