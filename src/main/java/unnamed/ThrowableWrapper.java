/*
 * Wraps a Throwable in a public final field and passes an integer code to the ThrowableBase
 * constructor.
 */
package unnamed;

public final class ThrowableWrapper extends ThrowableBase {

    public final Throwable cause;

    public ThrowableWrapper(Throwable cause, int code) {
        super(code);
        this.cause = cause;
    }

}
