/*
 * Wraps a packed long that names a text unit; typeName maps 0 to Unspecified, 1L << 32 to Sp, 2L
 * << 32 to Em and every other value to Invalid.
 */
package unnamed;

public final class TextUnitType {

    public final long packedValue;

    public TextUnitType(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String typeName(long packedValue) {
        if (areEqual(packedValue, 0L)) {
            return "Unspecified";
        }
        // Exact matches only: 4294967297, with a low bit set, gives Invalid.
        if (areEqual(packedValue, 4294967296L)) {
            return "Sp";
        }
        if (areEqual(packedValue, 8589934592L)) {
            return "Em";
        }
        return "Invalid";
    }

    public final boolean equals(Object other) {
        // Equality and hashing use only the packed value.
        if (!(other instanceof TextUnitType)) {
            return false;
        }
        long packedValue = ((TextUnitType) other).packedValue;
        return this.packedValue == packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return typeName(this.packedValue);
    }
}
