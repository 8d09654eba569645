/*
 * Adapts an AdaptyResult callback onto a suspended continuation, resuming it with a SuccessResult
 * holding the value or an ErrorResult holding the error, and doing nothing once the continuation
 * has left the suspended state.
 */
package unnamed;

import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

public final class AdaptyResultCallback implements ResultCallback {
	public final Continuation continuation;

	public AdaptyResultCallback(Continuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onResult(Object result) {
		AdaptyResult adaptyResult = (AdaptyResult) result;
		Continuation continuation = this.continuation;
		// only resume a continuation that is still waiting
		if (!(continuation.getState() instanceof SuspendedState)) {
			return;
		}
		if (adaptyResult instanceof AdaptyResult.Success) {
			Object value = ((AdaptyResult.Success) adaptyResult).getValue();
			continuation.resumeWith(new SuccessResult(value));
		} else if (adaptyResult instanceof AdaptyResult.Error) {
			// The second ErrorResult argument is always passed as null here.
			continuation.resumeWith(new ErrorResult(((AdaptyResult.Error) adaptyResult).getError(), null));
		} else {
			// Reached only for a result that is neither Success nor Error.
			com.inmobi.media.kp.c();
		}
	}
}
