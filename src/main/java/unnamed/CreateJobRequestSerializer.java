package unnamed;

import java.util.List;
import java.util.Map;

public final class CreateJobRequestSerializer implements GeneratedCodec {
    public static final CreateJobRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CreateJobRequestSerializer createJobRequestSerializer = new CreateJobRequestSerializer();
        INSTANCE = createJobRequestSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("belrovo.photoenhancer.core.network.CreateJobRequest", createJobRequestSerializer, 9);
        generatedDescriptor.addElement("jobTypeClient", false);
        generatedDescriptor.addElement("userId", false);
        generatedDescriptor.addElement("deviceId", false);
        generatedDescriptor.addElement("clientName", false);
        generatedDescriptor.addElement("clientVersion", false);
        generatedDescriptor.addElement("country", false);
        generatedDescriptor.addElement("subscriptionId", false);
        generatedDescriptor.addElement("inputFileUrls", false);
        generatedDescriptor.addElement("options", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        LazyRef[] lazySerializers = CreateJobRequest.getChildSerializers();
        StringCodec stringCodec = StringCodec.INSTANCE;
        return new Serializer[]{stringCodec, stringCodec, stringCodec, stringCodec, IntCodec.INSTANCE, stringCodec, stringCodec, (Serializer) lazySerializers[7].getValue(), (Serializer) lazySerializers[8].getValue()};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int mask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeReader composite = decoder.begin(serialDescriptor);
        LazyRef[] lazySerializers = CreateJobRequest.getChildSerializers();
        boolean running = true;
        int seen = 0;
        String jobTypeClient = null;
        String userId = null;
        String deviceId = null;
        String clientName = null;
        String country = null;
        String subscriptionId = null;
        Map inputFileUrls = null;
        List options = null;
        int clientVersion = 0;
        while (running) {
            int index = composite.nextIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    LazyRef optionsSerializer = lazySerializers[8];
                    switch (index) {
                        case 1:
                            userId = composite.readString(serialDescriptor, 1);
                            mask = seen | 2;
                            seen = mask;
                            break;
                        case 2:
                            deviceId = composite.readString(serialDescriptor, 2);
                            mask = seen | 4;
                            seen = mask;
                            break;
                        case 3:
                            clientName = composite.readString(serialDescriptor, 3);
                            mask = seen | 8;
                            seen = mask;
                            break;
                        case 4:
                            clientVersion = composite.readInt(serialDescriptor, 4);
                            mask = seen | 16;
                            seen = mask;
                            break;
                        case 5:
                            country = composite.readString(serialDescriptor, 5);
                            mask = seen | 32;
                            seen = mask;
                            break;
                        case 6:
                            subscriptionId = composite.readString(serialDescriptor, 6);
                            mask = seen | 64;
                            seen = mask;
                            break;
                        case 7:
                            inputFileUrls = (Map) composite.readSerializable(serialDescriptor, 7, (Serializer) lazySerializers[7].getValue(), inputFileUrls);
                            mask = seen | 128;
                            seen = mask;
                            break;
                        case 8:
                            options = (List) composite.readSerializable(serialDescriptor, 8, (Serializer) optionsSerializer.getValue(), options);
                            mask = seen | 256;
                            seen = mask;
                            break;
                        default:
                            SerialErrors.unknownIndex(index);
                            return null;
                    }
                } else {
                    jobTypeClient = composite.readString(serialDescriptor, 0);
                    mask = seen | 1;
                    seen = mask;
                }
            } else {
                running = false;
            }
        }
        composite.end(serialDescriptor);
        return new CreateJobRequest(seen, jobTypeClient, userId, deviceId, clientName, clientVersion, country, subscriptionId, inputFileUrls, options);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreateJobRequest request = (CreateJobRequest) value;
        request.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeWriter composite = encoder.begin(serialDescriptor);
        CreateJobRequest.writeSelf(request, composite, serialDescriptor);
        composite.end(serialDescriptor);
    }
}
