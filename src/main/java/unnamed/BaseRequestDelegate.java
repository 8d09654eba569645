/*
 * Wraps a Job so that two delegates are equal, and hash alike, exactly when their jobs are equal;
 * toString shows the wrapped job.
 */
package unnamed;

public final class BaseRequestDelegate implements RequestLifecycleDelegate {
	public final Job job;

	public BaseRequestDelegate(Job job) {
		this.job = job;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof BaseRequestDelegate) {
			return job.equals(((BaseRequestDelegate)obj).job);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return job.hashCode();
	}

	@Override
	public final String toString() {
		return "BaseRequestDelegate(job=" + job + ")";
	}

}
