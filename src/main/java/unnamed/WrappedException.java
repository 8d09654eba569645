/*
 * Adds no behavior; both constructors forward their arguments unchanged to BaseWrapperException.
 */
package unnamed;

public final class WrappedException extends BaseWrapperException {
    public WrappedException(int i, Exception exc, String str) {
        super(i, exc, str);
    }

    public WrappedException(Exception exc, int i) {
        super(exc, i);
    }
}
