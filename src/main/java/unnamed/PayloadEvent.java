/*
 * Immutable value that pairs a required payload with a priority; equality, hashing and a
 * fixed-format string are all built from these two fields.
 */
package unnamed;

public final class PayloadEvent {
    public final Object payload;
    public final Priority priority;

    public PayloadEvent(Object payload, Priority priority) {
        // Rejects a null payload; `throw null` guarantees a NullPointerException even if the
        // helper call returns.
        if (payload == null) {
            ErrorUtils.throwNullPointer("Null payload");
            throw null;
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PayloadEvent) {
            PayloadEvent other = (PayloadEvent) obj;
            if (this.payload.equals(other.payload) && this.priority.equals(other.priority)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the payload and priority hashes with XOR and multiplication, so events that are
        // equal by equals get the same hash.
        int h = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        return (this.priority.hashCode() ^ h) * -721379959;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=null, eventContext=null}";
    }
}
