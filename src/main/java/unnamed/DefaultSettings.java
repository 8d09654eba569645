package unnamed;

public final class DefaultSettings extends SettingsBase {

    public static final DefaultSettings INSTANCE;

    static {
        SettingsBuilder builder = new SettingsBuilder();
        INSTANCE = new DefaultSettings(builder);
    }

    public DefaultSettings(SettingsBuilder builder) {
        super(builder);
    }
}
