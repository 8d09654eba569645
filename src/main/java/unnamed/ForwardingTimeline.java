/*
 * Abstract Timeline that forwards every window and period query to a wrapped timeline, so a
 * subclass overrides only what it changes. The count methods, the first and last window methods
 * and the next and previous window methods are final and always report the delegate's answer.
 * getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow stay open for overriding.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    public final Timeline delegate;

    public ForwardingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.delegate.getFirstWindowIndex(z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.delegate.getIndexOfPeriod(obj);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.delegate.getLastWindowIndex(z);
    }

    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        return this.delegate.getNextWindowIndex(i, i2, z);
    }

    @Override
    public TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        return this.delegate.getPeriod(i, period, z);
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int i, int i2) {
        return this.delegate.getPreviousWindowIndex(i, i2);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.delegate.getUidOfPeriod(i);
    }

    @Override
    public TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        return this.delegate.getWindow(i, window, j);
    }

    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }
}
