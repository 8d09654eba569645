/*
 * Exposes two shared singleton instances as static defaults.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final Dispatchers DEFAULT_FONT = Dispatchers.INSTANCE;
    public static final ShapeStyle DEFAULT_SHAPE = ShapeStyle.INSTANCE;
}
