/*
 * Holds a coroutine continuation with its context and lazily wraps itself in a dispatched
 * continuation when the context contains a dispatcher element. intercepted() builds the wrapper
 * once and caches it. releaseIntercepted() waits for the wrapper's state to leave the undecided
 * marker, cancels any cancellable task found there, and then marks the cache as completed.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class Continuation3 extends BaseContinuation {
    private final CoroutineContextData _context;
    private transient Continuation2 intercepted;

    /**
     * Takes the context from the parent continuation; a null parent leaves the context null, and
     * getContext() then throws.
     */
    public Continuation3(Continuation2 continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContextData getContext() {
        CoroutineContextData result = _context;
        result.getClass();
        return result;
    }

    public final Continuation2 intercepted() {
        Continuation2 intercepted = this.intercepted;
        // The wrapper is built once and reused; with no dispatcher in the context the continuation
        // intercepts to itself.
        if (intercepted == null) {
            Executor2 dispatcher = (Executor2) getContext().get(DensityConstants.SPEC_FIVE);
            Continuation2 wrapped;
            if (dispatcher != null) {
                wrapped = new DispatchedContinuation(dispatcher, this);
            } else {
                wrapped = this;
            }
            this.intercepted = wrapped;
            return wrapped;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation2 intercepted = this.intercepted;
        // Nothing is cancelled when interception never happened or returned this continuation
        // itself.
        if (intercepted != null && intercepted != this) {
            ContextElement element = getContext().get(DensityConstants.SPEC_FIVE);
            element.getClass();
            Executor2 executor = (Executor2) element;
            DispatchedContinuation dispatched = (DispatchedContinuation) intercepted;
            Unsafe unsafe;
            long offset;
            // Spins on a volatile read until another thread replaces the undecided marker in the
            // wrapper's state field.
            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = DispatchedContinuation.stateOffset;
            } while (unsafe.getObjectVolatile(dispatched, offset) == Coroutines2.UNDECIDED);
            Object objectVolatile = unsafe.getObjectVolatile(dispatched, offset);
            CancellableTask task;
            if (objectVolatile instanceof CancellableTask) {
                task = (CancellableTask) objectVolatile;
            } else {
                task = null;
            }
            if (task != null) {
                task.cancel();
            }
        }
        // Set even when nothing was intercepted, so a later intercepted() call returns the
        // completed marker instead of building a new wrapper.
        this.intercepted = ContinuationSingleton.COMPLETED;
    }

    public Continuation3(Continuation2 continuation, CoroutineContextData context) {
        super(continuation);
        this._context = context;
    }
}
