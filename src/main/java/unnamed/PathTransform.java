/*
 * Base for path transforms whose subclasses implement transformPath; each instance carries its own
 * Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform{
    public final Matrix matrix = new Matrix();

    abstract public void transformPath(Matrix matrixIn, Path pathIn);

}
