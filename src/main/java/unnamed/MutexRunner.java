package unnamed;

public final class MutexRunner {
    public final ProfileManager manager;
    public final TaskScope scope;
    public final Analytics analytics;
    public final Object lock;
    public final StateFlowValue busy;

    public MutexRunner(ProfileManager managerRef, TaskScope scope, Analytics analytics) {
        super();

        this.manager = managerRef;
        this.scope = scope;
        this.analytics = analytics;
        this.lock = new Object();
        this.busy = Coroutines.createStateFlow(Boolean.FALSE);
        SlotMath.track(this.busy);
    }

    public static final void completeIfCurrent(MutexRunner runner, DeferredCompletable deferred, long id, Transform2 errorMapper, Callback2 action) {
        boolean released;
        synchronized(runner.lock) {
            StateBox holder = runner.manager.profileState;
            boolean stillBusy;
            synchronized(holder) {
                Ticket current = holder.ticket;
                stillBusy = false;
                if(current == null || current.id != id) {
                    released = false;
                }
                else {
                    holder.ticket = null;
                    released = true;
                }
            }

            if(released) {
                StateBox latest = runner.manager.profileState;
                synchronized(latest) {
                    if(latest.ticket != null) {
                        stillBusy = true;
                    }
                }
                runner.busy.compareAndSet(null, stillBusy);
            }
        }

        if(released) {
            Object result;
            try {
                result = action.invoke();
            }
            catch(Throwable e) {
                result = new Failure(e);
            }
            Throwable error = ResultUtil.exceptionOf(result);
            deferred.complete(error != null ? errorMapper.invoke(new ErrorInfo(null, error)) : result);
        }
    }

    public final Object runExclusive(AwaitContinuation arg4) {
        return this.run(new IdentityTransform((byte) 4), new ExclusiveAction(this, (byte) 3), new BranchingLambda(this, (byte) 2), new TaggedCallback((byte) 3), new TaggedCallback((byte) 4), arg4);
    }

    public final Object run(Transform2 lockTransform, SuspendFunction2 block, Transform2 lockErrorMapper, Callback2 timeoutAction, Callback2 timeoutSignal, AwaitContinuation continuation) {
        Ticket v3;
        synchronized(this.lock) {
            StateBox holder = this.manager.profileState;
            synchronized(holder) {
                if(holder.ticket != null) {
                    v3 = null;
                }
                else {
                    long counter = holder.counter += 1L;
                    v3 = new Ticket(counter);
                    holder.ticket = v3;
                }
            }

            if(v3 != null) {
                this.busy.compareAndSet(null, Boolean.TRUE);
            }
            else {
                v3 = null;
            }
        }

        if(v3 != null) {
            long v2 = v3.id;
            DeferredCompletable deferred = new DeferredCompletable();
            TaskScope taskScope = this.scope;
            Dispatcher dispatcher = DispatcherHolder.dispatcher;
            Coroutines2.launch(taskScope, ReloadDispatcher.instance.dispatcher, new ExclusiveBlock(lockTransform, block, v2, this, deferred, lockErrorMapper, null), 2);
            ExceptionJob watchdog = Coroutines2.launch(this.scope, null, new WatchdogBlock(deferred, timeoutSignal, null, (byte) 0), 3);
            deferred.invokeOnCompletion(new BranchingLambda(watchdog, (byte) 1));
            return deferred.await(continuation);
        }
        return timeoutAction.invoke();
    }
}
