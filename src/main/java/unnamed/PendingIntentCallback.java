/*
 * Receives a Status and a PendingIntent through its zzu base class and completes the held
 * TaskCompletionSource through TaskUtil.a, wrapping the intent in a zzt.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzt;
import com.google.android.gms.internal.fido.zzu;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback extends zzu {
    public final byte kind;
    public final TaskCompletionSource taskSource;

    public PendingIntentCallback(TaskCompletionSource taskCompletionSource, byte b) {
        super();
        this.kind = b;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        // Both branches make the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                TaskUtil.a(status, new zzt(pendingIntent), this.taskSource);
                return;
            default:
                TaskUtil.a(status, new zzt(pendingIntent), this.taskSource);
                return;
        }
    }
}
