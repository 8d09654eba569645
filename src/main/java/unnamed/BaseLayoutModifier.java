package unnamed;

public abstract class BaseLayoutModifier extends CloseableViewModel {
}
