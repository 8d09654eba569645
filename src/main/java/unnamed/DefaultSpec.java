/*
 * Holds one shared ComposableLambda2 that wraps DefaultContent.INSTANCE and is built once when the
 * class initializes.
 */
package unnamed;

public abstract class DefaultSpec {
    public static final ComposableLambda2 DEFAULT_SPEC;

    static {
        DefaultContent content = DefaultContent.INSTANCE;
        ComposableLambda2 spec = new ComposableLambda2(-91331245, content, false);
        DEFAULT_SPEC = spec;
    }
}
