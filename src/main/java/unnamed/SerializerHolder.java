/*
 * Creates one shared serializer at class load, wrapping a kind 10 branching lambda over the shared
 * provider.
 */
package unnamed;

public abstract class SerializerHolder {
    public static final SerializerWrapper serializer;

    static {
        Provider provider = IsActive.provider;
        serializer = new SerializerWrapper(new BranchingLambda(provider, (byte) 10));
    }
}
