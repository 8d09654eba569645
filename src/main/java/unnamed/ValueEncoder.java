package unnamed;

public interface ValueEncoder {
    default void encodeWith(Serializer serializer, Object value) {
        serializer.getClass();
        serializer.serialize(this, value);
    }

    void encodeInt(int value);

    void encodeString(String value);

    SerializerModule getSerializersModule();

    StructureEncoder beginStructure(SerialDescriptor descriptor);

    void encodeDouble(double value);

    void encodeByte(byte value);

    ValueEncoder encodeInlineElement(SerialDescriptor descriptor);

    void encodeEnum(SerialDescriptor descriptor, int index);

    void encodeLong(long value);

    void encodeNull();

    void encodeShort(short value);

    void encodeBoolean(boolean value);

    void encodeFloat(float value);

    void encodeChar(char value);
}
