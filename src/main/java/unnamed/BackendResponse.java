/*
 * Immutable value pairing a status code with a wait before the next request, with value-based
 * equality, hashing and a readable string.
 */
package unnamed;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A zero status is rejected by throwing, so every built instance carries a non-zero
        // status.
        if (status == 0) {
            ThrowHelper.throwNullPointer("Null status");
            throw null;
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return obj instanceof BackendResponse && IntMath.equalsInt(this.status, ((BackendResponse)obj).status) && this.nextRequestWaitMillis == ((BackendResponse)obj).nextRequestWaitMillis;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long wait = this.nextRequestWaitMillis;
        // Mixes the status hash with the multiplier 1000003 and folds the 64-bit wait into 32 bits
        // by XORing its high half into its low half.
        return (IntMath.hashInt(this.status) ^ 1000003) * 1000003 ^ (int)(wait ^ (wait >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        sb.append(ResponseCodes.statusName(this.status));
        sb.append(", nextRequestWaitMillis=");
        return IndentUtils.appendValue(this.nextRequestWaitMillis, "}", sb);
    }
}
