package unnamed;

import java.util.Iterator;
import java.util.Map;

// Iterator that maps each element of the delegate; by default it yields the value of a Map.Entry

public abstract class MapValueIterator implements Iterator {

	public final Iterator delegate;

	public MapValueIterator(Iterator delegate) {
		delegate.getClass();
		this.delegate = delegate;
	}

	public Object extractValue(Object entry) {
		return ((Map.Entry) entry).getValue();
	}

	@Override
	public final boolean hasNext() {
		return delegate.hasNext();
	}

	@Override
	public final Object next() {
		return extractValue(delegate.next());
	}

	@Override
	public final void remove() {
		delegate.remove();
	}
}
