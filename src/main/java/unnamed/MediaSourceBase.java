package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase implements PlayableSource {

    public final ArrayList callers;

    public final HashSet enabledCallers;
    public final ListenerDispatcher mediaEventDispatcher;

    public final ListenerDispatcher drmEventDispatcher;

    public Looper looper;

    public SourceTimeline timeline;

    public SourceSessionManager drmSessionManager;

    public MediaSourceBase() {
        super();

        this.callers = new ArrayList(1);
        this.enabledCallers = new HashSet(1);
        this.mediaEventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
        this.drmEventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
    }

    public final void addCaller(SourceCaller caller, TransferObserver transferListener, SourceSessionManager sessionManager) {
        Looper currentLooper = Looper.myLooper();
        Looper existingLooper = this.looper;
        boolean z = existingLooper == null || existingLooper == currentLooper;
        AssertUtil.check(z);
        this.drmSessionManager = sessionManager;
        SourceTimeline currentTimeline = this.timeline;
        this.callers.add(caller);
        if(this.looper == null) {
            this.looper = currentLooper;
            this.enabledCallers.add(caller);
            this.prepareSourceInternal(transferListener);
        }
        else if(currentTimeline != null) {
            this.enableCaller(caller);
            caller.onSourceInfoRefreshed(this, currentTimeline);
        }
    }

    public final void disableCaller(SourceCaller caller) {
        HashSet callers = this.enabledCallers;
        boolean z = callers.isEmpty();
        callers.remove(caller);
        if(!z && callers.isEmpty()) {
            this.onDisabled();
        }
    }

    public final void enableCaller(SourceCaller caller) {
        this.looper.getClass();
        HashSet callers = this.enabledCallers;
        boolean z = callers.isEmpty();
        callers.add(caller);
        if(z) {
            this.onEnabled();
        }
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract void prepareSourceInternal(TransferObserver transferListener);

    public final void refreshSourceInfo(SourceTimeline newTimeline) {
        this.timeline = newTimeline;
        for(Object caller : this.callers) {
            ((SourceCaller)caller).onSourceInfoRefreshed(this, newTimeline);
        }
    }

    public abstract void releaseSourceInternal();

    public final void releaseCaller(SourceCaller caller) {
        ArrayList callers = this.callers;
        callers.remove(caller);
        if(callers.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.drmSessionManager = null;
            this.enabledCallers.clear();
            this.releaseSourceInternal();
            return;
        }
        this.disableCaller(caller);
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        CopyOnWriteArrayList listeners = this.drmEventDispatcher.listeners;
        for(Object holder : listeners) {
            if(((DrmEventListenerHolder)holder).listener == listener) {
                listeners.remove(((DrmEventListenerHolder)holder));
            }
        }
    }

    public final void removeEventListener(SourceEventListener listener) {
        CopyOnWriteArrayList listeners = this.mediaEventDispatcher.listeners;
        for(Object holder : listeners) {
            if(((MediaEventListenerHolder)holder).listener == listener) {
                listeners.remove(((MediaEventListenerHolder)holder));
            }
        }
    }
}
