/*
 * Lookup contract keyed by ServiceKey. Implementers supply the three provider lookups, and the
 * default methods build on getProviderOrNull and getSetProvider.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {

    default Object getInstance(Class cls) {
        return get(ServiceKey.of(cls));
    }

    default Object get(ServiceKey key) {
        AnalyticsProvider it = getProviderOrNull(key);
        // A missing provider gives null, not an exception.
        if (it == null) {
            return null;
        }
        return it.get();
    }

    default Set getSet(ServiceKey key) {
        // The provider from getSetProvider is used directly, so it must not be null, and its value
        // must be a Set.
        return (Set) getSetProvider(key).get();
    }

    default AnalyticsProvider getProvider(Class cls) {
        // Like get, this gives null when no provider is registered for the class.
        return getProviderOrNull(ServiceKey.of(cls));
    }

    AnalyticsProvider getSetProvider(ServiceKey key);

    AnalyticsProvider getProviderOrNull(ServiceKey key);

    DeferredProvider getUnsafeProvider(ServiceKey key);
}
