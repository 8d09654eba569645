package unnamed;

import android.util.Log;

// Runnable wrapper: mode 0 runs the delegate directly, mode 1 first resets the thread
// to default priority, any other mode logs a RuntimeException instead of throwing it

public final class ModeRunnable implements Runnable {
	public final byte mode;
	public final Runnable runnable;

	public ModeRunnable(Runnable runnable, byte mode) {
		this.mode = mode;
		this.runnable = runnable;
	}

	@Override
	public String toString() {
		switch (mode) {
			case 0: return runnable.toString();
			default: return super.toString();
		}
	}

	@Override
	public final void run() {
		byte m = mode;
		Runnable r = runnable;
		switch (m) {
			case 0:
				r.run();
				break;
			case 1:
				android.os.Process.setThreadPriority(0);
				r.run();
				break;
			default:
				try {
					r.run();
				} catch (RuntimeException e) {
					Log.e("ServiceConnMgrImpl", "error caused by ", e);
				}
				break;
		}
	}
}
