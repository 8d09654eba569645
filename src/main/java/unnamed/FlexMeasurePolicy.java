package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlexMeasurePolicy implements MeasurePolicy {
    public static final ChildSpec DEFAULT_SPEC = new ChildSpec();
    public final Density density;
    public final LayoutDirectionHolder layoutDirection;

    public FlexMeasurePolicy(Density density, LayoutDirectionHolder layoutDirection, String str) {
        density.getClass();
        layoutDirection.getClass();
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final MeasureResult measure(Resolver IntrinsicsMeasureScope, List list, long constraints) {
        int available;
        List<ChildSlot> slots;
        Distribution distribution;
        list.getClass();
        int size = list.size();
        ChildSpec[] childSpecs = new ChildSpec[size];
        for (int index = 0; index < size; index++) {
            Object parentData = ((Measurable) list.get(index)).m();
            childSpecs[index] = (ChildSpec) (!(parentData instanceof ChildSpec) ? null : parentData);
            if (childSpecs[index] == null) {
                childSpecs[index] = DEFAULT_SPEC;
            }
        }
        long childConstraints = Constraints.a(constraints, 0, 0, 0, 0, 10);
        Placeable[] placeables = new Placeable[size];
        ArrayList<ChildSlot> arrayList = new ArrayList<>(size);
        int childIndex = 0;
        while (true) {
            if (childIndex >= size) {
                break;
            }
            ChildSpec childSpec = childSpecs[childIndex];
            SizeMode sizeMode = childSpec.mode;
            float maxDp = childSpec.maxSize;
            int ordinal = sizeMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        com.inmobi.media.kp.c();
                        return null;
                    }
                    int gapSize = IntrinsicsMeasureScope.toPx(childSpec.gapSize);
                    if (gapSize < 0) {
                        gapSize = 0;
                    }
                    int minGapSize = IntrinsicsMeasureScope.toPx(childSpec.minGapSize);
                    arrayList.add(new ChildSlot(SizeMode.Gap, gapSize, MathUtil.clamp(minGapSize, 0, gapSize), null, 56));
                } else {
                    int minSize = IntrinsicsMeasureScope.toPx(childSpec.minSize);
                    if (minSize < 0) {
                        minSize = 0;
                    }
                    int maxSize = !DpValue.isEqual(maxDp, Float.POSITIVE_INFINITY) ? IntrinsicsMeasureScope.toPx(maxDp) : Integer.MAX_VALUE;
                    if (maxSize < minSize) {
                        maxSize = minSize;
                    }
                    arrayList.add(new ChildSlot(SizeMode.Flex, minSize, minSize, maxSize, childSpec.weight, childSpec.priority));
                }
            } else {
                Placeable placeable = ((Measurable) list.get(childIndex)).Q(childConstraints);
                placeables[childIndex] = placeable;
                arrayList.add(new ChildSlot(SizeMode.Fixed, placeable.c, 0, childSpec.priority, 28));
            }
            childIndex++;
        }
        if (Constraints.c(constraints)) {
            available = Constraints.g(constraints);
            slots = arrayList;
        } else {
            available = Integer.MAX_VALUE;
            slots = arrayList;
        }
        int slotTotal = slots.size();
        boolean[] visible = new boolean[slotTotal];
        for (int index = 0; index < slotTotal; index++) {
            visible[index] = true;
        }
        if (available == Integer.MAX_VALUE) {
            boolean[] gapsVisible = SlotMath.activeGaps(slots, visible);
            int count = slots.size();
            int[] sizes = new int[count];
            int index = 0;
            while (index < count) {
                sizes[index] = slots.get(index).mode == SizeMode.Gap ? (gapsVisible[index] ? slots.get(index).baseSize : 0) : slots.get(index).baseSize;
                index++;
            }
            distribution = new Distribution(sizes, visible, 0);
        } else {
            int limit = available < 0 ? 0 : available;
            boolean[] gapsVisible = SlotMath.activeGaps(slots, visible);
            while (true) {
                int sumCount = slots.size();
                long total = 0;
                for (int index = 0; index < sumCount; index++) {
                    ChildSlot childSlot = slots.get(index);
                    SizeMode slotMode = childSlot.mode;
                    int baseSize = childSlot.baseSize;
                    total += slotMode == SizeMode.Gap ? (gapsVisible[index] ? slots.get(index).minSize : 0) : visible[index] ? baseSize : 0L;
                }
                if (total <= limit) {
                    break;
                }
                // Hide the visible slots with the lowest priority until everything fits
                int priorityCount = slots.size();
                Integer lowestPriority = null;
                for (int index = 0; index < priorityCount; index++) {
                    Integer priority = slots.get(index).priority;
                    if (priority != null) {
                        int value = priority.intValue();
                        if (visible[index] && (lowestPriority == null || value < lowestPriority.intValue())) {
                            lowestPriority = Integer.valueOf(value);
                        }
                    }
                }
                if (lowestPriority == null) {
                    break;
                }
                int lowest = lowestPriority.intValue();
                for (int index = 0; index < slotTotal; index++) {
                    if (visible[index]) {
                        Integer slotPriority = slots.get(index).priority;
                        if (slotPriority != null && slotPriority.intValue() == lowest) {
                            visible[index] = false;
                        }
                    }
                }
                gapsVisible = SlotMath.activeGaps(slots, visible);
            }
            int[] sizes = new int[slotTotal];
            int fixedTotal = 0;
            for (int index = 0; index < slotTotal; index++) {
                if (visible[index] && slots.get(index).mode != SizeMode.Gap) {
                    sizes[index] = slots.get(index).baseSize;
                    fixedTotal += slots.get(index).baseSize;
                }
            }
            int remaining = limit - fixedTotal;
            int gapCount = slots.size();
            int gapTotal = 0;
            int gapMinTotal = 0;
            for (int index = 0; index < gapCount; index++) {
                if (gapsVisible[index]) {
                    gapTotal += slots.get(index).baseSize;
                    gapMinTotal += slots.get(index).minSize;
                }
            }
            if (gapTotal <= remaining) {
                int fillCount = slots.size();
                for (int index = 0; index < fillCount; index++) {
                    if (gapsVisible[index]) {
                        sizes[index] = slots.get(index).baseSize;
                    }
                }
            } else {
                // Shrink the gaps proportionally between their minimum and full sizes
                int shrinkable = gapTotal - gapMinTotal;
                int gapExtra = MathUtil.clamp(remaining - gapMinTotal, 0, shrinkable);
                int shrinkCount = slots.size();
                int lastGap = -1;
                gapTotal = 0;
                for (int index = 0; index < shrinkCount; index++) {
                    if (gapsVisible[index]) {
                        int slotSize = slots.get(index).baseSize;
                        int slotMin = slots.get(index).minSize;
                        int range = slotSize - slotMin;
                        int gapSize = (shrinkable != 0 ? (int) (((long) gapExtra * range) / shrinkable) : 0) + slotMin;
                        sizes[index] = gapSize;
                        gapTotal += gapSize;
                        lastGap = index;
                    }
                }
                int leftover = (gapExtra + gapMinTotal) - gapTotal;
                if (lastGap >= 0 && leftover > 0) {
                    int grown = sizes[lastGap] + leftover;
                    int cap = slots.get(lastGap).baseSize;
                    if (grown > cap) {
                        grown = cap;
                    }
                    sizes[lastGap] = grown;
                    gapTotal += leftover;
                }
            }
            int free = remaining - gapTotal;
            if (free >= 0) {
                int growCount = slots.size();
                boolean[] growable = new boolean[growCount];
                for (int index = 0; index < growCount; index++) {
                    growable[index] = visible[index] && slots.get(index).mode == SizeMode.Flex && slots.get(index).weight > 0.0f;
                }
                // Spread the free space over the flexible slots by weight, up to their maximum sizes
                while (free > 0) {
                    int weightCount = slots.size();
                    float totalWeight = 0.0f;
                    for (int index = 0; index < weightCount; index++) {
                        if (growable[index]) {
                            totalWeight += slots.get(index).weight;
                        }
                    }
                    if (totalWeight <= 0.0f) {
                        break;
                    }
                    int stepCount = slots.size();
                    int distributed = 0;
                    boolean capped = false;
                    for (int index = 0; index < stepCount; index++) {
                        if (growable[index]) {
                            int grow = (int) Math.min((int) ((slots.get(index).weight / totalWeight) * free), (long) slots.get(index).maxSize - sizes[index]);
                            int newSize = sizes[index] + grow;
                            sizes[index] = newSize;
                            distributed += grow;
                            if (newSize >= slots.get(index).maxSize) {
                                growable[index] = false;
                                capped = true;
                            }
                        }
                    }
                    free -= distributed;
                    if (!capped) {
                        int extraCount = slots.size();
                        for (int index = 0; index < extraCount && free > 0; index++) {
                            if (growable[index] && sizes[index] < slots.get(index).maxSize) {
                                sizes[index] = sizes[index] + 1;
                                free--;
                            }
                        }
                        break;
                    }
                }
                distribution = new Distribution(sizes, visible, 0);
            } else {
                int overflow = -free;
                int flexCount = slots.size();
                long flexTotal = 0;
                for (int index = 0; index < flexCount; index++) {
                    if (visible[index] && slots.get(index).mode == SizeMode.Flex) {
                        flexTotal += sizes[index];
                    }
                }
                if (flexTotal != 0) {
                    long shrink = Math.min(overflow, flexTotal);
                    int cutCount = slots.size();
                    long shrunk = 0;
                    for (int index = 0; index < cutCount; index++) {
                        if (visible[index] && slots.get(index).mode == SizeMode.Flex) {
                            int current = sizes[index];
                            long cut = (current * shrink) / flexTotal;
                            sizes[index] = current - ((int) cut);
                            shrunk += cut;
                        }
                    }
                    long rest = shrink - shrunk;
                    int restCount = slots.size();
                    for (int index = 0; index < restCount && rest > 0; index++) {
                        if (visible[index] && slots.get(index).mode == SizeMode.Flex && sizes[index] > 0) {
                            long step = Math.min(rest, sizes[index]);
                            sizes[index] = sizes[index] - ((int) step);
                            rest -= step;
                        }
                    }
                    overflow = (int) (overflow - shrink);
                }
                distribution = new Distribution(sizes, visible, overflow);
            }
        }
        boolean[] shown = (boolean[]) distribution.visible;
        Accumulator accumulator = new Accumulator();
        for (int index = 0; index < size; index++) {
            if (shown[index]) {
                int assigned = ((int[]) distribution.sizes)[index];
                int mode = childSpecs[index].mode.ordinal();
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            com.inmobi.media.kp.c();
                            return null;
                        }
                        if (assigned > 0) {
                            placeables[index] = ((Measurable) list.get(index)).Q(Constraints.a(childConstraints, 0, 0, assigned, assigned, 3));
                        }
                        accumulator.total += assigned;
                    } else {
                        placeables[index] = ((Measurable) list.get(index)).Q(Constraints.a(childConstraints, 0, 0, childSpecs[index].fill ? assigned : 0, assigned, childSpecs[index].fill ? 3 : 7));
                        accumulator.total += placeables[index].c;
                    }
                } else {
                    accumulator.total += assigned;
                }
            }
        }
        int width = 0;
        for (int index = 0; index < size; index++) {
            if (shown[index] && placeables[index] != null) {
                width = Math.max(width, placeables[index].b);
            }
        }
        int layoutWidth = MathUtil.clamp(width, Constraints.j(constraints), Constraints.h(constraints));
        int height = accumulator.total;
        int layoutHeight = Constraints.c(constraints) ? MathUtil.clamp(height, Constraints.i(constraints), Constraints.g(constraints)) : (height >= Constraints.i(constraints) ? height : Constraints.i(constraints));
        PlacementScope placement = new PlacementScope(this, accumulator, layoutHeight, size, distribution, placeables, childSpecs, layoutWidth, IntrinsicsMeasureScope);
        return IntrinsicsMeasureScope.layout(layoutWidth, layoutHeight, EmptyMaps.EMPTY, placement);
    }
}
