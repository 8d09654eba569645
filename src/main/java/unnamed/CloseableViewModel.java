package unnamed;

import java.util.Iterator;

public abstract class CloseableViewModel {
   public final ResourceRegistry closeables = new ResourceRegistry();

   public final void addCloseable(String key, AutoCloseable closeable) {
      ResourceRegistry registry = this.closeables;
      if (registry.closed) {
         ResourceRegistry.closeQuietly(closeable);
      } else {
         AutoCloseable previous;
         synchronized(registry.lock) {
            previous = (AutoCloseable)registry.entries.put(key, closeable);
         }

         ResourceRegistry.closeQuietly(previous);
      }

   }

   public final void clear() {
      ResourceRegistry registry = this.closeables;
      if (!registry.closed) {
         registry.closed = true;
         synchronized(registry.lock) {
            Iterator iterator = registry.entries.values().iterator();

            while(iterator.hasNext()) {
               AutoCloseable closeable = (AutoCloseable)iterator.next();
               ResourceRegistry.closeQuietly(closeable);
            }

            iterator = registry.pending.iterator();

            while(iterator.hasNext()) {
               ResourceRegistry.closeQuietly((AutoCloseable)iterator.next());
            }

            registry.pending.clear();
         }
      }

      this.onCleared();
   }

   public final AutoCloseable getCloseable(String key) {
      ResourceRegistry registry = this.closeables;
      AutoCloseable closeable;
      synchronized(registry.lock) {
         closeable = (AutoCloseable)registry.entries.get(key);
      }

      return closeable;
   }

   public void onCleared() {
   }
}
