/*
 * Immutable pair of long start and end values, with no ordering enforced.
 */
package unnamed;

public final class Interval {
    public final long end;
    public final long start;

    public Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
