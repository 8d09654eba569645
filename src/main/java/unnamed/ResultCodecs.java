/*
 * Holds one shared ValueProviderFactory, created once when the class initializes.
 */
package unnamed;

public abstract class ResultCodecs {
    public static final ValueProviderFactory codec = new ValueProviderFactory(new ValueFactory((byte) 26), (byte) 1);
}
