package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask2 extends TaskBase {
    public int resumeMode;

    public ResumableTask2(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancelled(CancellationException cause) {
    }

    public Throwable exceptionOf(Object state) {
        CompletedFailure completedFailure;
        if (state instanceof CompletedFailure) {
            completedFailure = (CompletedFailure) state;
        } else {
            completedFailure = null;
        }
        if (completedFailure != null) {
            return completedFailure.cause;
        }
        return null;
    }

    public Object unboxResult(Object state) {
        return state;
    }

    public final void handleFatal(Throwable cause) {
        FatalException fatal = new FatalException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
        Dispatch.handleCoroutineException(getDelegate().getContext(), fatal);
    }

    public abstract Continuation2 getDelegate();

    public abstract Object takeState();

    @Override
    public final void run() {
        ThreadContextHolder holder;
        Job job;
        CancellationException cancellationException;
        try {
            if (false) {
                throw (ResumeException) null;
            }
            Continuation2 delegate = getDelegate();
            delegate.getClass();
            ResumableState resumableState = (ResumableState) delegate;
            Continuation2 continuation = resumableState.continuation;
            Object countOrElement = resumableState.state;
            CoroutineContext context = continuation.getContext();
            Object updateThreadContext = FlowUtilsKt.updateThreadContext(context, countOrElement);
            if (updateThreadContext != FlowUtilsKt.UNDEFINED) {
                holder = DataUtils.openThreadContext(continuation, context, updateThreadContext);
            } else {
                holder = null;
            }
            try {
                CoroutineContext resumeContext = continuation.getContext();
                Object takeState = takeState();
                Throwable exceptionOf = exceptionOf(takeState);
                if (exceptionOf != null) {
                    job = null;
                } else {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = (Job) resumeContext.get(DensityConstants.SPEC_TWENTY_B);
                    } else {
                        job = null;
                    }
                }
                if (job != null && !job.isActive()) {
                    cancellationException = job.getCancellationException();
                    onCancelled(cancellationException);
                    continuation.resumeWith(Coroutines.createFailure(cancellationException));
                } else if (exceptionOf != null) {
                    continuation.resumeWith(new ResultFailure(exceptionOf));
                } else {
                    continuation.resumeWith(unboxResult(takeState));
                }
            } catch (Throwable error) {
                if (holder == null || holder.isUnused()) {
                    FlowUtilsKt.restoreThreadContext(context, updateThreadContext);
                }
                throw error;
            }
            if (holder == null || holder.isUnused()) {
                FlowUtilsKt.restoreThreadContext(context, updateThreadContext);
            }
        } catch (ResumeException exception) {
            Dispatch.handleCoroutineException(getDelegate().getContext(), exception.cause);
        } catch (Throwable error) {
            handleFatal(error);
        }
    }
}
