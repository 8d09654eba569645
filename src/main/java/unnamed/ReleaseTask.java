/*
 * Hands the callback to the owner, then calls onRelease at once if a release was already
 * requested.
 */
package unnamed;

public final class ReleaseTask extends BackgroundTask {
    public final ConnectionOwner owner;
    public final TaskCallback callback;

    public ReleaseTask(ConnectionOwner owner, TaskCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ConnectionOwner owner = this.owner;
        owner.pendingCallback = this.callback;
        boolean shouldRelease;
        // The callback is stored before the lock is taken, so it is already on the owner when the
        // flag is read.
        synchronized (owner) {
            shouldRelease = owner.releaseRequested;
        }
        if (shouldRelease) {
            this.callback.onRelease();
        }
    }
}
