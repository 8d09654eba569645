/*
 * Caches the first value from a delegate provider using double-checked locking. Once a value is
 * stored, the factory reference is cleared, and every later get returns the cached instance
 * without taking the lock.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider {
    /**
     * Sentinel compared by identity, meaning no instance has been produced yet.
     */
    public static final Object UNSET = new Object();
    /**
     * Cleared after the instance is stored; it is never read again, because instance is no longer
     * UNSET.
     */
    public volatile InstanceProvider factory;
    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNSET;
        if (result == uninitialized) {
            synchronized (this) {
                // Read again under the lock, so a thread that waited does not call the factory a
                // second time.
                result = this.instance;
                if (result == uninitialized) {
                    result = this.factory.get();
                    // factory.get() may reach this get again on the same thread, since the lock is
                    // reentrant. If that inner call stored a different value, it throws; the same
                    // value is accepted.
                    Object currentValue = this.instance;
                    if (currentValue != uninitialized && currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.factory = null;
                }
            }
        }
        return result;
    }

    public static InstanceProvider scoped(InstanceProvider delegate) {
        // An existing ScopedProvider is returned as is rather than wrapped twice.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        // Needed because a new instance field is null, and get would return that null without ever
        // calling the factory.
        scopedProvider.instance = UNSET;
        scopedProvider.factory = delegate;
        return scopedProvider;
    }
}
