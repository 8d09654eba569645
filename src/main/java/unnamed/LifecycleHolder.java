/*
 * Declares one accessor through which implementers expose their lifecycle tracker.
 */
package unnamed;

public interface LifecycleHolder {
    public LifecycleTracker getLifecycle();
}
