/*
 * Runs a Callable as a RunnableTask and hands the outcome to a TaskFuture. A returned value is set
 * on the future and a thrown error becomes its exception. isTargetDone reports whether that future
 * has already completed.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends RunnableTask {
	public final Callable callable;
	public final TaskFuture future;

	public CallableFutureTask(TaskFuture future, Callable callable) {
		this.future = future;
		super();
		// A null callable throws NullPointerException here, so runTask never sees null.
		callable.getClass();
		this.callable = callable;
	}

	@Override
	public final void afterFailure(Throwable error) {
		this.future.setException(error);
	}

	@Override
	public final void afterSuccess(Object value) {
		this.future.set(value);
	}

	@Override
	public final boolean isTargetDone() {
		return this.future.isDone();
	}

	@Override
	public final Object runTask() throws Exception {
		return this.callable.call();
	}

	@Override
	public final String describeTask() {
		return this.callable.toString();
	}
}
