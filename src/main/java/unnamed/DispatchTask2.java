/*
 * Runs a deferred dispatch by taking the dispatcher, target and handler from a shared context. It
 * then passes them, together with the stored item list, in a single call.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchTask2 extends Task {
    public final DispatchContext context;
    public final ArrayList items;

    public DispatchTask2(DispatchContext dispatchContext, ArrayList items) {
        this.context = dispatchContext;
        this.items = items;
    }

    @Override
    public final void run() {
        DispatchContext dispatchContext = this.context;
        Dispatcher dispatcher = dispatchContext.dispatcher;
        DispatchTarget dispatchTarget = dispatchContext.target;
        AdEventHandler adEventHandler = dispatchContext.handler;
        dispatcher.getClass();
        // The target's own key is passed alongside the target itself.
        dispatcher.dispatch(dispatchTarget, dispatchTarget.key, adEventHandler, this.items);
    }
}
