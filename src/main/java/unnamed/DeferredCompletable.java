/*
 * Completable result whose constructor calls super(true) and G(null). Failure wraps the throwable
 * in a CompletedFailure passed to J, and await forwards to o.
 */
package unnamed;

public final class DeferredCompletable extends mo3 implements AwaitableResult {
    public DeferredCompletable() {
        super(true);
        G(null);
    }

    public final boolean completeExceptionally(Throwable exception) {
        return J(new CompletedFailure(false, exception));
    }

    @Override
    public final Object await(q71 completion) {
        return o(completion);
    }
}
