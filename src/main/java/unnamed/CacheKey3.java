/*
 * Value key that pairs a string with a version number, for use where keys are compared by value,
 * such as in hash maps.
 */
package unnamed;

public final class CacheKey3 {
    public String key;
    public int version;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey3)) {
            return false;
        }
        CacheKey3 cacheKey = (CacheKey3) other;
        // Both fields must match; the cheap int comparison runs first and the string comparison
        // only runs when the versions agree.
        return this.version == cacheKey.version && this.key.equals(cacheKey.key);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        // Combines both fields so keys that are equal under equals always hash alike; for example,
        // the key hash times 31 plus the version's hash.
        return IntMath.hashOf(this.version) + (hashCode * 31);
    }
}
