/*
 * Reports data-transfer progress to registered transfer listeners, which turn it into throughput
 * samples and a bitrate estimate. A transfer runs onTransferStart, then any number of
 * addTransferredBytes calls, then notifyTransferEnd, which clears the current spec. When isSource
 * is true the byte and end callbacks read currentSpec, so a start must come first. Listener state
 * changes only when isSource is true, and each listener is updated while holding its own lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferSource implements TransferListenerHost {
    /**
     * Number of registered listeners; the loops run up to this count rather than the list size,
     * and it grows only together with an add.
     */
    public int listenerCount;
    public DataSpec currentSpec;
    public final boolean isSource;
    public final ArrayList listeners;

    public BaseTransferSource(boolean isSource) {
        this.isSource = isSource;
        this.listeners = new ArrayList<>(1);
    }

    public final void addTransferredBytes(int bytesTransferred) {
        DataSpec dataSpec = this.currentSpec;
        int i = Util.VALUE;
        // Bytes are only buffered in each listener's pendingBytes here; they reach the totals and
        // the estimator when notifyTransferEnd runs.
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferListener listener = (TransferListener) this.listeners.get(i2);
            boolean isSource = this.isSource;
            synchronized (listener) {
                TrackingTag tag = TransferListener.DEFAULT_TAG;
                int counted;
                if (isSource) {
                    byte flags = dataSpec.flagsByte;
                    counted = 1;
                } else {
                    counted = 0;
                }
                if (counted != 0) {
                    listener.pendingBytes += (long) bytesTransferred;
                }
            }
        }
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        ArrayList arrayList = this.listeners;
        // Duplicates are ignored, so a listener added twice is still notified once per event; a
        // null listener throws at the getClass() check before the list changes.
        if (!arrayList.contains(listener)) {
            arrayList.add(listener);
            this.listenerCount++;
        }
    }

    public final void notifyTransferEnd() {
        DataSpec dataSpec = this.currentSpec;
        int i = Util.VALUE;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferListener listener = (TransferListener) this.listeners.get(i2);
            boolean isSource = this.isSource;
            synchronized (listener) {
                TrackingTag tag = TransferListener.DEFAULT_TAG;
                int counted;
                if (isSource) {
                    byte flags = dataSpec.flagsByte;
                    counted = 1;
                } else {
                    counted = 0;
                }
                if (counted != 0) {
                    // Each end must match an earlier start on this listener, otherwise checkState
                    // fails because activeSources is zero.
                    Coroutines.checkState(listener.activeSources > 0);
                    listener.clock.getClass();
                    long nowMs = SystemClock.elapsedRealtime();
                    // Time since the listener's sample start, cast to int; a zero-length sample
                    // skips the estimator, which avoids dividing by zero.
                    int sampleDurationMs = (int) (nowMs - listener.sampleStart);
                    listener.accumulatedMs += (long) sampleDurationMs;
                    long accumulated = listener.accumulatedBytes;
                    long pending = listener.pendingBytes;
                    listener.accumulatedBytes = accumulated + pending;
                    if (sampleDurationMs > 0) {
                        // The sample weight is the square root of the bytes and the rate is in
                        // bits per second: 100000 bytes over 500 ms gives weight 316 and rate
                        // 100000 * 8000 / 500 = 1600000.
                        listener.estimator.addSample((int) Math.sqrt(pending), pending * 8000.0F / sampleDurationMs);
                        // The estimate is published only after at least 2000 ms or 524288 bytes
                        // have built up across samples, so small early transfers don't set the
                        // bitrate.
                        if (listener.accumulatedMs >= 2000L || listener.accumulatedBytes >= 524288L) {
                            listener.bitrate = (long) listener.estimator.getEstimate();
                        }
                        listener.onSample(sampleDurationMs, listener.pendingBytes, listener.bitrate);
                        listener.sampleStart = nowMs;
                        listener.pendingBytes = 0L;
                    }
                    // Decremented even when the sample was skipped, which keeps starts and ends
                    // balanced.
                    listener.activeSources--;
                }
            }
        }
        this.currentSpec = null;
    }

    public final void flush() {
        // Walks the registered listeners and null-checks each one without changing any state.
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferListener) this.listeners.get(i)).getClass();
        }
    }

    public final void onTransferStart(DataSpec dataSpec) {
        this.currentSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener listener = (TransferListener) this.listeners.get(i);
            boolean isSource = this.isSource;
            synchronized (listener) {
                TrackingTag tag = TransferListener.DEFAULT_TAG;
                if (isSource) {
                    // The sample clock is started only by the first active source, so overlapping
                    // transfers on the same listener don't restart its sample window.
                    if (listener.activeSources == 0) {
                        listener.clock.getClass();
                        listener.sampleStart = SystemClock.elapsedRealtime();
                    }
                    listener.activeSources++;
                }
            }
        }
    }
}
