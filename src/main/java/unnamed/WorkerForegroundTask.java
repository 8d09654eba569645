package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

public final class WorkerForegroundTask implements Runnable {
    public final byte $id;
    public final ResultFuture future;
    public final WorkerWrapper wrapper;

    public WorkerForegroundTask(WorkerWrapper workerWrapper, ResultFuture resultFuture, byte b) {
        this.$id = b;
        this.wrapper = workerWrapper;
        this.future = resultFuture;
    }

    @Override
    public final void run() {
        byte b = this.$id;
        ResultFuture future = this.future;
        WorkerWrapper wrapper = this.wrapper;
        switch (b) {
            case 0:
                future.set(wrapper.worker.getForegroundInfoAsync());
                return;
            default:
                ResultFuture completer = wrapper.completer;
                ListenableWorker worker = wrapper.worker;
                WorkSpec workSpec = wrapper.workSpec;
                try {
                    ForegroundInfo run = (ForegroundInfo) future.get();
                    if (run == null) {
                        throw new IllegalStateException("Worker was marked important (" + workSpec.id + ") but did not provide ForegroundInfo");
                    }
                    Logger2 logger = Logger2.getInstance();
                    String str = WorkerWrapper.TAG;
                    logger.log(str, "Updating notification for " + workSpec.id);
                    worker.setRunInForeground(true);
                    ForegroundUpdater foregroundUpdater = wrapper.foregroundUpdater;
                    Context context = wrapper.context;
                    UUID id = worker.getId();
                    ResultFuture future2 = new ResultFuture();
                    TaskExecutor taskExecutor = foregroundUpdater.taskExecutor;
                    byte b2 = 0;
                    ForegroundRunnable foregroundRunnable = new ForegroundRunnable(foregroundUpdater, future2, id, run, context, b2);
                    ((SerialExecutor) taskExecutor).execute(foregroundRunnable);
                    completer.set(future2);
                    return;
                } catch (Throwable th) {
                    completer.setException(th);
                    return;
                }
        }
    }
}
