/*
 * Holds a SwitchTask that runCallback invokes only while it is set; after a() clears it, later
 * runCallback calls do nothing.
 */
package unnamed;

public final class ClearableCallback
extends c70 {
    public SwitchTask callback;

    public ClearableCallback(SwitchTask callback) {
        this.callback = callback;
    }

    public final void runCallback() {
        SwitchTask callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void a() {
        this.callback = null;
    }
}
