/*
 * Declares one callback that takes a tagged, prioritized log entry with error, bytes and
 * identifiers.
 */
package unnamed;

import java.util.Map;

public interface LogSink {
    void log(String tag, int priority, Throwable error, byte[] attachment, Map identifiers);
}
