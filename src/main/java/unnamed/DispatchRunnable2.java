/*
 * Wraps one deferred call in a Runnable. A kind byte picks the branch that run takes, and target
 * and payload are cast to the types that branch expects. Kind 0 stores new config data and
 * notifies listeners, kinds 1 and 3 send an event carrying a listener holder on their model's
 * queue, and kind 2 stores an ad result as pending and sends an event. Kinds 4 to 12 and the
 * default forward target and payload to static helpers in other packages.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mbridge.msdk.config.component.wei.WeiCpt;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Any value outside 0 to 12 takes the default branch; target and payload must match the chosen
     * branch's casts, or run throws ClassCastException.
     */
    public final byte kind;
    public final Object payload;
    public final Object target;

    public DispatchRunnable2(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always creates kind 2; details is accepted but not kept.
     */
    public DispatchRunnable2(ViewPresenter target, AdResult payload, ChangeDetails details) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ConfigPresenter presenter0 = (ConfigPresenter) target;
                ConfigData configData = (ConfigData) payload;
                ConfigContainer container0 = presenter0.container;
                int configVersion = ConfigUtil.VERSION;
                ConfigModel model = container0.owner;
                model.config = configData;
                // Listeners receive event 25 only after the new config is stored, so they see the
                // new value.
                model.listeners.send(25, new ConfigChangeEvent(configData));
                return;
            case 1:
                ViewPresenter presenter = (ViewPresenter) target;
                ListenerHolder listenerHolder = (ListenerHolder) payload;
                synchronized (listenerHolder) {
                }
                SurfaceCallbackAdapter listenerSet = presenter.adapter;
                int version = Util.VERSION;
                SurfaceModel owner = listenerSet.owner;
                SurfaceEventQueue queue = owner.queue;
                // The event is made for the queue's current period and sent with code 1020;
                // pending is cleared after the send.
                SurfaceEvent event = queue.createEventFor((SurfacePeriod) queue.state.current);
                queue.sendEvent(event, 1020, new MultiListener(event, listenerHolder, (byte) 7));
                owner.pending = null;
                return;
            case 2:
                ViewPresenter presenter2 = (ViewPresenter) target;
                AdResult adResult = (AdResult) payload;
                SurfaceCallbackAdapter listenerSet2 = presenter2.adapter;
                int version2 = Util.VERSION;
                SurfaceModel callbacks = listenerSet2.owner;
                // The ad result is stored before event 1017 is sent, so it is already in pending
                // when the event goes out.
                callbacks.pending = adResult;
                SurfaceEventQueue queue2 = callbacks.queue;
                queue2.sendEvent(queue2.createEvent(), 1017, new ByteTypedHelper((byte) 8));
                return;
            case 3:
                ConfigPresenter presenter3 = (ConfigPresenter) target;
                ListenerHolder listenerHolder2 = (ListenerHolder) payload;
                synchronized (listenerHolder2) {
                }
                ConfigContainer container3 = presenter3.container;
                int configVersion3 = ConfigUtil.VERSION;
                // Same flow as kind 1 but on the config queue, using helper type 8 instead of 7
                // and with no pending field to clear.
                ConfigEventQueue queue3 = container3.owner.queue;
                ConfigEvent event3 = queue3.createEventFor((ConfigPeriod) queue3.state.current);
                queue3.sendEvent(event3, 1020, new MultiListener(event3, listenerHolder2, (byte) 8));
                return;
            case 4:
                // From here on each branch only casts and forwards; kind 9 passes a Bitmap array
                // as target and an ImageView as payload.
                WeiCpt.g((WeiCpt) target, (com.mbridge.msdk.config.component.wei.model.a) payload);
                return;
            case 5:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) target, (com.mbridge.msdk.config.component.info.provider.listener.a) payload);
                return;
            case 6:
                com.mbridge.msdk.config.component.pipeline.a.c((com.mbridge.msdk.config.component.pipeline.a) target, (com.mbridge.msdk.config.component.base.b) payload);
                return;
            case 7:
                com.vungle.ads.internal.session.b.a((com.vungle.ads.internal.session.b) target, (String) payload);
                return;
            case 8:
                com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView) target, (com.mbridge.msdk.video.dynview.shape.a) payload);
                return;
            case 9:
                com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap[]) target, (ImageView) payload);
                return;
            case 10:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.b((com.mbridge.msdk.config.component.info.provider.subprovider.e) target, (com.mbridge.msdk.config.component.info.provider.listener.a) payload);
                return;
            case 11:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.a((com.mbridge.msdk.config.component.info.provider.subprovider.e) target, (Context) payload);
                return;
            case 12:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j) target, (Throwable) payload);
                return;
            default:
                // The default branch expects a String target.
                com.vungle.ads.internal.util.p.a((String) target, (com.vungle.ads.internal.j1) payload);
                return;
        }
    }
}
