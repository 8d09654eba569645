package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

public final class EventTask implements Runnable {
    public final byte mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;

    public EventTask(AppMeasurementDynamiteService service, zzcs callback, String string, String string2, boolean flag) {
        this.mode = 0;
        this.target = service;
        this.arg1 = callback;
        this.arg2 = string;
        this.arg3 = string2;
        this.flag = flag;
    }

    public EventTask(zznl nl, zzr appInfo, boolean flag, zzbf eventParams, Bundle defaultParams) {
        this.mode = 1;
        this.arg1 = appInfo;
        this.flag = flag;
        this.arg2 = eventParams;
        this.arg3 = defaultParams;
        this.target = Objects.requireNonNull(nl);
    }

    @Override
    public final void run() {
        byte b = this.mode;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        Object owner = this.target;
        switch (b) {
            case 0:
                zznl serviceClient = ((AppMeasurementDynamiteService) owner).b.o();
                zzcs callback = (zzcs) first;
                String string = (String) second;
                String string2 = (String) third;
                serviceClient.q();
                serviceClient.r();
                zzr appInfo = serviceClient.G(false);
                serviceClient.E(new PropertiesFetchTask(serviceClient, string, string2, appInfo, this.flag, callback));
                break;
            default:
                zznl client = (zznl) owner;
                zzgb service = client.e;
                zzic host = (zzic) client.b;
                if (service == null) {
                    zzgu log = host.g;
                    zzic.m(log);
                    log.g.a("Failed to send default event parameters to service");
                } else if (host.e.B(null, zzfy.W0)) {
                    client.I(service, this.flag ? null : (zzbf) second, (zzr) first);
                } else {
                    try {
                        service.V((Bundle) third, (zzr) first);
                        client.D();
                    } catch (RemoteException e) {
                        zzgu log2 = host.g;
                        zzic.m(log2);
                        log2.g.b("Failed to send default event parameters to service", e);
                    }
                }
                return;
        }
    }
}
