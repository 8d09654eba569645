/*
 * Creates one shared provider factory from a ProviderSpec tagged 16, and one RenderOption tagged
 * 4, at class initialization.
 */
package unnamed;

public abstract class RendererDefaults {

    public static final ValueProviderFactory PROVIDER;
    public static final RenderOption OPTION;

    static {
        ProviderSpec spec = new ProviderSpec((byte) 16);
        PROVIDER = new ValueProviderFactory(spec, (byte) 1);
        OPTION = new RenderOption((byte) 4);
    }
}
