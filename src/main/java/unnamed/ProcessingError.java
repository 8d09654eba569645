/*
 * Wraps a causing Throwable and hands it to the xh0 superclass constructor.
 */
package unnamed;

public final class ProcessingError extends xh0 {
    public ProcessingError(Throwable cause) {
        super(cause);
    }
}
