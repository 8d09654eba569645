package unnamed;

/**
 * Lifecycle owner that also exposes a back-press dispatcher.
 */
public interface BackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
