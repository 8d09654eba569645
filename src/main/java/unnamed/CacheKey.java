package unnamed;

import android.text.TextUtils;

public final class CacheKey {
    public final String name;
    public final boolean isCached;
    public final boolean isPersistent;

    public CacheKey(String name, boolean isCached, boolean isPersistent) {
        this.name = name;
        this.isCached = isCached;
        this.isPersistent = isPersistent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj.getClass() == CacheKey.class) {
            CacheKey cacheKey = (CacheKey) obj;
            if (TextUtils.equals(this.name, cacheKey.name) && this.isCached == cacheKey.isCached && this.isPersistent == cacheKey.isPersistent) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ((HashCodes.combine(31, 31, this.name) + (this.isCached ? 1231 : 1237)) * 31) + (this.isPersistent ? 1231 : 1237);
    }
}
