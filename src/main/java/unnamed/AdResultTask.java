/*
 * Deferred task that, once executed, passes its stored handler, name and item list to
 * AdEventHandler.handleAdResult with both boolean flags set to false.
 */
package unnamed;

import java.util.List;

public final class AdResultTask extends PendingTask {

    public final AdEventHandler target;
    public final String name;
    public final List items;

    public AdResultTask(AdEventHandler adEventHandler, String str, List list) {
        this.target = adEventHandler;
        this.name = str;
        this.items = list;
    }

    @Override
    public final void execute() {
        AdEventHandler.handleAdResult(this.target, this.name, false, false, this.items);
    }
}
