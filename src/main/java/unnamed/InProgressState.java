/*
 * Progress state that carries the latest event, with equality based on the exact class and the
 * latestEvent value.
 */
package unnamed;

public final class InProgressState extends ProgressState {
    public final CompletionCriteria latestEvent;

    public InProgressState(CompletionCriteria completionCriteria) {
        this.latestEvent = completionCriteria;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Comparing getClass rejects subclasses as well as other ProgressState types.
            if (obj == null || InProgressState.class != obj.getClass()) {
                return false;
            }
            InProgressState inProgressState = (InProgressState) obj;
            if (!ObjectChecks.areEqual(this.latestEvent, inProgressState.latestEvent)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // latestEvent must not be null here. A latestEvent hash of 100 gives 69, and the direction
        // shown by toString is the fixed text -1, not a field.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
