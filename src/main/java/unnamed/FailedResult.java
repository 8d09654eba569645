/*
 * Holds a stage failure as an error paired with the stage it happened in. Two results are equal
 * when their errors match through areEqual and their stages are the same instance.
 */
package unnamed;

public final class FailedResult implements StageResult {
	public final ErrorInfo error;
	public final Phase stage;
	
	public FailedResult(final ErrorInfo error, final Phase stage) {
		this.error = error;
		this.stage = stage;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FailedResult)) {
			return false;
		}
		final FailedResult failedResult = (FailedResult) o;
		return Extensions.areEqual(this.error, failedResult.error) && this.stage == failedResult.stage;
	}
	
	@Override
	public final int hashCode() {
		return this.stage.hashCode() + this.error.hashCode() * 31;
	}
	
	@Override
	public final String toString() {
		return "Failed(error=" + this.error + ", stage=" + this.stage + ")";
	}
}
