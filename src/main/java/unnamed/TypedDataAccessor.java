/*
 * Holds either a string or a marker for byte data. getString returns the string for the string
 * form and throws IllegalStateException for the byte form.
 */
package unnamed;

import java.util.Objects;

public final class TypedDataAccessor {
    public final String string;
    public final boolean isArrayBuffer;

    public TypedDataAccessor(String data) {
        this.string = data;
        this.isArrayBuffer = false;
    }

    public final String getString() {
        boolean isArrayBuffer = this.isArrayBuffer;
        if (isArrayBuffer) {
            // The message is built by Errors.buildMessage from a type name chosen by the flag, a
            // fixed suffix and a prefix builder.
            throw new IllegalStateException(Errors.buildMessage(isArrayBuffer ? !isArrayBuffer ? "Unknown" : "ArrayBuffer" : "String",
                    " expected, but got String", new StringBuilder("Wrong data accessor type detected. ")));
        }
        return this.string;
    }

    /**
     * Rejects a null array, keeps no string and sets the array-buffer flag, so getString always
     * throws for this form.
     */
    public TypedDataAccessor(byte[] data) {
        Objects.requireNonNull(data);
        this.string = null;
        this.isArrayBuffer = true;
    }
}
