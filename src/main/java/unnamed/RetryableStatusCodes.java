/*
 * Holds a fixed set of seven integer status codes, built once when the class loads.
 */
package unnamed;

import java.util.Set;

public final class RetryableStatusCodes implements StatusCodePolicy {
    public final static Set RETRY_STATUS_CODES;
    static {
        RETRY_STATUS_CODES = ArrayUtils.toSet(new Integer[]{300, 301, 404, 405, 410, 414, 501});
    }
}
