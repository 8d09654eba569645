package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.Nk;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final byte argument;

    public TaskRunnable(Object target, int argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = (byte) argument;
    }

    public TaskRunnable(Nk target, byte argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        byte argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((StateReceiver) target).applyState(argument);
                return;
            case 1:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.c(view, argument, false);
                }
                return;
            default:
                Nk.a((Nk) target, argument);
                return;
        }
    }
}
