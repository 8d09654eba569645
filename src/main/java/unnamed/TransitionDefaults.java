/*
 * Returns fixed configuration values: delays of 300 and 400, a default size of 0 and a speed of
 * 16.
 */
package unnamed;

public final class TransitionDefaults implements ShapeConfig {
    @Override
    public final long getMinDelay() {
        return 300L;
    }

    @Override
    public final long getMaxDelay() {
        return 400L;
    }

    @Override
    public final long getDefaultSize() {
        return 0L;
    }

    @Override
    public final float getSpeed() {
        return 16.0f;
    }
}
