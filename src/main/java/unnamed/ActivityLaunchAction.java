/*
 * When executed, this action casts the dispatcher's primary object to AdEventHandler. It then
 * passes the handler the target string, two false flags and a one-element list holding the stored
 * activity.
 */
package unnamed;

import android.app.Activity;

import java.util.Collections;

public final class ActivityLaunchAction extends BaseAction {
    public final TaskDispatcher owner;
    public final String target;
    public final Activity activity;

    public ActivityLaunchAction(TaskDispatcher owner, String target, Activity activity) {
        this.owner = owner;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AdEventHandler handler = (AdEventHandler) owner.primary;
        AdEventHandler.handleAdResult(handler, target, false, false, Collections.singletonList(activity));
    }
}
