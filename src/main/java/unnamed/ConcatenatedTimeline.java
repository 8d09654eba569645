/*
 * Joins an ordered list of child playback states into one, and maps combined indices to a child
 * plus a local index. The constructor records each child's state and uid, plus its first window
 * and period offsets as running totals. Lookups binary-search these offset arrays to find the
 * child, delegate with the local index, and add the offset back. Uids given out are pairs of the
 * child uid and the child's own uid, and childIndexByUid resolves the first half back to a child.
 * Moves across child boundaries follow either list order or the shuffle permutation, skipping
 * empty children.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends PlaybackState {
    public static final int ZERO = 0;
    /**
     * Entry i is the sum of the period counts of all earlier children. For example, children with
     * 2, 0 and 3 periods give 0, 2, 2.
     */
    public final int[] firstPeriodIndices;
    /**
     * Entry i is the sum of the window counts of all earlier children, built the same way as the
     * period offsets.
     */
    public final int[] firstWindowIndices;
    public final HashMap childIndexByUid;
    public final PlaybackState[] timelines;
    /**
     * Taken from the length of the shuffle order rather than from the list size. The navigation
     * helpers use it as the number of children.
     */
    public final int childCount;
    public final int periodCount;
    public final ShuffledOrder shuffleOrder;
    public final Object[] uids;
    public final int windowCount;


    public ConcatenatedTimeline(ArrayList arrayList, ShuffledOrder _shuffleOrder) {
        this.shuffleOrder = _shuffleOrder;
        this.childCount = _shuffleOrder.shuffled.length;
        int size = arrayList.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new PlaybackState[size];
        this.uids = new Object[size];
        this.childIndexByUid = new HashMap();

        int i = 0;
        int windows = 0;
        int periods = 0;

        // Offsets are stored before the current child's counts are added, so each entry holds the
        // total of the earlier children only.
        for (ChildSource source : (ArrayList<ChildSource>) arrayList) {
            timelines[i] = source.getState();
            firstWindowIndices[i] = windows;
            firstPeriodIndices[i] = periods;
            windows += timelines[i].getWindowCount();
            periods += timelines[i].getPeriodCount();
            uids[i] = source.getUid();
            // A repeated uid overwrites the earlier mapping, so lookups by that uid reach only the
            // last child that carries it.
            childIndexByUid.put(uids[i], i);
            i++;
        }

        this.windowCount = windows;
        this.periodCount = periods;
    }

    /**
     * Starts at child 0, or at the first child in shuffle order when z is true, and walks forward
     * past empty children. It returns that child's first index plus its period offset. It returns
     * -1 when there are no children or all of them are empty.
     */
    @Override
    public final int getFirstIndex(boolean z) {
        if (childCount == 0) {
            return -1;
        } else {
            int i = 0;
            if (z) {
                int[] shuffled = shuffleOrder.shuffled;
                i = shuffled.length > 0 ? shuffled[0] : -1;
            }

            do {
                if (!timelines[i].isEmpty()) {
                    return timelines[i].getFirstIndex(z) + firstPeriodIndices[i];
                }
                i = this.getNextChildIndex(i, z);
            } while (i != -1);

            return -1;
        }
    }

    /**
     * Accepts only a Pair of a child uid and an inner uid. Any other object, an unknown child uid,
     * or an inner uid the child cannot find gives -1. Otherwise the child's result is shifted by
     * that child's first window index.
     */
    @Override
    public final int getIndexOfUid(Object obj) {
        if (obj instanceof Pair) {
            Pair pair = (Pair) obj;
            Object first = pair.first;
            Object second = pair.second;

            Integer integer = (Integer) childIndexByUid.get(first);

            int childIndex = integer == null ? -1 : integer;

            if (childIndex != -1) {
                int innerChildIndex = timelines[childIndex].getIndexOfUid(second);

                if (innerChildIndex != -1) {
                    return firstWindowIndices[childIndex] + innerChildIndex;
                }
            }
        }

        return -1;
    }

    /**
     * Mirrors getFirstIndex. It starts at the last child in list or shuffle order and walks
     * backward past empty children, returning -1 if none has content.
     */
    @Override
    public final int getLastIndex(boolean z) {
        int idx = this.childCount;
        if (idx == 0) {
            return -1;
        }
        int childIndex;
        if (z) {
            int[] shuffled = this.shuffleOrder.shuffled;
            childIndex = shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1;
        } else {
            childIndex = idx - 1;
        }
        while (this.timelines[childIndex].isEmpty()) {
            childIndex = this.getPreviousChildIndex(childIndex, z);
            if (childIndex == -1) {
                return -1;
            }
        }
        int i4 = this.firstPeriodIndices[childIndex];
        return i4 + this.timelines[childIndex].getLastIndex(z);
    }

    /**
     * Finds the child that holds i and asks it for the next index, passing an i2 of 2 down as 0 so
     * the child does not wrap on its own. If that child has no next index, the method moves to the
     * first index of the next non-empty child. Only when no such child exists does i2 == 2 wrap to
     * the overall first index; any other i2 gives -1.
     */
    @Override
    public final int getNextIndex(int i, int i2, boolean z) {
        // Locates the child that owns index i from the offset table. The child's offset is then
        // subtracted to get its local index.
        int childIndex = Util.binarySearchFloor(this.firstPeriodIndices, i + 1, false, false);
        int i3 = this.firstPeriodIndices[childIndex];
        int next = this.timelines[childIndex].getNextIndex(i - i3, i2 != 2 ? i2 : 0, z);
        if (next != -1) {
            return i3 + next;
        }
        int n;
        for (n = this.getNextChildIndex(childIndex, z); n != -1 && this.timelines[n].isEmpty(); n = this.getNextChildIndex(n, z)) {
        }
        if (n != -1) {
            return this.firstPeriodIndices[n] + this.timelines[n].getFirstIndex(z);
        }
        if (i2 == 2) {
            return getFirstIndex(z);
        }
        return -1;
    }

    /**
     * Fills the caller-supplied registry from the owning child, then shifts its index into the
     * combined numbering. With setIds, the uid becomes a pair of the child uid and the child's
     * uid, which must not be null.
     */
    @Override
    public final TrackRegistry getEntry(int periodIndex, TrackRegistry period, boolean setIds) {
        int childIndex = Util.binarySearchFloor(firstWindowIndices, periodIndex + 1, false, false);
        int firstPeriodIdx = firstPeriodIndices[childIndex];
        int firstWindowIdx = firstWindowIndices[childIndex];
        timelines[childIndex].getEntry(periodIndex - firstWindowIdx, period, setIds);
        period.index += firstPeriodIdx;

        if (setIds) {
            Object top = uids[childIndex];
            Object bottom = period.uid;
            bottom.getClass();

            period.uid = Pair.create(top, bottom);
        }

        return period;
    }

    /**
     * The argument must be a Pair whose first element is a known child uid, since the looked-up
     * index is used directly. The registry keeps the whole pair as its uid.
     */
    @Override
    public final TrackRegistry getEntryByUid(Object obj, TrackRegistry registry) {
        Pair pair = (Pair) obj;

        Object first = pair.first;
        Object second = pair.second;

        Integer integer = (Integer) childIndexByUid.get(first);

        int i = integer == null ? -1 : integer;

        int o = firstPeriodIndices[i];
        timelines[i].getEntryByUid(second, registry);
        registry.index += o;
        registry.uid = obj;
        return registry;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    /**
     * Backward counterpart of getNextIndex that always uses list order, since false is passed down
     * as the shuffle flag. It falls back to the last index of the previous non-empty child. With
     * i2 == 2 it then wraps to the overall last index.
     */
    @Override
    public final int getPreviousIndex(int i, int i2) {
        int childIndex = Util.binarySearchFloor(firstPeriodIndices, i + 1, false, false);
        int i3 = firstPeriodIndices[childIndex];
        PlaybackState[] playbackStates = timelines;

        int previous = playbackStates[childIndex].getPreviousIndex(i - i3, i2 == 2 ? 0 : i2);

        if (previous != -1) {
            return i3 + previous;
        }

        int nextChildIdx = getPreviousChildIndex(childIndex, false);

        while (nextChildIdx != -1 && playbackStates[nextChildIdx].isEmpty()) {
            nextChildIdx = getPreviousChildIndex(nextChildIdx, false);
        }

        if (nextChildIdx != -1) {
            int nextFirstPeriodIdx = firstPeriodIndices[nextChildIdx];
            return nextFirstPeriodIdx + playbackStates[nextChildIdx].getLastIndex(false);
        }
        if (i2 == 2) {
            return getLastIndex(false);
        }
        return -1;
    }

    /**
     * Builds the combined uid as a pair of the child uid and the child's uid for the local index.
     * getIndexOfUid and getEntryByUid accept this pair back.
     */
    @Override
    public final Object getUidOfIndex(int i) {
        int childIndex = Util.binarySearchFloor(firstWindowIndices, i + 1, false, false);
        int firstWindowIdx = firstWindowIndices[childIndex];
        Object childUid = timelines[childIndex].getUidOfIndex(i - firstWindowIdx);
        return Pair.create(uids[childIndex], childUid);
    }

    /**
     * Delegates to the owning child, then shifts the tracker's first and last indices by that
     * child's first window index.
     */
    @Override
    public final PlaybackTracker getTracker(int i, PlaybackTracker playbackTracker, long j) {
        int childIndex = Util.binarySearchFloor(firstPeriodIndices, i + 1, false, false);
        int i2 = firstPeriodIndices[childIndex];
        int i3 = firstWindowIndices[childIndex];
        timelines[childIndex].getTracker(i - i2, playbackTracker, j);
        Object obj = uids[childIndex];
        Object obj2 = PlaybackTracker.DEFAULT_UID;
        Object obj3 = playbackTracker.uid;

        // Compared by identity: when the child left the default uid object in place, the child uid
        // alone is used instead of a pair.
        playbackTracker.uid = obj2 != obj3 ? Pair.create(obj, obj3) : obj;

        playbackTracker.firstIndex += i3;
        playbackTracker.lastIndex += i3;
        return playbackTracker;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    /**
     * In shuffle mode it finds this child's position in the permutation and returns the child one
     * step later. For example, with shuffled {2,0,1} and indexInShuffled {1,2,0}, child 2 sits at
     * position 0, so the next child is 0. Either mode returns -1 past the end.
     */
    public int getNextChildIndex(int childIndex, boolean isShuffled) {
        if (isShuffled) {
            ShuffledOrder order = shuffleOrder;
            int i4 = order.indexInShuffled[childIndex];
            int i5 = i4 + 1;
            if (i5 < order.shuffled.length) {
                return order.shuffled[i5];
            }
        } else {
            if (childIndex < childCount - 1) {
                return childIndex + 1;
            }
        }
        return -1;
    }

    /**
     * Same lookup one step earlier. In the example above, child 0 at position 1 goes back to child
     * 2, and the first child in either order gets -1.
     */
    public int getPreviousChildIndex(int childIndex, boolean isShuffled) {
        if (isShuffled) {
            ShuffledOrder order = shuffleOrder;
            int i4 = order.indexInShuffled[childIndex] + (-1);
            if (i4 >= 0) {
                return order.shuffled[i4];
            }
        } else {
            if (childIndex > 0) {
                return childIndex - 1;
            }
        }
        return -1;
    }
}
