/*
 * Holds one static AtomicLong counter, starting at zero and shared across the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();
}
