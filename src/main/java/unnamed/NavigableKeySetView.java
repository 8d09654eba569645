package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySetView extends MapKeySetBase implements NavigableSet {

    public final ParentMap parent;

    public NavigableKeySetView(ParentMap concurrentHashMap, NavigableMap navigableMap) {
        super(concurrentHashMap, navigableMap);
        this.parent = concurrentHashMap;
    }

    @Override
    public final Object ceiling(Object obj) {
        return ((NavigableMap) getMap()).ceilingKey(obj);
    }

    @Override
    public final NavigableMap getMap() {
        return (NavigableMap) (SortedMap) map;
    }

    @Override
    public final Iterator descendingIterator() {
        return ((DescendingSetView) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        return new NavigableKeySetView(this.parent, ((NavigableMap) getMap()).descendingMap());
    }

    @Override
    public final Object floor(Object obj) {
        return ((NavigableMap) getMap()).floorKey(obj);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        return new NavigableKeySetView(this.parent, ((NavigableMap) getMap()).headMap(obj, z));
    }

    @Override
    public final Object higher(Object obj) {
        return ((NavigableMap) getMap()).higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return ((NavigableMap) getMap()).lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        KeySetIterator keySetIterator = (KeySetIterator) iterator();
        if (!keySetIterator.hasNext()) {
            return null;
        }
        Object next = keySetIterator.next();
        keySetIterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        Iterator it = descendingIterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new NavigableKeySetView(this.parent, ((NavigableMap) getMap()).subMap(obj, z, obj2, z2));
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new NavigableKeySetView(this.parent, ((NavigableMap) getMap()).tailMap(obj, z));
    }

    @Override
    public final SortedSet headSet(Object obj) {
        return headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }
}
