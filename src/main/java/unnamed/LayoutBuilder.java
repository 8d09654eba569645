/*
 * Collects interval entries by running the content lambda on itself in the constructor. Each
 * addEntry call stores an IntervalEntry under a key in the pool that getIntervals returns.
 */
package unnamed;

public final class LayoutBuilder extends Extensions {
    public static final IndexedLambda DEFAULT_KEY = new IndexedLambda((byte) 22);
    public final LayoutScope scope = new LayoutScope(this);
    public final IntervalList pool = new IntervalList();

    public LayoutBuilder(Transform2 content) {
        // The field initializers have already built scope and pool, so content can call addEntry
        // safely from here.
        content.invoke(this);
    }

    @Override
    public final IntervalList getIntervals() {
        return this.pool;
    }

    public final void addEntry(int key, Transform2 spec, Transform2 transform, ComposableLambda2 content) {
        // Every entry shares the same static DEFAULT_KEY lambda; only spec, transform and content
        // vary.
        IntervalEntry entry = new IntervalEntry(spec, DEFAULT_KEY, transform, content);
        this.pool.add(key, entry);
    }
}
