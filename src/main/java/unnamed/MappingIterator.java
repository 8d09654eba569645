package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final byte modug;
    public final Object mode;
    public Iterator iterator;

    public MappingIterator(MappedSequence transformable) {
        this.modug = 0;
        this.mode = transformable;
        this.iterator = transformable.source.iterator();
    }

    public MappingIterator(Iterator source) {
        this.modug = 1;
        source.getClass();
        this.mode = new ArrayList();
        this.iterator = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.modug) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.modug) {
            case 0:
                return ((MappedSequence) this.mode).mapper.invoke(this.iterator.next());
            default:
                View view = (View) this.iterator.next();
                ArrayList arrayList = (ArrayList) this.mode;
                view.getClass();
                Iterator preOrderTraversal = view instanceof ViewGroup
                        ? new ChildIterator((ViewGroup) view, (byte) 3)
                        : null;
                // Descend into child views before continuing with siblings
                if (preOrderTraversal != null && preOrderTraversal.hasNext()) {
                    arrayList.add(this.iterator);
                    this.iterator = preOrderTraversal;
                } else {
                    while (!this.iterator.hasNext() && !arrayList.isEmpty()) {
                        this.iterator = (Iterator) ListOps.last(arrayList);
                        MutableListOps.removeLast(arrayList);
                    }
                }
                return view;
        }
    }

    @Override
    public final void remove() {
        switch (this.modug) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
