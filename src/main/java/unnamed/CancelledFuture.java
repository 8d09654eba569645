/*
 * A future that cancels itself in its constructor. The shared instance is created only when
 * cancellation causes are not generated, and is null otherwise.
 */
package unnamed;

public final class CancelledFuture extends TrustedBaseFuture {
	public static final CancelledFuture cancelledFuture = (BaseFuture.GENERATE_CANCELLATION_CAUSES) ? null : new CancelledFuture();

	public CancelledFuture() {
		cancel(false);
	}
}
