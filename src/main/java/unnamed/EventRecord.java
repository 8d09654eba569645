package unnamed;

public final class EventRecord {
    public final byte eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = (byte) eventType;
        this.eventTimestamp = eventTimestamp;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof EventRecord) {
                EventRecord eventRecord = (EventRecord) obj;
                if (this.eventType == eventRecord.eventType && this.eventTimestamp == eventRecord.eventTimestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) (this.eventTimestamp ^ (this.eventTimestamp >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append((int) this.eventType);
        sb.append(", eventTimestamp=");
        return IndentUtils.appendLong(this.eventTimestamp, "}", sb);
    }
}
