/*
 * Groups a TaskQueue, backed by a 16-slot Task array, with a lock object, a flag, the owning
 * LambdaDispatcher and a Scope.
 */
package unnamed;

public final class PendingQueue {
    public final LambdaDispatcher owner;
    public boolean flagged;
    public final Object lock = new Object();
    public final TaskQueue queue;
    public final Scope scope;

    public PendingQueue(Scope scope, LambdaDispatcher owner) {
        this.scope = scope;
        this.owner = owner;
        this.queue = new TaskQueue(new Task[16]);
    }
}
