package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmRunnable implements Runnable {
    public final byte mode;

    public AlarmRunnable(byte b) {
        this.mode = b;
    }

    public AlarmRunnable(ContextHolder contextHolder, JobRequest jobFailureEvent, Clock clock) {
        this.mode = (byte) 1;
    }

    private final void invoke() {
    }

    private final void onPrepare() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                return;
        }
    }
}
