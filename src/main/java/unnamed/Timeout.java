package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {

    public static final NoneTimeout NONE = new NoneTimeout();

    public boolean hasDeadline;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout timeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            Logger3.illegalArgument(IndentUtils.concat(timeout, "timeout < 0: "));
            return null;
        }
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }

        if (hasDeadline && this.deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public long getDeadlineNanos() {
        if (hasDeadline) return deadlineNanos;
        Logger3.illegalState("No deadline");
        return 0;
    }

    public Timeout setDeadline(long deadlineNanos) {
        this.hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

}
