package unnamed;

public abstract class SharedDefaults {
    public static final AuthInstanceHolder defaultInstance = new AuthInstanceHolder(HolderConfig.standard);
}
