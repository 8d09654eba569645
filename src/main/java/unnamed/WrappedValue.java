package unnamed;

public final class WrappedValue extends ResultUtils {
    public final Payload value;

    public WrappedValue(Payload payload) {
        this.value = payload;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WrappedValue) {
                Payload other = ((WrappedValue) obj).value;
                if (this.value.equals(other)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final Payload getValue() {
        return this.value;
    }
}
