/*
 * Builds an ImmutableIntMap from a SourceMap by scanning the open-addressing control words of its
 * metadata, eight one-byte slots per long. For each occupied slot it records the int key and
 * stores a KeyedValue2, made of the transformed entry key and the original entry value, at the
 * position equal to that key. It then adds key 0 and the source's root key when metadata.isFull
 * reports them as not full. Finally it sorts the collected keys and passes them to the result.
 */
package unnamed;

import java.util.Arrays;

public final class IntMapCopier implements ValueMapper2 {
    public final SourceMap source;

    public IntMapCopier(SourceMap source) {
        this.source = source;
    }

    @Override
    public final ImmutableIntMap apply(MapTransformContext context) {
        SourceMap source = this.source;
        MapMetadata metadata = source.metadata;
        // The two extra places leave room for key 0 and rootKey, which may be added after the
        // scan.
        IntArrayBuilder presentKeys = new IntArrayBuilder(metadata.capacity + 2);
        ObjectArrayBuilder modifiedValues = new ObjectArrayBuilder(metadata.capacity);
        int[] keys = metadata.keys;
        Object[] values = metadata.values;
        long[] control = metadata.control;
        // Only groups 0 through length minus 2 are scanned, so a control array shorter than two
        // longs yields no keys from the scan.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slot = control[group];
                // A group is skipped when none of its eight slots is occupied.
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // This gives 8 for every group before lastGroup and 7 for lastGroup. For
                    // example, with group 1 and lastGroup 2 the difference is -1, its complement 0
                    // shifts to 0, and the count is 8; at group 2 the complement of 0 is -1, which
                    // shifts to 1, giving 7.
                    int bitCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slotIndex = 0; slotIndex < bitCount; ++slotIndex) {
                        // A low byte below 128 has its top bit clear, and that marks the slot as
                        // occupied; shifting right by 8 then brings the next slot's byte down.
                        if ((255L & slot) < 128L) {
                            int index = (group << 3) + slotIndex;
                            int mapIndex = keys[index];
                            MapEntry mapValue = (MapEntry) values[index];
                            presentKeys.add(mapIndex);
                            KeyFunction modifiedKey = (KeyFunction) context.transform.invoke(mapValue.key);
                            KeyedValue2 mapped = new KeyedValue2(modifiedKey, mapValue.value);
                            // Values are stored by key, not by slot index, so each transformed
                            // entry ends up at the position given by its own key.
                            modifiedValues.set(mapIndex, mapped);
                        }
                        slot >>= 8;
                    }
                    // Only lastGroup has a count other than 8, so this ends the scan after its
                    // seventh slot.
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                ++group;
            }
        }
        if (!metadata.isFull(0)) {
            // Insert key 0 at the front of the list.
            int size = presentKeys.size;
            // presentKeys.size is normally never negative; the check guards the insertion index
            // before the array is grown.
            if (size < 0) {
                ThrowHelper.throwIndexOutOfBounds("Index must be between 0 and size");
                throw null;
            }
            presentKeys.ensureCapacity(size + 1);
            int[] content = presentKeys.content;
            int currentSize = presentKeys.size;
            if (currentSize != 0) {
                ArrayCopy.copyInto(1, 0, currentSize, content, content);
            }
            content[0] = 0;
            presentKeys.size++;
        }
        if (!metadata.isFull(source.rootKey)) {
            presentKeys.add(source.rootKey);
        }

        int keyCount = presentKeys.size;
        if (keyCount != 0) {
            // Sorting puts the keys in ascending order, so the front insertion of 0 and the
            // appended rootKey end up in numeric order either way.
            Arrays.sort(presentKeys.content, 0, keyCount);
        }
        return new ImmutableIntMap(presentKeys, modifiedValues, source.rootKey, EmptyHolder.EMPTY);
    }
}
