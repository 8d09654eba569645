/*
 * Scheduled task that runs one of two actions chosen at construction. Kind 0 calls w on the stored
 * zzlj object. Kind 1 takes the zzoc component behind a service timer, records the current elapsed
 * realtime on the timer, and passes a second elapsed-realtime reading to the engine's tracker.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoc;

import java.util.Objects;

public final class MeasurementTask extends ScheduledTask {
    public final Object target;
    public final byte kind;

    public MeasurementTask(zzlj task, MeasurementServices measurementServices) {
        super(measurementServices);
        this.kind = 0;
        // Only kind 0 rejects a null target; kind 1 stores the timer without a check.
        Objects.requireNonNull(task);
        this.target = task;
    }

    public MeasurementTask(ServiceTimer timer, MeasurementServices measurementServices) {
        super(measurementServices);
        this.kind = 1;
        this.target = timer;
    }

    @Override
    public final void execute() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((zzlj) target).w();
                return;
            default:
                ServiceTimer timer = (ServiceTimer) target;
                zzoc component = (zzoc) timer.service;
                component.q();
                zzic engine = (zzic) component.b;
                engine.l.getClass();

                // Both timestamps come from SystemClock.elapsedRealtime, which counts time since
                // boot including sleep, so they are not wall-clock times. They are two separate
                // reads.
                long j = SystemClock.elapsedRealtime();
                timer.recordTime(j, false, false);
                zzd tracker = engine.o;
                zzic.j(tracker);
                engine.l.getClass();
                tracker.t(SystemClock.elapsedRealtime());
                return;
        }
    }
}
