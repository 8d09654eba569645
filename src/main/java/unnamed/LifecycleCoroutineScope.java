package unnamed;

public final class LifecycleCoroutineScope implements LifecycleObserver, CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleCoroutineScope(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (((LifecycleRegistry) lifecycle).state == LifecycleState.DESTROYED) {
            Coroutines.cancel(coroutineContext, null);
        }
    }

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (((LifecycleRegistry) this.lifecycle).state.compareTo(LifecycleState.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            Coroutines.cancel(this.coroutineContext, null);
        }
    }
}
