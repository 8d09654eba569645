package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class ViewDispatchRunnable implements Runnable {
    public final byte kind;
    public final OwnerView owner;

    public ViewDispatchRunnable(OwnerView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        OwnerView owner = this.owner;
        switch (b) {
            case 0:
                ActionDeque queue = owner.pendingActions;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    while (!queue.isEmpty()) {
                        ((Callback2) queue.removeLast()).invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            default:
                owner.hoverExitScheduled = false;
                MotionEvent motionEvent = owner.pendingHoverExit;
                if (motionEvent.getActionMasked() != 10) {
                    Logger3.report("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                } else {
                    owner.sendHoverExitEvent(motionEvent);
                    return;
                }
        }
    }
}
