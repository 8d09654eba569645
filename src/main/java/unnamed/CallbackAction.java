/*
 * Provides two shared callbacks selected by kind. Kind 0 closes the HTTP Response passed as the
 * second argument; any other kind draws a circle on a Timeline using the time and color carried by
 * its other arguments.
 */
package unnamed;

import okhttp3.Response;

public final class CallbackAction implements ComposeLambda {

	public static final CallbackAction CLOSE_RESPONSE = new CallbackAction((byte) 0);
	public static final CallbackAction REPORT_TIMING = new CallbackAction((byte) 1);
	public final byte kind;

	public CallbackAction(byte b) {
		this.kind = b;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.kind) {
			case 0:
				Throwable th = (Throwable) obj;
				Response response = (Response) obj2;
				CoroutineContext coroutineContext = (CoroutineContext) obj3;
				try {
					IoUtils.close(response);
				} catch (RuntimeException e) {
					// Runtime exceptions from closing propagate. Checked exceptions are dropped,
					// so the callback still returns Unit.
					throw e;
				} catch (Exception unused) {
				}
				return Unit.INSTANCE;
			default:
				Timeline timeline = (Timeline) obj;
				long j = ((TimeParams) obj2).timeMs;
				long color = ((ColorHelper) obj3).value;
				Dimension dimension = Dimension.NONE;
				// The third argument is half the WIDTH dimension, so a width of 300 gives 150.0f.
				Timeline.drawCircle(timeline, color, timeline.dimension(Dimension.WIDTH) / 2.0f, j, null, 120);
				return Unit.INSTANCE;
		}
	}
}
