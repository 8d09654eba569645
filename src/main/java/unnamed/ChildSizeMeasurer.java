/*
 * Measures a set of children and picks a size for the container, with separate handling for the
 * lookahead pass and the main pass. Children whose parent data has measureFirst set are measured
 * before the others. Their size, taken from the last such child, is what the lookahead pass
 * reports. The main pass instead takes the largest width and height over children not marked
 * excludeFromSize, and publishes that size into the host's measuredSize state. Each pass stores
 * its placeables and size in its own cache slots before handing placement to widthPass or
 * heightPass. The four intrinsic methods each return the largest value their children report, or 0
 * for no children.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ChildSizeMeasurer implements MeasurePolicy {
    public final ContentHost host;
    /**
     * Both placement blocks are built around this measurer. widthPass (mode 1) places lookahead
     * results and heightPass (mode 0) places main-pass results.
     */
    public final PlacementBlock widthPass;
    public final PlacementBlock heightPass;
    /**
     * The A slots hold the last lookahead measurement and the B slots hold the last main-pass one.
     */
    public Placeable[] cachedSizesA;
    public Placeable[] cachedSizesB;
    public int cachedWidthA;
    public int cachedWidthB;
    public int cachedHeightA;
    public int cachedHeightB;

    public ChildSizeMeasurer(ContentHost element) {
        this.host = element;
        this.widthPass = new PlacementBlock(this, (byte) 1);
        this.heightPass = new PlacementBlock(this, (byte) 0);
    }

    @Override
    public final int d(IntrinsicScope scope, List list, int locationOf) {
        Integer maxOrNull;
        if (list.isEmpty()) {
            maxOrNull = null;
        } else {
            // Starts from the first child and keeps the largest c value; for 3, 7 and 5 the result
            // is 7, and an empty list gives 0.
            maxOrNull = ((Measurable)list.get(0)).c(locationOf);
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer candidate = ((Measurable)list.get(i)).c(locationOf);
                    if (((Comparable)candidate).compareTo(maxOrNull) > 0) {
                        maxOrNull = candidate;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    ++i;
                }
            }
        }
        return maxOrNull != null ? maxOrNull.intValue() : 0;
    }

    @Override
    public final int e(IntrinsicScope scope, List list, int locationOf) {
        Integer maxOrNull;
        if (list.isEmpty()) {
            maxOrNull = null;
        } else {
            // Same maximum search as d, over each child's w value.
            maxOrNull = ((Measurable)list.get(0)).w(locationOf);
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer candidate = ((Measurable)list.get(i)).w(locationOf);
                    if (((Comparable)candidate).compareTo(maxOrNull) > 0) {
                        maxOrNull = candidate;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    ++i;
                }
            }
        }
        return maxOrNull != null ? maxOrNull.intValue() : 0;
    }

    @Override
    public final MeasureResult measure(Resolver resolver, List list, long locationOf) {
        int intValue;
        int intValue1;
        int n = list.size();
        Placeable[] placeableArr = new Placeable[n];
        Collection collection = (Collection) list;
        int n2 = collection.size();
        int i = 0;
        int w = 0;
        // l packs the width into the high 32 bits and the height into the low 32, for example 100
        // by 40 gives (100 << 32) | 40.
        long l = 0;
        // children flagged in their parent data are measured first and give the lookahead size
        while (i < n2) {
            final Measurable measurable = (Measurable) list.get(i);
            final Object parentData = measurable.getParentData();
            ChildData ms;
            if (parentData instanceof ChildData) {
                ms = (ChildData) parentData;
            } else {
                ms = null;
            }
            if (ms == null || !((Boolean)((MutableStateImpl)ms.measureFirst).getValue()).booleanValue()) {
                ++i;
                continue;
            }
            // Each flagged child overwrites w and l, so the last flagged child sets the lookahead
            // size. With no flagged child, l stays 0 and the lookahead size is 0 by 0.
            final Placeable placeable = measurable.measure(locationOf);
            w = placeable.width;
            // The mask keeps the height from sign-extending into the width bits.
            l = ((long)w << 32 | placeable.height & 0xFFFFFFFFL);
            placeableArr[i] = placeable;
            ++i;
        }
        n2 = collection.size();
        i = 0;
        // Measures only the children skipped above, so each child is measured once with the same
        // constraints.
        while (i < n2) {
            final Measurable remaining = (Measurable) list.get(i);
            if (placeableArr[i] == null) {
                placeableArr[i] = remaining.measure(locationOf);
            }
            ++i;
        }

        final ValuePair sizePair;
        if (resolver.isLookahead()) {
            // Unpacks the width and height stored in l.
            final Integer s = (int)(l >> 32);
            final Integer s2 = (int)(l & 0xFFFFFFFFL);
            sizePair = new ValuePair(s, s2);
        }
        else {
            // Both maxima start at 0, so if every child is excluded the size is 0 by 0.
            int n3 = 0;
            int n4 = 0;
            int i2 = 0;
            while (i2 < n) {
                final Placeable placeable2 = placeableArr[i2];
                if (placeable2 != null) {
                    final Object m3 = ((Measurable) list.get(i2)).getParentData();
                    ChildData ms2;
                    if (m3 instanceof ChildData) {
                        ms2 = (ChildData)m3;
                    } else {
                        ms2 = null;
                    }
                    if (ms2 == null || !((Boolean)((MutableStateImpl)ms2.excludeFromSize).getValue()).booleanValue()) {
                        intValue1 = placeable2.width;
                        if (intValue1 > n3) {
                            n3 = intValue1;
                        }
                        intValue1 = placeable2.height;
                        if (intValue1 > n4) {
                            n4 = intValue1;
                        }
                    }
                }
                ++i2;
            }
            sizePair = new ValuePair(n3, n4);
        }

        intValue1 = ((Number) sizePair.first).intValue();
        intValue = ((Number) sizePair.second).intValue();

        final boolean lookahead = resolver.isLookahead();
        final EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
        // Only the main pass writes the measured size into the host's state, packed the same way
        // as l.
        if (!lookahead) {
            final MutableValue c = host.measuredSize;
            ((MutableStateImpl) c).setValue(new PackedSize((long) intValue1 << 32 | ((long) intValue & 0xFFFFFFFFL)));
            cachedSizesB = placeableArr;
            cachedWidthB = intValue1;
            cachedHeightB = intValue;
            return resolver.resolve(intValue1, intValue, emptyMap, heightPass);
        }
        cachedSizesA = placeableArr;
        cachedWidthA = intValue1;
        cachedHeightA = intValue;
        return resolver.resolve(intValue1, intValue, emptyMap, widthPass);
    }

    @Override
    public final int a(IntrinsicScope scope, List list, int locationOf) {
        Integer maxOrNull;
        if (list.isEmpty()) {
            maxOrNull = null;
        } else {
            // Same maximum search as d, over each child's H value.
            maxOrNull = ((Measurable)list.get(0)).H(locationOf);
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer candidate = ((Measurable)list.get(i)).H(locationOf);
                    if (((Comparable)candidate).compareTo(maxOrNull) > 0) {
                        maxOrNull = candidate;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    ++i;
                }
            }
        }
        return maxOrNull != null ? maxOrNull.intValue() : 0;
    }

    @Override
    public final int c(IntrinsicScope scope, List list, int locationOf) {
        Integer maxOrNull;
        if (list.isEmpty()) {
            maxOrNull = null;
        } else {
            // Same maximum search as d, over each child's E value.
            maxOrNull = ((Measurable)list.get(0)).E(locationOf);
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer candidate = ((Measurable)list.get(i)).E(locationOf);
                    if (((Comparable)candidate).compareTo(maxOrNull) > 0) {
                        maxOrNull = candidate;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    ++i;
                }
            }
        }
        return maxOrNull != null ? maxOrNull.intValue() : 0;
    }
}
