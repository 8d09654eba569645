package unnamed;

import java.util.HashSet;

public final class CancelAllTask extends BackgroundTask {

    public final ConnectivityMonitor owner;

    public CancelAllTask(ConnectivityMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        NetworkChangeReceiver receiver = this.owner.receiver;
        String tag = NetworkChangeReceiver.LOG_TAG;
        synchronized (receiver) {
            receiver.registered = true;
        }
        NetworkChangeReceiver current = this.owner.receiver;
        HashSet jobs;
        synchronized (current) {
            jobs = new HashSet<>(current.listeners);
        }
        for (CancellableJob job : (HashSet<CancellableJob>) jobs) {
            job.cancel();
        }
    }
}
