package unnamed;

public final class KeyedValue implements KeyedEntry {
    public EntryValue value;
    public final Object key;

    public KeyedValue(Object key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final EntryValue getValue() {
        return this.value;
    }
}
