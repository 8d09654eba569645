/*
 * Reads 15-bit fields out of a packed long: bits 0–14 and 30–44 hold the two horizontal positions,
 * bits 15–29 the top and bits 45–59 the bottom.
 */
package unnamed;

public abstract class PackedBounds {

    public static final long emptyPacked;
    public static final int zeroIndex;

    static {
        zeroIndex = 0;
        emptyPacked = Packing.pack(0, 0, 0, 0);
    }

    public static final int startPosition(long packed, TextDirection direction) {
        // If the sign bit is set and the direction is not Ltr, the two horizontal fields swap, so
        // start reads bits 30–44; each field is at most 32767.
        return (int) ((packed & Long.MIN_VALUE) != 0L && direction != TextDirection.Ltr ? packed >> 30 : packed) & 0x7FFF;
    }

    public static final int endPosition(long packed, TextDirection direction) {
        return (int) ((packed & Long.MIN_VALUE) != 0L && direction != TextDirection.Ltr ? packed : packed >> 30) & 0x7FFF;
    }

    public static final int bottomPosition(long packed) {
        return (int) (packed >> 45) & 0x7FFF;
    }

    public static final int topPosition(long packed) {
        return (int) (packed >> 15) & 0x7FFF;
    }
}
