package unnamed;

import java.util.List;

public final class HistoryItemSerializer implements SerializationCodec {

    public static final HistoryItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HistoryItemSerializer historyItemSerializer = new HistoryItemSerializer();
        INSTANCE = historyItemSerializer;
        ElementDescriptorBuilder descriptorBuilder = new ElementDescriptorBuilder("belrovo.photoenhancer.core.data.HistoryItem", historyItemSerializer, 11);
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("feature", false);
        descriptorBuilder.addElement("jobType", false);
        descriptorBuilder.addElement("options", false);
        descriptorBuilder.addElement("version", false);
        descriptorBuilder.addElement("createdAtMs", false);
        descriptorBuilder.addElement("parentId", true);
        descriptorBuilder.addElement("originalPath", false);
        descriptorBuilder.addElement("resultPath", false);
        descriptorBuilder.addElement("editedPath", true);
        descriptorBuilder.addElement("faces", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final Serializer[] childSerializers() {
        LazyValue[] serializers = HistoryItem.typeSerializers();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[]{stringSerializer, (Serializer) serializers[1].getValue(), stringSerializer, stringSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE, ResourceUtils.nullable(stringSerializer), stringSerializer, stringSerializer, ResourceUtils.nullable(stringSerializer), (Serializer) serializers[10].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        LazyValue[] serializers = HistoryItem.typeSerializers();
        boolean reading = true;
        String id = null;
        String jobType = null;
        String options = null;
        String parentId = null;
        String originalPath = null;
        String resultPath = null;
        String editedPath = null;
        int index;
        List list = null;
        UpscaleMode upscaleMode = null;
        int version = 0;
        long createdAtMs = 0;
        // bit mask of the elements that were present
        int mask = 0;
        while (reading) {
            index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    upscaleMode = (UpscaleMode) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (Serializer) serializers[1].getValue(), upscaleMode);
                    mask |= 2;
                    break;
                case 2:
                    jobType = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    options = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    version = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    createdAtMs = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    parentId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, parentId);
                    mask |= 64;
                    break;
                case 7:
                    originalPath = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    resultPath = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    editedPath = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, editedPath);
                    mask |= 512;
                    break;
                case 10:
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 10, (Serializer) serializers[10].getValue(), list);
                    mask |= 1024;
                    break;
                default:
                    ThrowHelper.throwInvalidTag(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new HistoryItem(mask, id, upscaleMode, jobType, options, version, createdAtMs, parentId, originalPath, resultPath, editedPath, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HistoryItem self = (HistoryItem) value;
        self.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        HistoryItem.write(self, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
