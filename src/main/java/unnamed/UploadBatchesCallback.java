/*
 * Receives upload batches through the IUploadBatchesCallback interface and hands them to a thread
 * waiting on the shared AtomicReference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoq;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends zzgg {
    public final AtomicReference result;
    public final zznl service;

    public UploadBatchesCallback(zznl service, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = atomicReference;
        this.service = service;
    }

    /**
     * Under the reference's monitor, logs the batch count, stores the batches and calls notifyAll,
     * so a thread waiting on that same reference wakes and can read them.
     */
    @Override
    public final void b0(zzoq batches) {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            zzic measurement = (zzic) this.service.b;
            int size = batches.b.size();
            zzgu logger = measurement.g;
            zzic.m(logger);
            logger.o.b("[sgtm] Got upload batches from service. count", Integer.valueOf(size));
            atomicReference.set(batches);
            atomicReference.notifyAll();
        }
    }
}
