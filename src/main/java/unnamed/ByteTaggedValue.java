/*
 * Builds an IndexedEntry with tag byte 0 and the given int, and keeps a handler.
 */
package unnamed;

public final class ByteTaggedValue
extends IndexedEntry {
    public final EntryHandler handler;

    public ByteTaggedValue(int n, EntryHandler handler) {
        super((byte)0, n);
        this.handler = handler;
    }
}
