/*
 * Scans the metadata words of a hash map or set and yields each filled slot through a sequence
 * builder. All four variant branches run the same scan and differ only in the source type they
 * cast to and what they yield per slot. A variant that does not match the source type fails with
 * ClassCastException.
 */
package unnamed

// Yields the occupied slots of a map or set; the variant picks entries, keys, set elements or values
internal class MapSlotFlow(private val variant: Byte, private val source: Any) {
    suspend fun SequenceScope<Any?>.yieldSlots() {
        when (variant) {
            0.toByte() -> {
                val state = source as MapState
                val metadata = state.map.metadata
                // Only metadata words 0 through size - 2 are scanned; with fewer than two words
                // nothing is yielded.
                val lastIndex = metadata.size - 2
                if (lastIndex < 0) {
                    return
                }
                for (index in 0..lastIndex) {
                    // Each word packs eight one-byte slot markers, lowest byte first, so slot i of
                    // group index is storage position index * 8 + i.
                    var slot = metadata[index]
                    // Skips groups whose eight slots are all empty or deleted
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Before the last group, index - lastIndex is negative, its inverse is
                        // non-negative and the shift gives 0, so 8 slots are read. At the last
                        // group the inverse of 0 is -1 and the shift gives 1, so 7 are read. For
                        // example, with metadata size 3, lastIndex is 1: group 0 reads 8 slots and
                        // group 1 reads 7.
                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                        for (i in 0 until slotCount) {
                            // A marker byte below 128 means the slot holds an entry. Shifting the
                            // word right by 8 after each slot brings the next marker into the low
                            // byte.
                            if ((slot and 0xFFL) < 128L) {
                                val j = (index shl 3) + i
                                val map = state.map
                                // Each filled slot becomes a SlotKey holding its key, its value
                                // and the constant 1.
                                yield(SlotKey(map.keys[j], map.values[j], 1))
                            }
                            slot = slot shr 8
                        }
                        // Only the last group is short, so the scan ends after it.
                        if (slotCount != 8) {
                            return
                        }
                    }
                }
            }
            1.toByte() -> {
                val map = (source as MapState).map
                val keys = map.keys
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex < 0) {
                    return
                }
                for (index in 0..lastIndex) {
                    var slot = metadata[index]
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                        for (i in 0 until slotCount) {
                            if ((slot and 0xFFL) < 128L) {
                                yield(keys[(index shl 3) + i])
                            }
                            slot = slot shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                }
            }
            2.toByte() -> {
                val set = (source as SetState).set
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex < 0) {
                    return
                }
                for (index in 0..lastIndex) {
                    var slot = metadata[index]
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                        for (i in 0 until slotCount) {
                            if ((slot and 0xFFL) < 128L) {
                                yield(elements[(index shl 3) + i])
                            }
                            slot = slot shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                }
            }
            else -> {
                val map = (source as MapArrayState).map
                val values = map.values
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex < 0) {
                    return
                }
                for (index in 0..lastIndex) {
                    var slot = metadata[index]
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                        for (i in 0 until slotCount) {
                            if ((slot and 0xFFL) < 128L) {
                                yield(values[(index shl 3) + i])
                            }
                            slot = slot shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                }
            }
        }
    }
}
