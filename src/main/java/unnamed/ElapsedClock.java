package unnamed;

/** Provides access to a monotonically increasing, elapsed clock time since this class was loaded. */
public abstract class ElapsedClock implements Timed {
    public static final int UNSET;

    public static final long startNanos;

    static {
        UNSET = 0;
        startNanos = System.nanoTime();
    }

    /** Returns the time in nanos that has passed since this class was loaded. */
    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
