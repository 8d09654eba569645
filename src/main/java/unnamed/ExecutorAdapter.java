package unnamed;

import android.os.Handler;

import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorAdapter implements Executor {
    public final byte changingConfigurations;
    public final Object type;

    public ExecutorAdapter(Object obj, byte b) {
        this.changingConfigurations = b;
        this.type = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        byte b = this.changingConfigurations;
        Object obj = this.type;
        switch (b) {
            case 0:
                Handler handler = (Handler) obj;
                runnable.getClass();
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                Handler otherHandler = (Handler) obj;
                runnable.getClass();
                if (!otherHandler.post(runnable)) {
                    throw new RejectedExecutionException(otherHandler + " is shutting down");
                }
                return;
            default:
                zzic measurement = (zzic) ((zzlj) obj).b;
                zzhz scheduler = measurement.h;
                zzic.m(scheduler);
                scheduler.z(runnable);
                return;
        }
    }
}
