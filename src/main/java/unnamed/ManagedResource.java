package unnamed;

public interface ManagedResource extends ResourceBase {}
