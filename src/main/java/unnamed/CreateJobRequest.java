package unnamed;

import belrovo.photoenhancer.core.network.CreateJobRequest$Companion;

import java.util.List;
import java.util.Map;

@SerializableType
public final class CreateJobRequest {
    public static final CreateJobRequest$Companion Companion = new CreateJobRequest$Companion();
    private final String jobTypeClient;
    private final String userId;
    private final String deviceId;
    private final String clientName;
    private final int clientVersion;
    private final String country;
    private final String subscriptionId;
    private final Map<String,String> inputFileUrls;
    private final List<JobOption> options;
    public static final int $stable = 0;
    private static final ChildSerializer[] $childSerializers;

    static {
        SerializerInitializer mapInitializer = new SerializerInitializer((byte) 14);
        LazyMode mode = LazyMode.PUBLICATION;
        // only the map and list fields need their own serializers
        $childSerializers = new ChildSerializer[]{null, null, null, null, null, null, null,
                LazyFactory.lazy(mode, mapInitializer),
                LazyFactory.lazy(mode, new SerializerInitializer((byte) 15))};
    }

    public CreateJobRequest(String jobTypeClient, String userId, String deviceId, String clientName, String country, String subscriptionId, Map<String,String> inputFileUrls, List<JobOption> options) {
        super();
        this.jobTypeClient = jobTypeClient;
        this.userId = userId;
        this.deviceId = deviceId;
        this.clientName = clientName;
        this.clientVersion = 342;
        this.country = country;
        this.subscriptionId = subscriptionId;
        this.inputFileUrls = inputFileUrls;
        this.options = options;
    }

    public CreateJobRequest(int seen0, String jobTypeClient, String userId, String deviceId, String clientName, int clientVersion, String country, String subscriptionId, Map inputFileUrls, List options) {
        if (511 != (seen0 & 511)) {
            JobUtils.checkFlags(seen0, 511, CreateJobRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.jobTypeClient = jobTypeClient;
            this.userId = userId;
            this.deviceId = deviceId;
            this.clientName = clientName;
            this.clientVersion = clientVersion;
            this.country = country;
            this.subscriptionId = subscriptionId;
            this.inputFileUrls = inputFileUrls;
            this.options = options;
        }
    }

    public static final ChildSerializer[] access$get$childSerializers$cp() {
        return $childSerializers;
    }

    public static final void write$Self(CreateJobRequest self, StructureEncoder output, TypeDescriptor descriptor) {
        ChildSerializer[] serializers = $childSerializers;
        output.encodeStringElement(descriptor, 0, self.jobTypeClient);
        output.encodeStringElement(descriptor, 1, self.userId);
        output.encodeStringElement(descriptor, 2, self.deviceId);
        output.encodeStringElement(descriptor, 3, self.clientName);
        output.encodeIntElement(4, self.clientVersion, descriptor);
        output.encodeStringElement(descriptor, 5, self.country);
        output.encodeStringElement(descriptor, 6, self.subscriptionId);
        output.encodeSerializableElement(descriptor, 7, (ValueSerializer) serializers[7].getValue(), self.inputFileUrls);
        output.encodeSerializableElement(descriptor, 8, (ValueSerializer) serializers[8].getValue(), self.options);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateJobRequest)) {
            return false;
        }
        CreateJobRequest other = (CreateJobRequest) o;
        if (!ObjectChecks.areEqual(jobTypeClient, other.jobTypeClient)) {
            return false;
        }
        if (!ObjectChecks.areEqual(userId, other.userId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(deviceId, other.deviceId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(clientName, other.clientName)) {
            return false;
        }
        if (clientVersion != other.clientVersion) {
            return false;
        }
        if (!ObjectChecks.areEqual(country, other.country)) {
            return false;
        }
        if (!ObjectChecks.areEqual(subscriptionId, other.subscriptionId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(inputFileUrls, other.inputFileUrls)) {
            return false;
        }
        if (!ObjectChecks.areEqual(options, other.options)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int head = HashHelper.combine(HashHelper.combine(HashHelper.combine(jobTypeClient.hashCode() * 31, 31, userId), 31, deviceId), 31, clientName);
        int middle = HashHelper.combine(HashHelper.combine(DataClassHelper.hashInt(clientVersion, head, 31), 31, country), 31, subscriptionId);
        int withMap = MapHashHelper.combine(inputFileUrls, middle, 31);
        return options.hashCode() + withMap;
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassHelper.builderOf("CreateJobRequest(jobTypeClient=", jobTypeClient, ", userId=", userId,
                ", deviceId=");
        BuilderHelper.appendPair(builder, deviceId, ", clientName=", clientName, ", clientVersion=");
        return builder.append(clientVersion).append(", country=").append(country).append(", subscriptionId=")
                .append(subscriptionId).append(", inputFileUrls=").append(inputFileUrls).append(", options=")
                .append(options).append(")").toString();
    }
}
