/*
 * Decoder interface that reads primitive values, strings, inline values and structures from a
 * source. Its one default method hands the decoder itself to a strategy's deserialize.
 */
package unnamed;

public interface ValueDecoder {

    StructureDecoder beginStructure(SerialDescriptor descriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeElementIndex(SerialDescriptor descriptor);

    float decodeFloat();

    ValueDecoder decodeInline(SerialDescriptor descriptor);

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    /**
     * Null-checks the strategy, then lets it pull its values back through this decoder.
     */
    default Object decodeSerializableValue(Serializer deserializationStrategy) {
        deserializationStrategy.getClass();
        return deserializationStrategy.deserialize(this);
    }

    short decodeShort();

    String decodeString();

    SerializersRegistry getSerializersModule();
}
