package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class EventBroadcastReceiver extends BroadcastReceiver {

    public final AdEventHandler context;

    public final EventDispatcher dispatcher;

    public final EventListener listener;

    public final EventRequest request;

    public final List handlers;
    public final boolean sync;

    public EventBroadcastReceiver(EventDispatcher dispatcher, EventListener listener, AdEventHandler handler, EventRequest request, List list, boolean z) {
        this.dispatcher = dispatcher;
        this.sync = z;
        this.listener = listener;
        this.request = request;
        this.context = handler;
        this.handlers = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventListener eventListener = this.listener;
        AdEventHandler adHandler = this.context;
        try {
            if (this.sync) {
                EventRequest eventRequest = this.request;
                List list = this.handlers;
                ArrayList results = EventDispatcher.invokeHandlers(this.dispatcher, list, new Object[]{this, context, intent});
                eventListener.onEvent(eventRequest, eventRequest.callback, adHandler, results);
                return;
            }
            EventExecutor.execute(new BroadcastTask(this, context, intent));
        } catch (Throwable th) {
            EventLogger.logError(adHandler.buildKey(),
                    StringFog.decrypt("", "") + eventListener.tag, th,
                    false);
        }
    }
}
