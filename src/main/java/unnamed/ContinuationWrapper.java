package unnamed;

public class ContinuationWrapper extends CoroutineBase implements CallerFrame {
    public ContinuationWrapper(Continuation2 delegate, ExecutionContext context) {
        super(
                context,
                true
        );
        this.delegate = delegate;
    }

    public final Continuation2 delegate;

    @Override
    public final boolean isIntercepted() {
        return true;
    }

    public void releaseIntercepted() {
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation2 current = this.delegate;
        return current instanceof CallerFrame ? (CallerFrame) current : null;
    }

    @Override
    public void dispatchResume(Object obj) {
        Continuation2 intercepted = ComposeUtils2.unwrap(this.delegate);
        Object elem = Extensions.toResult(obj);
        Coroutines2.resumeCancellable(intercepted, elem);
    }

    @Override
    public void afterResume(Object r) {
        delegate.resumeWith(Extensions.toResult(r));
    }
}
