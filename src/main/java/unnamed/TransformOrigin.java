package unnamed;

public final class TransformOrigin {
    public static final int $stable = 0;
    public static final long Center = FloatPairs.pack(0.5f, 0.5f);
    public final long packedValue;

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    public static final boolean equals_impl(long j, long j2) {
        return j == j2;
    }

    public static String toString_impl(long j) {
        return IndentUtils.wrap("TransformOrigin(packedValue=", ")", j);
    }

    public boolean equals(Object obj) {
        if (obj instanceof TransformOrigin) {
            return equals_impl(this.packedValue, ((TransformOrigin) obj).packedValue);
        }
        return false;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return toString_impl(this.packedValue);
    }
}
