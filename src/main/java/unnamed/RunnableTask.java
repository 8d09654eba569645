/*
 * Wraps a Runnable as a task with a time and a blocking flag. run delegates straight to it, and
 * toString names the runnable, its identity hash, the time and the mode.
 */
package unnamed;

public final class RunnableTask extends TaskBase {
    public final Runnable runnable;

    public RunnableTask(Runnable r, long time, boolean blocking) {
        super(time, blocking);
        this.runnable = r;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable run = this.runnable;
        sb.append(run.getClass().getSimpleName());
        sb.append('@');
        sb.append(ResourceUtils.identityHashString(run));
        sb.append(", ");
        sb.append(this.time);
        sb.append(", ");
        // The label, "Blocking" or "Non-blocking", and the closing bracket are handed to
        // IndentUtils.appendStatus, which returns the final string.
        return IndentUtils.appendStatus(sb, this.blocking? "Blocking" : "Non-blocking", ']');
    }
}
