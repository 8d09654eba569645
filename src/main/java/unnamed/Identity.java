/*
 * Value object that pairs a user id with a device id. Equality, hashing and the text form all
 * depend on both fields, and either field may be null.
 */
package unnamed;

public final class Identity {
    public final String userId;
    public final String deviceId;

    public Identity(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Identity)) return false;

        Identity identity = (Identity) o;

        // The null-safe comparison lets two identities with null ids compare equal without an
        // exception.
        if (!Extensions.areEqual(this.userId, identity.userId))
            return false;
        if (!Extensions.areEqual(this.deviceId, identity.deviceId))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null id adds 0, so an identity with both fields null hashes to 0.
        int hash = this.userId != null ? this.userId.hashCode() : 0;
        hash = 31 * hash + (this.deviceId != null ? this.deviceId.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // Produces text of the form Identity(userId=..., deviceId=...) and closes it with a
        // parenthesis.
        return IndentUtils.finishWith(new StringBuilder("Identity(userId=").append(this.userId).append(", deviceId="), this.deviceId, ')');
    }
}
