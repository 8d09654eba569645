/*
 * An IOException that always carries both a message and a cause.
 */
package unnamed;

import java.io.IOException;

public final class ReadException extends IOException {
    public ReadException(String message, Throwable cause) { super(message, cause); }
}
