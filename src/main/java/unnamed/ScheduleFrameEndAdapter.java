package unnamed;

public final class ScheduleFrameEndAdapter implements FunctionLike, FunctionDelegateHolder {
    public final FrameScheduler scheduler;

    public ScheduleFrameEndAdapter(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FunctionLike) && (obj instanceof FunctionDelegateHolder)) {
            return getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final AnimationState getFunctionDelegate() {
        return new FunctionReferenceBase(1, this.scheduler, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
