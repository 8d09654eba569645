/*
 * Owns at most one launched coroutine for a fixed block, in a scope built from the given context
 * plus this object as exception handler. launchJob starts the block, while stop and cancel cancel
 * the current job and forget it. As the handler, it attaches a cancel action for the failing job,
 * then passes the exception on to a handler from the original context, or rethrows it when there
 * is none.
 */
package unnamed;

public final class JobScope implements ScopeOwner, CoroutineExceptionHandler {
    public final CoroutineContext context;
    public final SuspendFunction2 block;
    public ExceptionJob job;
    public final CoroutineScope scope;

    public JobScope(CoroutineContext coroutineContext, SuspendFunction2 suspendFunction2) {
        this.context = coroutineContext;
        this.block = suspendFunction2;
        // Adding this to the context, under ExceptionHandlerKey, makes handleException the handler
        // for failures in the scope.
        this.scope = IsActive.createScope(coroutineContext.plus(this));
    }

    @Override
    public final void launchJob() {
        ExceptionJob exceptionJob = this.job;
        if (exceptionJob != null) {
            // Any previous job is checked before its reference is overwritten by the new launch.
            Coroutines.checkNotRunning(exceptionJob, "Old job was still running!");
        }
        this.job = Coroutines2.launch(this.scope, null, this.block, 3);
    }

    @Override
    public final void stop() {
        Deferred deferred = this.job;
        if (deferred != null) {
            // stop and cancel behave alike: they cancel the job if there is one, then clear the
            // field so the next launchJob starts fresh.
            deferred.cancel(new CompositionScopeException((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void cancel() {
        Deferred deferred = this.job;
        if (deferred != null) {
            deferred.cancel(new CompositionScopeException((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        return suspendFunction2.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return SlotMath.getElement(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return ExceptionHandlerKey.INSTANCE;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) throws Throwable {
        JobHolder jobHolder = (JobHolder) coroutineContext.get(JobHolder.KEY);
        if (jobHolder != null) {
            ExceptionUtils.attach(th, new CancelAction(jobHolder, this, (byte) 9));
        }
        // The lookup uses the original context, which does not contain this handler, so the
        // exception cannot loop back here.
        CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) this.context.get(ExceptionHandlerKey.INSTANCE);
        if (coroutineExceptionHandler == null) {
            // With no outer handler, the exception goes back to the caller.
            throw th;
        }
        coroutineExceptionHandler.handleException(coroutineContext, th);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return SlotMath.minusElementKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return SlotMath.plusContext(this, coroutineContext);
    }
}
