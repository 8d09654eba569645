package unnamed;

public final class ThreadRecord {
    /**
     * Shared marker with no thread, so it can be compared by identity.
     */
    public static final ThreadRecord SENTINEL = new ThreadRecord(0);

    public volatile Thread thread;

    public volatile ThreadRecord next;

    public ThreadRecord() {
        // Records the constructing thread through the helper, not by direct assignment.
        FutureBase.HELPER.setThread(this, Thread.currentThread());
    }

    // Leaves the thread unset; used for the shared sentinel.
    public ThreadRecord(int marker) {
    }
}
