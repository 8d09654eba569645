/*
 * Immutable holder of six long components. Equality compares each pair through
 * ColorHelper.isEqual, and the hash combines Long.hashCode of each component with a multiplier of
 * 31.
 */
package unnamed;

public final class PackedMatrix {
        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;

    /**
     * Arguments are stored by position: the fifth parameter, named f, goes into field e, and the
     * sixth, j, goes into field f.
     */
    public PackedMatrix(long a, long b, long c, long d, long f, long j) {

        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = f;
        this.f = j;
    }



    @Override
    public final boolean equals(Object other) {
        return other == this
                || ((other instanceof PackedMatrix)
                && ColorHelper.isEqual(
                a, ((PackedMatrix) other).a)
                && ColorHelper.isEqual(this.b, ((PackedMatrix) other).b)
                && ColorHelper.isEqual(this.c, ((PackedMatrix) other).c)
                && ColorHelper.isEqual(this.d, ((PackedMatrix) other).d)
                && ColorHelper.isEqual(this.e, ((PackedMatrix) other).e)
                && ColorHelper.isEqual(this.f, ((PackedMatrix) other).f)
        );
    }


    @Override
    public final int hashCode() {
        // Example with all six components zero: every step adds 0, so the hash is 0.
        int result = Long.hashCode(a);
        result = result * 31 + Long.hashCode(b);
        result = result * 31 + Long.hashCode(c);
        result = result * 31 + Long.hashCode(d);
        result = result * 31 + Long.hashCode(e);
        result = result * 31 + Long.hashCode(f);
        return result;
    }
}
