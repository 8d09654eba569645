/*
 * Sets surface lifecycle mode 2 (follow attachment) on a SurfaceView.
 */
package unnamed;

import android.view.SurfaceView;

public abstract class SurfaceViewHelper {

    public static void configureLifecycle(SurfaceView view) {
        view.setSurfaceLifecycle(2);
    }
}
