/*
 * Empties the owner's handle map, then disposes each former entry from a snapshot list, so any map
 * changes made inside dispose cannot disturb the loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DisposeAllAction extends PendingAction {
    public final HandleRegistry owner;

    public DisposeAllAction(HandleRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HandleRegistry registry = this.owner;
        ArrayList cache = new ArrayList(registry.handles.values());
        registry.handles.clear();
        Iterator iterator = cache.iterator();
        while (iterator.hasNext()) {
            ((DisposableEntry) iterator.next()).dispose();
        }
    }
}
