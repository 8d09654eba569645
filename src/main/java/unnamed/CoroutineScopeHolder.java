/*
 * Pairs an owner with a coroutine scope. The scope combines the class-wide dispatcher over the
 * shared thread pool, the default name, the LOGGING exception handler and a SupervisorHandle built
 * with null.
 */
package unnamed;

public final class CoroutineScopeHolder {
    /**
     * Static, so every holder's scope runs on this one dispatcher instance.
     */
    public static final DispatcherContext DISPATCHER = new DispatcherContext(ThreadPools.SHARED, (byte) 0);
    public final OwnerComponent owner;
    public final TaskScope scope;

    public CoroutineScopeHolder(OwnerComponent owner) {
        this.owner = owner;
        this.scope = ScopeFactory.create(DISPATCHER.plus(CoroutineNames.DEFAULT_NAME).plus(ExceptionHandlers.LOGGING).plus(new SupervisorHandle(null)));
    }
}
