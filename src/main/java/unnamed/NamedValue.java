package unnamed;

public final class NamedValue extends Extensions {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
