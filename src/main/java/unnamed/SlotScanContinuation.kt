package unnamed

@JvmSynthetic
internal suspend fun ArrayCollector.scanSlots(
  table: HashSetView,
  startCursor: ArraySink,
) {
  val metadata = table.set.metadata
  val lastIndex = metadata.size - 2
  if (lastIndex < 0) {
    return
  }
  var clock = 0
  while (true) {
    var clockBits = metadata[clock]
    // 0x8080808080808080: the high bit of every byte in the group
    val mask = -9187201950435737472L
    // A byte gets its high bit set here only when it is empty or deleted; a slot in use has the
    // high bit clear.
    val match = (clockBits.inv() shl 7) and clockBits and mask

    // If the group is fully empty (128) or deleted (254), it has no slots
    // in use, so go straight to the next group.
    if (match != mask) {
      // Equals 8 for every group but the last, where it counts only the slots up to the final
      // group's last index.
      val endIndex = 8 - ((clock - lastIndex).inv() ushr 31)
      var index = 0
      while (index < endIndex) {
        if ((clockBits and 0xFFL) < 128L) {
          val slot = (clock shl 3) + index
          startCursor.currentIndex = slot
          // The slot number is stored before yielding, so the cursor names the element handed out.
          yieldValue(table.set.elements[slot])
        }
        clockBits = clockBits shr 8
        index++
      }
      if (endIndex != 8) {
        return
      }
    }
    if (clock == lastIndex) {
      return
    }
    clock++
  }
}
