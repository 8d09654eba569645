/*
 * Serializes Kotlin Boolean values. Decoding boxes the decoder's primitive and encoding unboxes
 * the value, and both share one instance and one descriptor named "kotlin.Boolean".
 */
package unnamed;

public final class BooleanSerializer implements Serializer {
    public static final BooleanSerializer instance = new BooleanSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", BooleanKind.INSTANCE);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // The value must be a non-null Boolean, or the cast or unboxing throws.
        encoder.encodeBoolean(((Boolean) value).booleanValue());
    }
}
