package unnamed;

public abstract class SharedSerializers {

    public static final ValueProviderFactory DEFAULT = new ValueProviderFactory(new DefaultProviders((byte) 20), (byte) 1);
}
