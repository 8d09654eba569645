package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CacheEntry2 {
   public final WeakReference ownerRef;
   public final Map entries;
   public final long timestamp;

   public CacheEntry2(WeakReference ownerRef, Map entries, long timestamp) {
      this.ownerRef = ownerRef;
      this.entries = entries;
      this.timestamp = timestamp;
   }
}
