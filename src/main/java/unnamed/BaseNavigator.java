package unnamed;

import java.util.List;
import java.util.ListIterator;

public abstract class BaseNavigator {

    public NavState state;
    public boolean attached;

    public abstract Destination2 createDestination();

    public Destination2 transformDestination(Destination2 destination2) {
        return destination2;
    }

    public final NavState getState() {
        NavState state = this.state;
        if (state != null) {
            return state;
        }
        Log2.illegalState("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    public void navigateAll(List entries, Predicate predicate) {
        SequenceIterator iterator =
                new SequenceIterator(
                        new ValueSequence(
                                new FilteringSequence(
                                        new IterableWrapper(entries, (byte) 0),
                                        new DispatchLambda2(this, predicate, (byte) 16),
                                        (byte) 1),
                                false,
                                new CountingFilter((byte) 27)));

        while (iterator.hasNext()) {
            AnimationKey backStackEntry = (AnimationKey) iterator.next();
            getState().push(backStackEntry);
        }
    }

    public void popBackStack(AnimationKey popUpTo, boolean saveState) {
        List backStack = (List) ((StateHolder) getState().backStack.flow).getValue();
        if (!backStack.contains(popUpTo)) {
            Assertions.fail("popBackStack was called with ", popUpTo, " which does not exist in back stack ", backStack);
            return;
        }
        ListIterator iterator = backStack.listIterator(backStack.size());
        AnimationKey previous = null;
        while (canPop()) {
            previous = (AnimationKey) iterator.previous();
            if (Extensions.areEqual(previous, popUpTo)) {
                break;
            }
        }
        if (previous != null) {
            getState().pop(previous, saveState);
        }
    }

    public boolean canPop() {
        return true;
    }
}
