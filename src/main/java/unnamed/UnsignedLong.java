/*
 * Wraps a long whose bits are read as an unsigned 64-bit value for ordering and text.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    /**
     * Equality is plain bit equality, the same for signed and unsigned.
     */
    public static final boolean isEqual(long a, long b) {
        return a == b;
    }

    @Override
    public final int compareTo(Object o) {
        long value = ((UnsignedLong) o).value;
        // Flipping the sign bit maps unsigned order onto signed order: -1, or all bits set,
        // becomes Long.MAX_VALUE and so sorts above 1.
        return Extensions.compare(this.value ^ Long.MIN_VALUE, value ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof UnsignedLong)) {
            return false;
        }
        long value = ((UnsignedLong) o).value;
        return this.value == value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        // Formats the value as unsigned in base 10.
        return NumberFormatting.ulongToString(10, value);
    }
}
