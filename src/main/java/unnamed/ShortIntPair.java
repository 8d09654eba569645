/*
 * An index cast to short, keeping its low 16 bits, paired with an int offset.
 */
package unnamed;

public final class ShortIntPair {
    public final short index;
    public final int offset;

    public ShortIntPair(int index, int offset) {
        this.index = (short) index;
        this.offset = offset;
    }
}
