/*
 * Immutable value holding a session id, a timestamp and a map of extra custom keys, with equality,
 * hashing and a readable string over all three fields.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {
	public final String sessionId;
	public final long timestamp;
	public final Map additionalCustomKeys;

	public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
		// Only the map is null-checked here; sessionId may be null at construction, but hashCode
		// dereferences it.
		additionalCustomKeys.getClass();
		this.sessionId = sessionId;
		this.timestamp = timestamp;
		this.additionalCustomKeys = additionalCustomKeys;
	}

	public final Map getAdditionalCustomKeys() {
		return additionalCustomKeys;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EventMetadata)) {
			return false;
		}
		EventMetadata other = (EventMetadata) obj;
		if (!Extensions.areEqual(sessionId, other.sessionId)) {
			return false;
		}
		if (timestamp != other.timestamp) {
			return false;
		}
		if (!Extensions.areEqual(additionalCustomKeys, other.additionalCustomKeys)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from sessionId's hash times 31 and folds in the timestamp through
		// LongHashing.hashLong with multiplier 31; the map's hash is then added on top.
		int hash = LongHashing.hashLong(sessionId.hashCode() * 31, timestamp, 31);
		return additionalCustomKeys.hashCode() + hash;
	}

	@Override
	public final String toString() {
		return "EventMetadata(sessionId=" + sessionId + ", timestamp=" + timestamp + ", additionalCustomKeys=" + additionalCustomKeys + ")";
	}
}
