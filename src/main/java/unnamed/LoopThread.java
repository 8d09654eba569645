/*
 * Thread that repeatedly calls decodeNext on its worker until the call returns false, treating the
 * worker as a DecodeWorker when mode is 0 and as a DecodeTask otherwise. An interruption is passed
 * to ThrowHelper.onInterrupted.
 */
package unnamed;

public final class LoopThread extends Thread {
    public final byte mode;
    public final Object worker;

    /**
     * The worker must match the type that mode selects, or the cast in run throws
     * ClassCastException.
     */
    public LoopThread(Object worker, byte mode) {
        super("ExoPlayer:SimpleDecoder");
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object worker = this.worker;
        switch (mode) {
            case 0 -> {
                DecodeWorker decoder = (DecodeWorker) worker;
                try {
                    // keeps decoding until the worker reports that it is done
                    while (decoder.decodeNext()) {
                    }
                } catch (InterruptedException e) {
                    ThrowHelper.onInterrupted(e);
                }
            }
            default -> {
                DecodeTask renderer = (DecodeTask) worker;
                try {
                    while (renderer.decodeNext()) {
                    }
                } catch (InterruptedException e) {
                    ThrowHelper.onInterrupted(e);
                }
            }
        }
    }
}
