/*
 * Holds a width and a height and forwards lower- and upper-bound queries to a delegate, which is
 * cast to StateMachine on each call. The first constructor builds that machine from the size and a
 * strategy, while the others store any delegate or none.
 */
package unnamed;

public final class SizedMeasurer implements Measurable {
    public int width;
    public int height;
    
    /**
     * Must be a StateMachine whenever lowerBound or upperBound runs, because both calls cast it.
     */
    public Object delegate;

    public SizedMeasurer(int width, int height, IntervalStrategy intervalStrategy) {
        this.width = width;
        this.height = height;
        this.delegate = new StateMachine(new IntervalConfig(width, height, intervalStrategy));
    }

    @Override
    public int height() {
        return this.height;
    }

    @Override
    public int width() {
        return this.width;
    }

    @Override
    public Interval lowerBound(final long duration, final Interval termInterval, final Interval exponentInterval, final Interval precisionInterval) {
        return ((StateMachine) this.delegate).resolveLower(duration, termInterval, exponentInterval, precisionInterval);
    }

    @Override
    public Interval upperBound(final long duration, final Interval termInterval, final Interval exponentInterval, final Interval precisionInterval) {
        return ((StateMachine) this.delegate).resolveUpper(duration, termInterval, exponentInterval, precisionInterval);
    }

    /**
     * Stores the delegate as given, without checking its type.
     */
    public SizedMeasurer(int width, int height, Object delegate) {
        this.width = width;
        this.height = height;
        this.delegate = delegate;
    }

    /**
     * Leaves the size at 0 and the delegate null, so it must be filled before any bound query.
     */
    public SizedMeasurer() {
    }
}
