/*
 * Exposes one shared, stateless DefaultSingleton instance that acts as a Marker.
 */
package unnamed;

public final class DefaultSingleton implements Marker {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
