/*
 * Thin wrapper that forwards length, segment and path calls to an Android PathMeasure, using the
 * path held by a PathWrapper.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.measure = pathMeasure;
    }

    public final float getLength() {
        return measure.getLength();
    }

    public final void getSegment(float startDistance, float stopDistance, PathWrapper destination) {
        // Passing true makes the extracted segment begin with a moveTo at its start point.
        measure.getSegment(startDistance, stopDistance, destination.path, true);
    }

    public final void setPath(PathWrapper pathWrapper) {
        PathMeasure pathMeasure = measure;
        // With forceClosed false, open contours are measured as they are, without an added closing
        // segment.
        pathMeasure.setPath(pathWrapper.path, false);
    }
}
