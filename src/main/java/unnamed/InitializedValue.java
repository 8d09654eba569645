/*
 * A lazy value that is already computed: getValue returns the constructor argument, and toString
 * prints it, showing null as the text "null".
 */
package unnamed;

import java.io.Serializable;

public final class InitializedValue implements LazyValue, Serializable {
    public final Object value;

    public InitializedValue(Object _value) {
        this.value = _value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
