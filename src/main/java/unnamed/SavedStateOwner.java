package unnamed;

public interface SavedStateOwner extends LifecycleOwnerBase {
   SavedStateRegistry getSavedStateRegistry();
}
