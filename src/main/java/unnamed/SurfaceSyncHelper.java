package unnamed;

import android.os.Handler;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;

    public final void syncDraw(SurfaceView surfaceView, Runnable runnable) {
        AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
        if (rootSurfaceControl == null) {
            return;
        }
        SurfaceSyncGroup group = new SurfaceSyncGroup("exo-sync-b-334901521");
        this.syncGroup = group;
        Conditions.require(group.add(rootSurfaceControl, new AlarmRunnable((byte) 2)));
        runnable.run();
        rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
    }

    public void finishSync() {
        SurfaceSyncGroup surfaceSyncGroup = this.syncGroup;
        if (surfaceSyncGroup != null) {
            surfaceSyncGroup.markSyncReady();
            this.syncGroup = null;
        }
    }

    public void postSync(Handler handler, SurfaceView surfaceView, Runnable runnable) {
        handler.post(new SwitchRunnable2(this, surfaceView, runnable, (byte) 12));
    }
}
