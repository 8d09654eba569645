/*
 * Tracks the work items that need a particular network condition and tells a constraints hub
 * whether their constraints are met. replaceWorkSpecs rebuilds the id list and registers with or
 * unregisters from the shared StateTracker, which starts tracking when its first listener arrives.
 * notifyCallback turns a network state into met or not-met callbacks while holding the hub's lock.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public abstract class WorkConstraintTracker {
    public WorkConstraintsHub listener;
    public Object currentState;
    public final StateTracker taskExecutor;
    public final ArrayList matchingWorkSpecIds = new ArrayList();

    public WorkConstraintTracker(StateTracker tracker) {
        this.taskExecutor = tracker;
    }

    public boolean hasConstraint(WorkItem workItem) {
        // Selects only items whose network requirement equals 5; no other item enters
        // matchingWorkSpecIds.
        return workItem.constraints.networkRequirement() == 5;
    }

    public boolean isConstrained(Object obj) {
        NetworkState state = (NetworkState) obj;
        // Before API 26 only connectivity is checked. From 26 on, the state counts as constrained
        // when it is disconnected or not metered.
        if (Build.VERSION.SDK_INT < 26) {
            Logger2.get().log(NetworkLogTags.TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected();
        }
        return !state.isConnected() || !state.isMetered();
    }

    public final void notifyCallback(WorkConstraintsHub hub, Object obj) {
        if (!this.matchingWorkSpecIds.isEmpty() && hub != null) {
            // A null state is treated as constrained, so every id is reported as not met.
            if (obj == null || isConstrained(obj)) {
                ArrayList values = this.matchingWorkSpecIds;
                synchronized (hub.lock) {
                    ConstraintsCallback callback = hub.callback;
                    if (callback != null) {
                        callback.onConstraintsNotMet(values);
                    }
                }
                return;
            }
            ArrayList values2 = this.matchingWorkSpecIds;
            synchronized (hub.lock) {
                ArrayList arrayList = new ArrayList();
                // Only ids for which the hub reports all constraints met are passed on; the rest
                // are left out of this callback.
                for (String it : (ArrayList<String>) values2) {
                    if (hub.areAllConstraintsMet(it)) {
                        Logger2.get().log(WorkConstraintsHub.TAG, "Constraints met for " + it);
                        arrayList.add(it);
                    }
                }
                ConstraintsCallback callback2 = hub.callback;
                if (callback2 != null) {
                    callback2.onConstraintsMet(arrayList);
                }
            }
        }
    }

    public final void replaceWorkSpecs(Iterable iterable) {
        this.matchingWorkSpecIds.clear();
        for (Object obj : iterable) {
            if (hasConstraint((WorkItem) obj)) {
                this.matchingWorkSpecIds.add(((WorkItem) obj).id);
            }
        }
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.taskExecutor.removeListener(this);
        } else {
            StateTracker tracker = this.taskExecutor;
            synchronized (tracker.lock) {
                // The block runs only when add reports a change. Size 1 means this is the first
                // listener, so the initial state is read and tracking starts before tracker.state
                // is copied.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        tracker.state = tracker.readInitialState();
                        Logger2.get().log(StateTracker.TAG, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.state));
                        tracker.startTracking();
                    }
                    Object state = tracker.state;
                    this.currentState = state;
                    notifyCallback(this.listener, state);
                }
            }
        }
        // With an empty id list this call does nothing, because notifyCallback returns at once.
        notifyCallback(this.listener, this.currentState);
    }
}
