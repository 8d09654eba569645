/*
 * Exception carrying a message; the one-argument form passes a null cause, false flag and mask 1.
 */
package unnamed;

public final class AppException extends MalformedDataException {
    public AppException(String message) {
        super(message, null, false, 1);
    }

    public AppException(String message, Throwable cause, boolean flag, int defaultMask) {
        super(message, cause, flag, defaultMask);
    }
}
