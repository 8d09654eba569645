/*
 * Job node that, when onCancelled runs, reads the current state of a deferred value, unboxes it
 * unless it is a failure, and completes a select handler with the deferred and that result.
 */
package unnamed;

public final class DeferredResumer extends JobNode {

    public final Deferred deferred;
    public final SelectCallback callback;

    public DeferredResumer(Deferred deferred, SelectCallback callback) {
        this.deferred = deferred;
        this.callback = callback;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Deferred deferredInstance = this.deferred;

        // The result comes from the deferred's state at call time; the cause argument passed in is
        // not used to build it.
        Object result = deferredInstance.getState();

        // Failed results are passed on as they are, all others are unboxed
        if (!(result instanceof FailedResult)) {
            result = CoroutineHelpers.unboxState(result);
        }

        SelectCallback activeContinuation = this.callback;
        // The callback must really be a SelectHandler; any other SelectCallback makes this cast
        // throw ClassCastException.
        SelectHandler castContinuation = (SelectHandler) activeContinuation;
        castContinuation.complete(deferredInstance, result);
    }

    @Override
    public final boolean isOneShot() {
        return false;
    }
}
