/*
 * Completes a task from token events: an exception fails it, and an unfiltered event with status 4
 * and a non-null token sets its result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener
implements ResultHandler {
    public final EventFilter filter;
    public final TaskCompletionSource completionSource;

    public TokenTaskListener(EventFilter filter, TaskCompletionSource taskCompletionSource) {
        this.filter = filter;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean handleException(Exception exception) {
        // trySetException leaves an already completed task unchanged, yet the exception is still
        // reported as handled.
        this.completionSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean handleEvent(TokenEvent event) {
        // Other statuses and filtered events return false and leave the task pending.
        if (event.status == 4 && !this.filter.isFiltered(event)) {
            String token = event.token;
            if (token != null) {
                long l = event.tokenExpiration;
                long l2 = event.tokenCreation;
                TokenResult result = new TokenResult(token, l, l2);
                this.completionSource.setResult(result);
                return true;
            }
            // A status-4 event without a token goes to the null-pointer helper instead of
            // completing the task.
            ThrowHelper.throwNullPointer("Null token");
            return false;
        }
        return false;
    }
}
