/*
 * Pairs a key with a store created at construction and a disposable flag, and defines equality,
 * hashing and text over those three fields.
 */
package unnamed;

public final class CacheEntry {
    public final Object key;
    public final Store store;
    public boolean disposable;

    /**
     * The key must be non-null, since equals and hashCode call methods on it.
     */
    public CacheEntry(Object obj) {
        Store store = new Store();
        this.key = obj;
        this.store = store;
        this.disposable = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CacheEntry)) {
                return false;
            }
            CacheEntry cacheEntry = (CacheEntry) obj;
            // Keys compare with equals but stores by reference, so two entries built by this
            // constructor match only when they are the same object.
            if (!this.key.equals(cacheEntry.key) || this.store != cacheEntry.store || this.disposable != cacheEntry.disposable) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.store.hashCode() + (this.key.hashCode() * 31)) * 31;
        return Boolean.hashCode(this.disposable) + IndentUtils.combine(0, hashCode, 31);
    }

    @Override
    public final String toString() {
        boolean z = this.disposable;
        return IntMath.appendField(new StringBuilder("Entry(key=").append(this.key).append(", store=").append(this.store).append(", refCount=0, isDisposable="), z, ")");
    }
}
