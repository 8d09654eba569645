/*
 * Serializable reply holding a success flag and optional country, region and status strings, with
 * value equality. The constructor takes a bitmask of which fields were present in the decoded
 * input. write$Self emits only fields that differ from their defaults, unless the encoder asks for
 * defaults.
 */
package unnamed;

import belrovo.photoenhancer.core.network.HelloResponse$Companion;

@Serializable
public final class HelloResponse {
    public static final int $stable = 0;
    public static final HelloResponse$Companion Companion = new HelloResponse$Companion();
    private final boolean success;
    private final String country;
    private final String region;
    private final String status;

    /**
     * Bits 1, 2, 4 and 8 mark success, country, region and status as present; absent fields fall
     * back to false or null. Example: seenFields 6 keeps country and region, leaving success false
     * and status null.
     */
    public HelloResponse(int seenFields, String country, String region, String status, boolean success) {
        if ((seenFields & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
        if ((seenFields & 2) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seenFields & 4) == 0) {
            this.region = null;
        } else {
            this.region = region;
        }
        if ((seenFields & 8) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
    }

    /**
     * Element indices 0 to 3 follow field order. With defaults off, success is written only when
     * true and each string only when non-null, so success false with only a country encodes just
     * element 1.
     */
    public static final void write$Self(HelloResponse helloResponse, CompositeEncoder encoder, SerialDescriptor descriptor) {
        boolean z = true;
        if (!encoder.shouldEncodeDefaults(descriptor)) {
            if (!helloResponse.success) {
                z = false;
            }
        }
        if (z) {
            encoder.encodeBooleanElement(descriptor, 0, helloResponse.success);
        }
        if (encoder.shouldEncodeDefaults(descriptor) || helloResponse.country != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, helloResponse.country);
        }
        if (encoder.shouldEncodeDefaults(descriptor) || helloResponse.region != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, helloResponse.region);
        }
        if (encoder.shouldEncodeDefaults(descriptor) || helloResponse.status != null) {
            encoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, helloResponse.status);
        }
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getRegion() {
        return this.region;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    /**
     * Compares all four fields, with the strings compared null-safely via Extensions.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelloResponse)) {
            return false;
        }
        HelloResponse helloResponse = (HelloResponse) obj;
        if (this.success != helloResponse.success) {
            return false;
        }
        if (!Extensions.areEqual(this.country, helloResponse.country)) {
            return false;
        }
        if (!Extensions.areEqual(this.region, helloResponse.region)) {
            return false;
        }
        return Extensions.areEqual(this.status, helloResponse.status);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, counting null strings as 0, so equal
        // objects hash alike.
        int hashCode = Boolean.hashCode(this.success) * 31;
        String country = this.country;
        int hashCode2 = (hashCode + (country == null ? 0 : country.hashCode())) * 31;
        String region = this.region;
        int hashCode3 = (hashCode2 + (region == null ? 0 : region.hashCode())) * 31;
        String status = this.status;
        return hashCode3 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean success = this.success;
        String country = this.country;
        String region = this.region;
        String status = this.status;
        return "HelloResponse(success=" + success + ", country=" + country + ", region=" + region + ", status=" + status + ")";
    }
}
