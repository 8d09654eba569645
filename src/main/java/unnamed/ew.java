/*
 * Value holder that pairs a nullable painter with a result, with value-based equals and hashCode
 * and a toString labelled Error.
 */
package unnamed;

public final class ew implements hw {
    public final CanvasPainter a;
    public final ya2 b;

    public ew(CanvasPainter painter2, ya2 result2) {
        this.a = painter2;
        this.b = result2;
    }

    @Override
    public final CanvasPainter a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ew) {
                ew otherResult = (ew) other;
                // The painter goes through Extensions.areEqual, which tolerates null, but the
                // result uses b.equals, so b must be non-null.
                if (Extensions.areEqual(this.a, otherResult.a) && this.b.equals(otherResult.b)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the painter hash, with 0 for null, plus the result hash; painter
        // hash 2 and result hash 5 give 67.
        int i;
        CanvasPainter painter2 = this.a;
        if (painter2 != null) {
            i = painter2.hashCode();
        } else {
            i = 0;
        }
        return (i * 31) + this.b.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.a + ", result=" + this.b + ")";
    }
}
