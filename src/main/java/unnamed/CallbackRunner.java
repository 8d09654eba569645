/*
 * Packages a target, an int and a payload into a Runnable whose kind byte picks one of seven
 * dispatches when run. Most dispatches forward the three values to another SDK method. Kinds 1 and
 * 2 deliver an event to every live listener holder in a CopyOnWriteArraySet. The two constructors
 * differ only in argument order, so each instance is built once and run later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run: values 0 to 5 have their own cases, and every other value,
     * including negatives, takes the default bitmap path.
     */
    public final byte kind;
    public final Object target;
    /**
     * Most kinds pass this on as an argument; in kinds 1 and 2 the value -1 means no flag is added
     * to the holder.
     */
    public final int idx;
    public final Object payload;

    public CallbackRunner(Object obj, int i, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.idx = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = this.idx;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                ((com.inmobi.media.bj) obj2).onGreatestScrollPercentageIncreased(i, (Bundle) obj);
                return;
            case 1:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) obj2;
                ListenerEvent eventInvoker = (ListenerEvent) obj;
                // A CopyOnWriteArraySet iterator walks a snapshot, so holders added or removed by
                // a listener during this loop do not affect it and no
                // ConcurrentModificationException is thrown.
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) copyOnWriteArraySet) {
                    // Released holders are skipped entirely: they get no flag, no eventReceived
                    // mark and no listener call.
                    if (!holder.released) {
                        if (i != -1) {
                            holder.flagsBuilder.add(i);
                        }
                        // eventReceived is set before invoke, so it is already true if the
                        // listener throws.
                        holder.eventReceived = true;
                        eventInvoker.invoke(holder.listener);
                    }
                }
                return;
            case 2:
                // Same delivery as kind 1, but over the legacy holder and event types.
                CopyOnWriteArraySet copyOnWriteArraySet2 = (CopyOnWriteArraySet) obj2;
                LegacyListenerEvent eventInvoker2 = (LegacyListenerEvent) obj;
                for (LegacyListenerHolder holder : (CopyOnWriteArraySet<LegacyListenerHolder>) copyOnWriteArraySet2) {
                    if (!holder.released) {
                        if (i != -1) {
                            holder.flagsBuilder.add(i);
                        }
                        holder.eventReceived = true;
                        eventInvoker2.invoke(holder.listener);
                    }
                }
                return;
            case 3:
                SdkProperties.d((InitializationListener) obj2, i, (String) obj);
                return;
            case 4:
                com.inmobi.media.e2.a((com.inmobi.media.e2) obj2, (com.inmobi.media.xi) obj, i);
                return;
            case 5:
                com.inmobi.media.va.a((com.inmobi.media.xi) obj2, (com.inmobi.media.va) obj, i);
                return;
            default:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) obj2, (Bitmap) obj, i);
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor with the int and payload swapped in the
     * parameter list; new CallbackRunner(t, 3, p, b) and new CallbackRunner(t, p, 3, b) set
     * identical fields.
     */
    public CallbackRunner(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.payload = obj2;
        this.idx = i;
    }
}
