package unnamed;

public final class ValueHolder implements ValueSource {

    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public Object current() {
        return this.value;
    }
}
