package unnamed;

public final class PrefixedName extends BaseName {
    public final String key;

    public PrefixedName(String namespace, String name, String key) {
        super(namespace, name);
        this.key = key;
    }

    @Override
    public final String getDisplayName() {
        return qualify(this.key);
    }
}
