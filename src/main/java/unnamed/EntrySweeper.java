package unnamed;

public final class EntrySweeper extends ClearableModel {
    public final GroupArrays entries;

    public EntrySweeper() {
        long[] emptyGroup = ScatterGroups.EMPTY;
        entries = new GroupArrays();
    }

    @Override
    public final void onCleared() {
        GroupArrays entryMap = this.entries;
        GroupArrays snapshot = MapSnapshots.snapshot(entryMap);
        Object[] values = snapshot.values;
        long[] metadata = snapshot.metadata;
        int length = metadata.length - 2;
        if (length < 0) {
            return;
        }
        int i = 0;
        while (true) {
            long j = metadata[i];
            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                // the last group holds only 7 slots
                int count = 8 - ((~(i - length)) >>> 31);
                for (int k = 0; k < count; k++) {
                    // a metadata byte below 0x80 marks a full slot
                    if ((255 & j) < 128) {
                        CacheEntry entry = (CacheEntry) values[(i << 3) + k];
                        entry.disposable = true;
                        CacheEntry cacheEntry = (CacheEntry) entryMap.remove(entry.key);
                        if (cacheEntry != null) {
                            cacheEntry.store.clear();
                        }
                    }
                    j >>= 8;
                }
                if (count != 8) {
                    return;
                }
            }
            if (i == length) {
                return;
            } else {
                i++;
            }
        }
    }
}
