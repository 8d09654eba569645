package unnamed;

import java.util.Iterator;

public abstract class StateIterator implements Iterator, SafeIterator {
    public byte state;
    public Object nextValue;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        byte state = this.state;
        if (state == 0) {
            this.state = (byte) 3;
            computeNext();
            return this.state == 1;
        }
        if (state == 1) {
            return true;
        }
        if (state == 2) {
            return false;
        }
        Log2.error("hasNext called when the iterator is in the FAILED state.");
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        byte state = this.state;
        if (state == 1) {
            this.state = (byte) 0;
            return this.nextValue;
        }
        if (state == 2) {
            Assertions.noSuchElement();
            return null;
        }
        this.state = (byte) 3;
        computeNext();
        if (this.state != 1) {
            Assertions.noSuchElement();
            return null;
        }
        this.state = (byte) 0;
        return this.nextValue;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
