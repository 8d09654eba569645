package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instance = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (AppInstance.LOCK) {
            Iterator it = new ArrayList(AppInstance.INSTANCES.values()).iterator();
            while (it.hasNext()) {
                AppInstance app = (AppInstance) it.next();
                if (app.lifecycleEnabled.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator listeners = app.stateListeners.iterator();
                    while (listeners.hasNext()) {
                        StateListenerEntry entry = (StateListenerEntry) listeners.next();
                        if (!background) {
                            ((BackgroundController) entry.owner.controllerProvider.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
