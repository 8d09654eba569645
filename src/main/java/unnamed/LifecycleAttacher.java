/*
 * Binds a key to a registry's saved-state provider when attached to a lifecycle, and stays
 * observing that lifecycle until it is destroyed. Attaching while already attached only reports an
 * error. ON_DESTROY clears the flag and removes the observer, so a later attach to a new lifecycle
 * is allowed.
 */
package unnamed;

public final class LifecycleAttacher implements LifecycleObserver, AutoCloseable {
    public boolean attached;
    public final String key;
    public final RegistryOwner registry;

    public LifecycleAttacher(String str, RegistryOwner registryOwner) {
        this.key = str;
        this.registry = registryOwner;
    }

    public final void attach(Lifecycle lifecycle, RegistryTarget registryTarget) {
        registryTarget.getClass();
        lifecycle.getClass();
        // The flag is set before the observer is added, so the provider is registered at most once
        // per attachment.
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            SavedStateSource provider = (SavedStateSource) this.registry.state.provider;
            registryTarget.register(this.key, provider);
            return;
        }
        Logger3.reportError("Already attached to lifecycleOwner");
    }

    @Override
    public final void close() {
    }

    public final RegistryOwner getRegistry() {
        return registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
