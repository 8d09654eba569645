package unnamed;

public final class ZeroByteConfig extends ConfigBase {

    public static final ZeroByteConfig defaultInstance;

    public ZeroByteConfig(byte value) {
        super(value);
    }

    static {
        defaultInstance = new ZeroByteConfig((byte) 0);
    }
}
