/*
 * Gets and sets a current TransitionState. Unless overridden, resolveTransition ignores its three
 * arguments and returns null.
 */
package unnamed;

public interface TransitionHost {

    TransitionState getCurrent();

    void setCurrent(TransitionState state);

    default TransitionState resolveTransition(TransitionState incoming, TransitionState outgoing, TransitionState default_) {
        return null;
    }
}
