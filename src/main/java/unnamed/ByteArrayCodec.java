/*
 * Serializes byte arrays element by element. flatten writes the first n bytes, builder turns an
 * existing array into a growable ByteBuilder, and readElement appends each decoded byte to that
 * builder.
 */
package unnamed;

public final class ByteArrayCodec extends ArrayCodec {
    public static final ByteArrayCodec INSTANCE;

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void flatten(final CompositeWriter encoder, final Object o, final int n) {
        final byte[] array2 = (byte[])o;
        for (int i = 0; i < n; ++i) {
            encoder.writeByteElement(super.descriptor, i, array2[i]);
        }
    }

    @Override
    public final Object builder(final Object o) {
        final byte[] a = (byte[])o;
        final ByteBuilder builder = new ByteBuilder();
        builder.buffer = a;
        // Setting position to the array length makes decoded bytes append after existing content;
        // for a 3-byte array the next read writes index 3 and moves position to 4.
        builder.position = a.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(final CompositeReader decoder, final int n, final Object o) {
        final ByteBuilder builder = (ByteBuilder)o;
        final byte value = decoder.readByteElement(super.descriptor, n);
        // Space is ensured before the write because position may already equal the buffer length.
        ArrayBuilder.ensureSpace(builder);
        final byte[] buffer = builder.buffer;
        final int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final int collectionSize(final Object o) {
        final byte[] array = (byte[])o;
        return array.length;
    }

    public ByteArrayCodec(final ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    static {
        INSTANCE = new ByteArrayCodec(ByteSerializer.INSTANCE);
    }
}
