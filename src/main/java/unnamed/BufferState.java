/*
 * Mutable holder of an item list, a byte level that starts at 5, and start and end times.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferState {
    public final ArrayList items = new ArrayList<>();
    public byte level = 5;
    public long startTime = 0L;
    public long endTime = 0L;
}
