/*
 * Singleton serializer for one byte, described as the primitive kotlin.Byte: deserialize reads a
 * byte from the decoder and serialize writes the value's byteValue to the encoder.
 */
package unnamed;

public final class ByteSerializer implements Serializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Byte", PrimitiveTypeKind.BYTE);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.readByte();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is narrowed here, so 300 is written as 44.
        encoder.writeByte(((Number) value).byteValue());
    }
}
