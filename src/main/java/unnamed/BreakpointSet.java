/*
 * Holds one shared set of three DpValue breakpoints: 0, 480 and 900.
 */
package unnamed;

import java.util.Set;

public abstract class BreakpointSet {
    public static final Set breakpoints = ArrayUtils.toSet(new DpValue[]{new DpValue(0.0f), new DpValue(480.0f), new DpValue(900.0f)});
}
