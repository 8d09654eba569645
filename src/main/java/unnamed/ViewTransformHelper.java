/*
 * Builds the matrix that maps a view's local coordinates to window coordinates and writes it into
 * matrixValues as 4x4 values.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewTransformHelper {
    public static final ViewTransformHelper INSTANCE = new ViewTransformHelper();

    public final void computeMatrix(View view, float[] matrixValues, Matrix matrix, int[] location) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        View rootView = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = rootView.getParent()) {
            rootView = (View) parent;
        }
        rootView.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];
        // location is reused for both queries. For example, a root at screen (0, 80) and window
        // (0, 0) gives a translation of (0, -80).
        rootView.getLocationInWindow(location);
        // shift from screen coordinates to window coordinates
        matrix.postTranslate(location[0] - screenX, location[1] - screenY);
        IsActive.toMatrix4x4(matrix, matrixValues);
    }
}
