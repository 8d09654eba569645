/*
 * Offers a shared logger and a check for one socket-related AssertionError.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioUtil {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

    public static final Logger getLogger() {
        return LOGGER;
    }

    /**
     * Returns true only when the error has a cause and its message contains "getsockname failed".
     * A missing cause or message gives false.
     */
    public static final boolean isAndroidGetsockNameError(AssertionError assertionError) {
        String message;
        if (assertionError.getCause() != null && (message = assertionError.getMessage()) != null) {
            return StringUtils.contains(message, "getsockname failed", false);
        }
        return false;
    }
}
