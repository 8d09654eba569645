/*
 * Serializable session record made of session details, an optional background time and an optional
 * process data map. The constructor that takes a seen bitmask is used by the serializer: bit 1
 * must be set, and a missing bit 2 or 4 leaves that field null. copy$default keeps the old value
 * for each field whose mask bit is set. equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import java.util.Map;

@Annotation2
public final class SessionData2 {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    public static final LazyValue[] $childSerializers;
    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    static {
        SerializationPolicy policy = new SerializationPolicy((byte) 14);
        // Only the third position, the process data map, gets a lazily created entry, built in
        // PUBLICATION mode. The first two entries are null.
        $childSerializers = new LazyValue[]{null, null, Coroutines2.lazy(LazyMode.PUBLICATION, policy)};
    }

    public SessionData2(int seen, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        // A seen value without bit 1 throws a missing-field error. A seen of 5 keeps the details
        // and the map with a null background time, while a seen of 6 throws.
        if (1 != (seen & 1)) {
            JobUtils.throwMissingFieldException(seen, 1, SessionDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionDetails = sessionDetails;
        if ((seen & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((seen & 4) == 0) {
            this.processDataMap = null;
            return;
        }
        this.processDataMap = processDataMap;
    }

    /**
     * A set mask bit keeps the old value and a clear bit takes the argument. A mask of 3 copies
     * the details and background time and uses the given map. The chosen details must not be null.
     */
    public static SessionData2 copy$default(SessionData2 data, SessionDetails details, BackgroundTime time, Map map, int mask) {
        if ((mask & 1) != 0) {
            details = data.sessionDetails;
        }
        BackgroundTime newTime = (mask & 2) != 0 ? data.backgroundTime : time;
        Map newMap = (mask & 4) != 0 ? data.processDataMap : map;
        data.getClass();
        details.getClass();
        return new SessionData2(details, newTime, newMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionData2)) {
            return false;
        }
        SessionData2 other = (SessionData2) obj;
        if (!Extensions.areEqual(this.sessionDetails, other.sessionDetails) || !Extensions.areEqual(this.backgroundTime, other.backgroundTime) || !Extensions.areEqual(this.processDataMap, other.processDataMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sessionDetails.hashCode() * 31;
        BackgroundTime time = this.backgroundTime;
        int i = 0;
        // The background time is hashed by its long value, and a null background time or a null
        // map adds 0.
        int hashCode2 = (hashCode + (time == null ? 0 : Long.hashCode(time.value))) * 31;
        Map map = this.processDataMap;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }

    /**
     * Direct constructor: the details must not be null, while the background time and the map may
     * be null.
     */
    public SessionData2(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        sessionDetails.getClass();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
}
