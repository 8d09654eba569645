/*
 * Exposes two shared ValueProviderFactory instances: one wraps a new DefaultValueProvider and the
 * other wraps SharedProviders.INSTANCE.
 */
package unnamed;

public abstract class Constants {
    public static final ValueProviderFactory FIRST = new ValueProviderFactory(new DefaultValueProvider((byte) 9), (byte) 0);

    public static final ValueProviderFactory SECOND = new
            ValueProviderFactory(SharedProviders.INSTANCE, (byte) 0);
}
