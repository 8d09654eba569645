/*
 * Adds an elliptical arc, bounded by a fixed rectangle and set by the current start and sweep
 * angles, to a path that has already been mapped by a given matrix. The arc is built in the
 * rectangle's own unmapped coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathTransform {
    public static final RectF tempRect = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcSegment(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        // The path is taken back through the inverse of the incoming matrix so the arc is added in
        // local coordinates. The last step maps it forward again. The inherited matrix field is
        // overwritten on every call.
        matrix.invert(matrix2);
        path.transform(matrix2);
        // tempRect is one static rectangle shared by all instances, and it is reset before each
        // use.
        tempRect.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(tempRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
