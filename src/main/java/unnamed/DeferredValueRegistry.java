package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeferredValueRegistry implements StateRegistry {

    public final GroupArrays staticEntries;

    public final Transform2 predicate;

    public GroupArrays lazyEntries;

    public DeferredValueRegistry(Map map, Transform2 predicate) {
        this.predicate = predicate;
        GroupArrays entries;
        if (map == null || map.isEmpty()) {
            entries = null;
        } else {
            entries = new GroupArrays(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                entries.set(entry.getKey(), entry.getValue());
            }
        }
        this.staticEntries = entries;
    }

    @Override
    public final RegistryEntry register(String key, Callback2 provider) {
        int length = key.length();
        for (int i = 0; i < length; i++) {
            if (!CharHelpers.isWhitespace(key.charAt(i))) {
                GroupArrays entries = this.lazyEntries;
                if (entries == null) {
                    long[] emptyGroup = MapConstants.EMPTY_GROUP;
                    entries = new GroupArrays();
                    this.lazyEntries = entries;
                }
                Object existing = entries.get(key);
                if (existing == null) {
                    existing = new ArrayList();
                    entries.set(key, existing);
                }
                ((List) existing).add(provider);
                return new MultiAction(entries, key, provider, (byte) 25);
            }
        }
        Logger3.fail("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean matches(Object value) {
        return ((Boolean) this.predicate.invoke(value)).booleanValue();
    }

    @Override
    public final Object getFirst(String key) {
        List list;
        GroupArrays entries = this.staticEntries;
        if (entries != null) {
            list = (List) entries.remove(key);
        } else {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1 && entries != null) {
            List subList = list.subList(1, list.size());
            int slot = entries.findSlot(key);
            if (slot < 0) {
                slot = slot ^ (-1);
            }
            entries.keys[slot] = key;
            entries.values[slot] = subList;
        }
        return list.get(0);
    }

    @Override
    public final Map getAll() {
        GroupArrays statics = this.staticEntries;
        if (statics == null && this.lazyEntries == null) {
            return EmptyMaps.EMPTY;
        }
        int staticCount = statics != null ? statics.size : 0;
        GroupArrays lazy = this.lazyEntries;
        int lazyCount = lazy != null ? lazy.size : 0;
        Map map = new HashMap(staticCount + lazyCount);
        if (statics != null) {
            Object[] keys = statics.keys;
            Object[] values = statics.values;
            long[] metadata = statics.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // groups whose slots are all empty or deleted are skipped
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // a slot byte below 0x80 marks an occupied slot
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object entryKey = keys[index];
                                List list = (List) values[index];
                                map.put((String) entryKey, list);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        GroupArrays providers = this.lazyEntries;
        if (providers != null) {
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] metadata = providers.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object entryKey = keys[index];
                                List list = (List) values[index];
                                String str = (String) entryKey;
                                if (list.size() == 1) {
                                    Object invoke = ((Callback2) list.get(0)).invoke();
                                    if (invoke != null) {
                                        if (!matches(invoke)) {
                                            Errors.illegalArgument(ComposeSupport.describeUnsavable(invoke));
                                            return null;
                                        }
                                        map.put(str, Dispatch.listOf(invoke));
                                    }
                                } else {
                                    int size = list.size();
                                    ArrayList arrayList = new ArrayList(size);
                                    for (int i = 0; i < size; i++) {
                                        Object invoke2 = ((Callback2) list.get(i)).invoke();
                                        if (invoke2 != null && !matches(invoke2)) {
                                            Errors.illegalArgument(ComposeSupport.describeUnsavable(invoke2));
                                            return null;
                                        }
                                        arrayList.add(invoke2);
                                    }
                                    map.put(str, arrayList);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return map;
                        }
                    }
                    if (group == lastGroup) {
                        return map;
                    }
                    group++;
                }
            }
        }
        return map;
    }
}
