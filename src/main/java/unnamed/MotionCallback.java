/*
 * Joins the tick and node interfaces and gives attach and onTick empty defaults.
 */
package unnamed;

public interface MotionCallback extends TickListener, NodeElement {
    default void attach(MotionEventSource motionEventSource) {
    }

    @Override
    default void onTick(long currentTimeNanos) {
    }
}
