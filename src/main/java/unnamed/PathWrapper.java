/*
 * Wraps an android.graphics.Path and adapts geometry values to it: rectangles, rounded rectangles,
 * boolean path operations and translations by packed offsets. The bounds RectF, corners array and
 * matrix are scratch objects created on first use and reused by later calls on the same wrapper,
 * so each call overwrites what the previous one left there. Float pairs arrive packed in a long,
 * with x in the high 32 bits and y in the low 32 bits, and are unpacked with Float.intBitsToFloat.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
    /**
     * Scratch rectangle shared by addRect, addRoundRect and getBounds; holds only the last value
     * written.
     */
    public RectF bounds;
    /**
     * Eight radii for Path.addRoundRect: x then y for top-left, top-right, bottom-right and
     * bottom-left.
     */
    public float[] corners;
    public Matrix matrix;
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }

    /**
     * Appends other's path at zero offset; a null other falls through to
     * ThrowHelper.throwUnsupported.
     */
    public static final void addPath(PathWrapper target, PathWrapper other) {
        Path path = target.path;
        if (other instanceof PathWrapper) {
            path.addPath(other.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
            return;
        }
        ThrowHelper.throwUnsupported("Unable to obtain android.graphics.Path");
    }

    public static final void addRect(PathWrapper target, RectBounds rect) {
        float left = rect.left;
        float bottom = rect.bottom;
        float right = rect.right;
        float top = rect.top;
        // NaN edges are only logged; the rectangle is still set and added to the path.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            LogUtil.warn("Invalid rectangle, make sure no value is NaN");
        }
        RectF rectF = target.bounds;
        if (rectF == null) {
            rectF = new RectF();
            target.bounds = rectF;
        }
        rectF.set(left, top, right, bottom);
        Path path = target.path;
        RectF rectF2 = target.bounds;
        rectF2.getClass();
        path.addRect(rectF2, Path.Direction.CCW);
    }

    public static final void addRoundRect(PathWrapper target, RoundRect roundRect) {
        RectF rectF = target.bounds;
        if (rectF == null) {
            rectF = new RectF();
            target.bounds = rectF;
        }
        float left = roundRect.left;
        float top = roundRect.top;
        rectF.set(left, top, roundRect.right, roundRect.bottom);
        float[] fArr = target.corners;
        if (fArr == null) {
            fArr = new float[8];
            target.corners = fArr;
        }
        // each radius packs x in the high and y in the low 32 bits
        long topLeft = roundRect.topLeftRadius;
        long topRight = roundRect.topRightRadius;
        long bottomRight = roundRect.bottomRightRadius;
        long bottomLeft = roundRect.bottomLeftRadius;
        fArr[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        fArr[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        fArr[2] = Float.intBitsToFloat((int) (topRight >> 32));
        fArr[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        fArr[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        fArr[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        fArr[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        fArr[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = target.path;
        RectF rectF2 = target.bounds;
        rectF2.getClass();
        float[] fArr2 = target.corners;
        fArr2.getClass();
        path.addRoundRect(rectF2, fArr2, Path.Direction.CCW);
    }

    /**
     * Computes bounds into the scratch RectF and returns a new RectBounds copy, so later calls do
     * not alter a value already returned.
     */
    public final RectBounds getBounds() {
        RectF rectF = this.bounds;
        if (rectF == null) {
            rectF = new RectF();
            this.bounds = rectF;
        }
        this.path.computeBounds(rectF, true);
        return new RectBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    public final void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    public final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
    }

    /**
     * Maps the int to a Path.Op: 0 is difference, 1 intersect, 2 union, 4 reverse difference, and
     * any other value, 3 included, is xor. For example, 2 stores the union of first and second
     * into this path, and Path.op's boolean is returned.
     */
    public final boolean op(PathWrapper first, PathWrapper second, int i) {
        Path.Op op = i == 0 ? Path.Op.DIFFERENCE : i == 1 ? Path.Op.INTERSECT : i == 4 ? Path.Op.REVERSE_DIFFERENCE : i == 2 ? Path.Op.UNION : Path.Op.XOR;
        if (first instanceof PathWrapper) {
            Path path = first.path;
            if (second instanceof PathWrapper) {
                return this.path.op(path, second.path, op);
            }
            ThrowHelper.throwUnsupported("Unable to obtain android.graphics.Path");
            return false;
        }
        ThrowHelper.throwUnsupported("Unable to obtain android.graphics.Path");
        return false;
    }

    public final void reset() {
        this.path.reset();
    }

    public final void rewind() {
        this.path.rewind();
    }

    /**
     * Moves every point by the packed offset. For example, x bits of 10f and y bits of -5f shift
     * the path 10 right and 5 up. The matrix is created once and reset on later calls.
     */
    public final void translate(long offset) {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            this.matrix = new Matrix();
        } else {
            matrix.reset();
        }
        Matrix matrix2 = this.matrix;
        matrix2.getClass();
        matrix2.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        Matrix matrix3 = this.matrix;
        matrix3.getClass();
        this.path.transform(matrix3);
    }
}
