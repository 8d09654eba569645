/*
 * Wraps ClipBounds as a shape. The constructor builds a ShapePath from the bounds unless they are
 * empty. Equality and hashing use the bounds alone, and toPath makes a PathShape from the four
 * edges.
 */
package unnamed;

public final class ClipShape extends ResultUtils {
    public final ClipBounds shapeData;
    public final ShapePath shapePath;

    public ClipShape(ClipBounds clipBounds) {
        this.shapeData = clipBounds;
        // Stays null for empty bounds, so users of shapePath must allow for null.
        ShapePath shapePath = null;
        if (!PermissionUtilsKt.isEmpty(clipBounds)) {
            ShapePath create = PathFactory.create();
            ShapePath.setBounds(create, clipBounds);
            shapePath = create;
        }
        this.shapePath = shapePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ClipShape) {
            // shapePath is left out of equality because it is built from shapeData.
            if (this.shapeData.equals(((ClipShape) obj).shapeData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.shapeData.hashCode();
    }

    @Override // unnamed.ResultUtils
    public final PathShape toPath() {
        ClipBounds clipBounds = this.shapeData;
        return new PathShape(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom);
    }
}
