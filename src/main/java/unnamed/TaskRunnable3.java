/*
 * Runnable base that calls the subclass's execute() and routes any thrown Exception to an optional
 * TaskCompletionSource as a failure. Without a source, failures are dropped, and trySetException
 * leaves an already completed task unchanged. Throwables that are not Exceptions propagate out of
 * run().
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable3 implements Runnable {
    @Nullable
    private final TaskCompletionSource taskSource;

    /**
     * Subclasses may override this; the base version does nothing when no source was given.
     */
    public void fail(Exception e) {
        TaskCompletionSource source = this.taskSource;
        if (source != null) {
            source.trySetException(e);
        }
    }

    @Nullable
    public final TaskCompletionSource getTaskSource() {
        return taskSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    public TaskRunnable3(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public TaskRunnable3() {
        this.taskSource = null;
    }

    public abstract void execute();
}
