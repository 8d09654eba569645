/*
 * Holds one byte value that is fixed at construction.
 */
package unnamed;

public final class ByteBox {
    public final byte value;

    public ByteBox(byte value) {
        this.value = value;
    }
}
