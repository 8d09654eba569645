package unnamed;

public final class ResourceHolder implements ScopeObserver {
    public ResourceHandle resource;
    public final ObserverFactory provider;

    public ResourceHolder(ObserverFactory provider) {
        this.provider = provider;
    }

    @Override
    public final void acquire() {
        this.resource = (ResourceHandle) this.provider.invoke(EffectScopes.instance);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
        ResourceHandle resource = this.resource;
        if (resource != null) {
            resource.dispose();
        }
        this.resource = null;
    }
}
