/*
 * Pointer input handler that runs an ItemSelector for the stored gesture state inside the given
 * scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final GestureState scope;

    public PointerHandler(GestureState gestureState) {
        this.scope = gestureState;
    }

    @Override
    public final Object invoke(Tagged tagged, Continuation continuation) {
        Object object = Coroutines2.runInScope(tagged, new ItemSelector(scope, null), continuation);
        // Returns the suspended marker as is so the caller suspends, or the unit instance once the
        // work finishes without suspending.
        return object == CoroutineState.COROUTINE_SUSPENDED
                ? object
                : UnitValue.INSTANCE;
    }
}
