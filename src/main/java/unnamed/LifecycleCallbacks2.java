package unnamed;

public interface LifecycleCallbacks2 extends LifecycleCompletable {
    default void onCreate(LifecycleOwner lifecycleOwner) {}

    default void onDestroy(LifecycleOwner lifecycleOwner) {}

    default void onPause(LifecycleOwner lifecycleOwner) {}

    default void onResume(LifecycleOwner lifecycleOwner) {}

    default void onStart(LifecycleOwner lifecycleOwner) {}

    default void onStop(LifecycleOwner lifecycleOwner) {}
}
