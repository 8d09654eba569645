package unnamed;

public abstract class AppDefaults {
    public static final SharedHandle sharedInstance = new SharedHandle();

    public static final Key defaultConfig = new Key(Unit.INSTANCE, (byte) 0);
}
