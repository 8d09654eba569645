/*
 * Runnable that forwards one load event to a LoadEventListener reached through the host's target
 * holder. It carries an Integer and PeriodId pair plus the IdGenerator and TimeInfo captured at
 * construction, and kind selects the callback.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final Recorder host;
    public final Pair pair;
    public final IdGenerator state;
    public final TimeInfo request;

    public DispatchTask(Recorder host, Pair pair, IdGenerator state, TimeInfo request, byte kind) {
        this.kind = kind;
        this.host = host;
        this.pair = pair;
        this.state = state;
        this.request = request;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TimeInfo req = this.request;
        IdGenerator st = this.state;
        Pair pr = this.pair;
        Recorder h = this.host;
        // Kind 0 reports started and 1 completed; every other value reports canceled, so an
        // unknown kind arrives as a cancellation.
        switch (kind) {
            case 0:
                ((LoadEventListener) ((ListenerHolder) h.target).listener).onLoadStarted((Integer) pr.first, (PeriodId) pr.second, st, req);
                break;
            case 1:
                ((LoadEventListener) ((ListenerHolder) h.target).listener).onLoadCompleted((Integer) pr.first, (PeriodId) pr.second, st, req);
                break;
            default:
                ((LoadEventListener) ((ListenerHolder) h.target).listener).onLoadCanceled((Integer) pr.first, (PeriodId) pr.second, st, req);
                break;
        }
    }
}
