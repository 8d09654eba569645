/*
 * Holds one deferred cleanup action as a kind byte plus two untyped objects, and dispose()
 * switches on the kind to cast the target and argument to the matching types and undo a
 * registration. Kinds 0 to 7 each handle one pairing, such as removing a listener, sending a value
 * on a channel, re-adding keys to a navigator stack, or dropping an animator from a controller.
 * Any other kind value, including negative ones, falls to the view-listener branch. The creator
 * must pair each kind with the right target and argument types, since a mismatch throws
 * ClassCastException only when dispose() runs.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

public final class ActionRunnable3 implements Disposer {
    public final byte kind;
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values as given; nothing is type-checked until dispose() casts them for the
     * chosen kind.
     */
    public ActionRunnable3(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BindingHolder holder = (BindingHolder) target;
                    BidirectionalBinding binding = (BidirectionalBindingImpl) argument;
                    // Which side is released depends on which holder field is set: left wins when
                    // both are non-null, and when neither is set only an error is logged.
                    if (holder.left != null) {
                        binding.rightBinding.unbind();
                    } else if (holder.right != null) {
                        binding.leftBinding.remove();
                    } else {
                        Logger3.logError("Unreachable");
                    }
                    return;
                }
            case 1:
                {
                    ListenerRegistry registry = (ListenerRegistry) target;
                    AnimatedFloatState animatedState = (AnimatedFloatState) argument;
                    registry.delegate.unregister(animatedState);
                    return;
                }
            // Case 2 sends the argument object itself on the target's channel.
            case 2:
                ((Emitter) target).channel.send(argument);
                return;
            case 3:
                // Reads the list held by the target and adds each key to the navigator's stack in
                // list order; an empty list adds nothing.
                for (AnimationKey key : (List<AnimationKey>) ((ValueHolder3) target).getValue()) {
                    ((ComposeNavigator) argument).getStack().addKey(key);
                }
                return;
            case 4:
                {
                    ((ItemStateHolder) target).itemStates.remove((Transform2) argument);
                    return;
                }
            case 5:
                {
                    SizeAnimationController controller = (SizeAnimationController) target;
                    SizeAnimationController other = (SizeAnimationController) argument;
                    controller.pending.remove(other);
                    return;
                }
            case 6:
                {
                    SizeAnimationController controller = (SizeAnimationController) target;
                    SizeAnimation animation = (SizeAnimation) argument;
                    // getClass() here only null-checks the controller, so a null target throws
                    // before the animation state is read.
                    controller.getClass();
                    SizeState value = (SizeState) ((MutableBooleanStateImpl) animation.state).getValue();
                    // The animator is removed only while the animation's state currently holds a
                    // value; a null state leaves the animators collection untouched.
                    if (value != null) {
                        SizeAnimator animator = value.animator;
                        controller.animators.remove(animator);
                    }
                    return;
                }
            case 7:
                {
                    SizeAnimationController controller = (SizeAnimationController) target;
                    SizeAnimator animator = (SizeAnimator) argument;
                    controller.animators.remove(animator);
                    return;
                }
            default:
                {
                    ViewListenerHolder holder = (ViewListenerHolder) target;
                    View view = (View) argument;
                    // The counter drops on every dispose, and the view's tag, state and attach
                    // listener are cleared only when it reaches exactly zero, so a view shared by
                    // several registrations is torn down once, by the last one. Example: count 2
                    // becomes 1 and nothing is cleared; the next dispose makes it 0 and clears all
                    // three.
                    if (--holder.count == 0) {
                        WeakHashMap tagMap = ViewUtils.tagMap;
                        ViewCompatHelper.clearTag(view, null);
                        ViewStateHelper.setState(view, null);
                        view.removeOnAttachStateChangeListener(holder.listener);
                    }
                    return;
                }
        }
    }
}
