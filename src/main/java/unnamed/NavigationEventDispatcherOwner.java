package unnamed;

public interface NavigationEventDispatcherOwner {

    /**
     * The {@link NavigationEventDispatcher} instance.
     */
    NavigationEventDispatcher getNavigationEventDispatcher();
}
