/*
 * Iterable over items chosen by variant: variant 0 flattens a list of category sources into their
 * items in list order, variant 1 iterates entries and any other variant iterates nodes. For
 * variant 0, the index methods map between a global item index and the source holding it by
 * summing source counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SourceCollection implements Iterable, ReadOnlyMarker {
    public final byte variant;
    public final Object source;

    public SourceCollection(SourceList p) {
        this.variant = 0;
        p.getClass();
        this.source = p;

        // An empty list of sources is rejected at construction.
        if (p.isEmpty()) {
            Logger3.fail("Initialized with empty categorized sources");
            throw null;
        }
    }

    /**
     * Sums the counts of the first targetIndex sources; with counts 3, 5 and 2, targetIndex 2
     * gives 8. Source is cast to a List, so this needs a list-backed instance.
     */
    public final int totalLengthBefore(int targetIndex) {
        List sources = (List) this.source;
        int totalLength = 0;
        List subList = (List) ListUtils.take((Iterable) sources, targetIndex);
        Iterator iterator = subList.iterator();
        while (iterator.hasNext()) {
            totalLength += ((CategorySource) iterator.next()).getCount();
        }
        return totalLength;
    }

    /**
     * Subtracts each source's count until the index falls inside one; with counts 3, 5 and 2,
     * index 6 skips 3 and returns item 3 of the second source. An index at or past the total
     * throws IndexOutOfBoundsException.
     */
    public final SourceItem getSourceAt(int index) {
        List sources = (List) this.source;
        Iterator iterator = sources.iterator();
        int remainingIndex = index;
        while (iterator.hasNext()) {
            CategorySource source = (CategorySource) iterator.next();
            if (remainingIndex < source.getCount()) {
                return source.get(remainingIndex);
            }
            remainingIndex -= source.getCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Gives the global range start until start + count, located through the first equal source;
     * with counts 3, 5 and 2, the last source gives 8 until 10.
     */
    public final Version getRangeOf(CategorySource target) {
        target.getClass();
        List sources = (List) this.source;
        if (sources.contains(target)) {
            int startOffset = this.totalLengthBefore(sources.indexOf(target));
            return MathUtil.until(startOffset, target.getCount() + startOffset);
        }
        Logger3.fail("Check failed.");
        return null;
    }

    @Override
    public final Iterator iterator() {
        byte variant = this.variant;

        Object source = this.source;

        switch (variant) {
            case 0: {
                Iterable metadata1 = (Iterable) source;
                ArrayList metadata2 = new ArrayList();
                Iterator globalIndex = metadata1.iterator();
                while (globalIndex.hasNext()) {
                    CategorySource cursor = (CategorySource) globalIndex.next();
                    cursor.getClass();
                    // Each call copies every source's items, indices 0 to count - 1, into a new
                    // list before iterating it.
                    Version scanner = new Version(0, cursor.getCount() - 1, 1);
                    ArrayList sources = new ArrayList(CollectionSizes.sizeOrDefault(scanner, 10));
                    Iterator iterator1 = scanner.iterator();
                    while (((StepIterator) iterator1).hasMore) {
                        SourceItem result = cursor.get(((IntIteratorBase) iterator1).nextInt());
                        sources.add(result);
                    }
                    CollectionUtils.addAll(sources, metadata2);
                }
                return metadata2.iterator();
            }
            case 1: {
                return new EntryIterator((EntrySource) source);
            }
            default:
                return new NodeIterator((NodeSource) source);
        }
    }

    public SourceCollection(Object p, byte variant) {
        this.variant = variant;
        this.source = p;
    }
}
