/*
 * Job that hands any exception it must handle to Dispatch.reportFailure along with its owner, then
 * returns true so the exception counts as handled.
 */
package unnamed;

public class ExceptionJob extends AbstractJob {
    @Override
    public final boolean handleJobException(Throwable exception) {
        Dispatch.reportFailure(((AbstractJob) this).owner, exception);
        return true;
    }

    public ExceptionJob(CoroutineContext context, boolean alwaysActive) {
        super(context, alwaysActive);
    }
}
