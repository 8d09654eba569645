/*
 * Value key built from a type, a byte array and an offset/length pair, with equals and hashCode
 * over all four so it can key hash maps.
 */
package unnamed;

import java.util.Arrays;

public final class DataKey {
    public final int type;
    public final byte[] data;
    public final int offset;
    public final int length;

    public DataKey(int type, byte[] data, int offset, int length) {
        this.type = type;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (DataKey.class != obj.getClass()) {
            return false;
        }
        DataKey other = (DataKey) obj;
        // Arrays.equals compares the whole arrays rather than the offset..length slice, so two
        // keys over the same range of arrays that differ elsewhere are unequal.
        if (this.type == other.type && this.offset == other.offset && this.length == other.length && Arrays.equals(this.data, other.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((((Arrays.hashCode(this.data) + (this.type * 31)) * 31) + this.offset) * 31) + this.length;
    }
}
