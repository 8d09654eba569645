/*
 * Holds the result of creating one or more jobs, with every field optional, and supports a
 * serialization framework through a bitmask constructor, a table of child serializers and
 * writeSelf. Job ids may arrive either as a single jobId or as a jobIds list. resolveJobIds merges
 * both forms into one list for callers, so they never need to check which form was sent.
 */
package unnamed;

import belrovo.photoenhancer.core.network.CreatedJob$Companion;

import java.util.List;

@SerialType
public final class CreatedJob {
    public static final int $stable = 8;
    public static final CreatedJob$Companion Companion = new CreatedJob$Companion();
    /**
     * Only slot 1, the jobIds list, needs a separately provided serializer, created lazily on
     * first use. The other slots are null because writeSelf encodes them with fixed string, long
     * and int codecs.
     */
    private static final LazyHolder[] $childSerializers = new LazyHolder[]{null, Coroutines2.lazy(LazyMode.PUBLICATION, new SerializerProvider((byte) 16)), null, null};

    private final String jobId;
    private final List<String> jobIds;
    private final Long chainId;
    private final Integer jobsCount;

    /**
     * Bit n of the mask says whether field n was present: 0x1 jobId, 0x2 jobIds, 0x4 chainId, 0x8
     * jobsCount. A cleared bit forces null whatever argument is passed. For example, n=5 (0x1|0x4)
     * keeps only jobId and chainId.
     */
    public CreatedJob(int n, String s, List<String> s2, Long l, Integer i) {
        if ((n & 0x1) == 0) this.jobId = null;
        else this.jobId = s;

        if ((n & 0x2) == 0) this.jobIds = null;
        else this.jobIds = s2;

        if ((n & 0x4) == 0) this.chainId = null;
        else this.chainId = l;

        if ((n & 0x8) == 0) this.jobsCount = null;
        else this.jobsCount = i;
    }

    public static final LazyHolder[] childSerializers() {
        return $childSerializers;
    }

    /**
     * Prefers a non-empty jobIds list, then falls back to a one-element list of jobId, then to the
     * shared empty list. For example, jobIds=[] and jobId="a" gives ["a"].
     */
    public final List<String> resolveJobIds() {
        List<String> s = this.jobIds;
        if (s != null) {
            // An empty list counts as absent, so an empty jobIds still lets a single jobId be
            // used.
            if (s.isEmpty()) s = null;
            if (s != null) return s;
        }
        String s2 = this.jobId;
        if (s2 != null) return Dispatch.listOf(s2);
        return EmptyListHolder.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CreatedJob)) return false;
        CreatedJob that = (CreatedJob) obj;
        if (!Extensions.areEqual(this.jobId, that.jobId)) return false;
        if (!Extensions.areEqual(this.jobIds, that.jobIds)) return false;
        if (!Extensions.areEqual(this.chainId, that.chainId)) return false;
        if (!Extensions.areEqual(this.jobsCount, that.jobsCount)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 and each step multiplies by 31, which matches the null-safe field
        // comparison in equals.
        int hash = this.jobId != null ? this.jobId.hashCode() : 0;
        hash = 31 * hash + (this.jobIds != null ? this.jobIds.hashCode() : 0);
        hash = 31 * hash + (this.chainId != null ? this.chainId.hashCode() : 0);
        hash = 31 * hash + (this.jobsCount != null ? this.jobsCount.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        return "CreatedJob(jobId=" + this.jobId + ", jobIds=" + this.jobIds + ", chainId=" + this.chainId + ", jobsCount=" + this.jobsCount + ")";
    }

    /**
     * Element indices 0 to 3 follow the field order and the constructor's bit positions. A null
     * field is skipped unless the encoder asks for defaults, so absent values are usually left out
     * of the output.
     */
    public static final void writeSelf(CreatedJob create, StructureEncoder output, Descriptor serialDesc) {

        if (output.shouldEncodeElementDefault(serialDesc) || create.jobId != null) output.encodeNullableSerializableElement(serialDesc, 0, StringCodec.INSTANCE, create.jobId);
        if (output.shouldEncodeElementDefault(serialDesc) || create.jobIds != null) output.encodeNullableSerializableElement(serialDesc, 1, (Serializer) $childSerializers[1].getValue(), create.jobIds);
        if (output.shouldEncodeElementDefault(serialDesc) || create.chainId != null) output.encodeNullableSerializableElement(serialDesc, 2, LongCodec.INSTANCE, create.chainId);
        if (output.shouldEncodeElementDefault(serialDesc) || create.jobsCount != null) output.encodeNullableSerializableElement(serialDesc, 3, IntCodec.INSTANCE, create.jobsCount);
    }

}
