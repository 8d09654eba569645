package unnamed;

public final class ShortArraySerializer extends ArraySerializerBase {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortElementSerializer.INSTANCE);

    public ShortArraySerializer(ElementSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int size(Object obj) {
        short[] sArr = (short[]) obj;
        return sArr.length;
    }

    @Override
    public final void readInto(ElementDecoder decoder, int ix, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        short element = decoder.decodeShortElement(this.descriptor, ix);
        ArrayBuilderBase.ensureCapacityDefault(builder);
        short[] arr = builder.samples;
        int i = builder.size;
        builder.size = i + 1;
        arr[i] = element;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = (short[]) obj;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.samples = sArr;
        builder.size = sArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmptyArray() {
        return new short[0];
    }

    @Override
    public final void writeTo(ElementEncoder encoder, Object obj, int size) {
        short[] content = (short[]) obj;
        for (int i = 0; i < size; i++) {
            encoder.encodeShortElement(this.descriptor, i, content[i]);
        }
    }
}
