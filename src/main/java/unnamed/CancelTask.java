package unnamed;

public final class CancelTask extends Lifecycle {

    public final DeferredTask action;

    public CancelTask(DeferredTask task) {
        this.action = task;
    }

    @Override
    public final void cancel() {
        TaskUtils.cancelDeferred(this.action);
    }
}
