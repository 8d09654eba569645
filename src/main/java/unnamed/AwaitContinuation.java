package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final Deferred job;

    public AwaitContinuation(Continuation2 delegate, Deferred job) {
        super(1, delegate);
        this.job = job;
    }

    @Override
    public String getDebugName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCancellationCause(Deferred parent) {
        Object state = this.job.getState();
        if(state instanceof CompletedContinuation) {
            Throwable originalCause = ((CompletedContinuation)state).getRootCause();
            if(originalCause != null) {
                return originalCause;
            }
        }

        return state instanceof ExceptionalState?((ExceptionalState)state).cause:parent.getCancellationException();
    }
}
