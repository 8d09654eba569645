/*
 * Back-press action that asks ActivityHost.shouldExit whether the given activity should close for
 * this host; on true it only touches host.exitHandler, which throws NullPointerException if that
 * handler is null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityExitAction extends BackActionBase {
    public final ActivityHost host;
    public final Activity activity;

    public ActivityExitAction(ActivityHost host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void runBackAction() {
        Activity activity = this.activity;
        ActivityHost host = this.host;
        boolean shouldExit = ActivityHost.shouldExit(host, activity);
        if (shouldExit) {
            host.exitHandler.getClass();
        }
    }
}
