package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Uses a [Map] to associate anchors with their positions and computes edges and closest anchor values as
 * necessary.
 */
public final class AnchorMap {

    public final Map anchors;

    public AnchorMap(Map anchors) {
        this.anchors = anchors;
    }

    public float minValue() {
        Iterator iterator = anchors.values().iterator();
        Float min;
        if (!iterator.hasNext()) {
            min = null;
        } else {
            float value = ((Number) iterator.next()).floatValue();
            while (iterator.hasNext()) {
                value = Math.min(value, ((Number) iterator.next()).floatValue());
            }
            min = value;
        }
        return min != null ? min : Float.NaN;
    }

    public Object findClosestKey(float position) {
        Iterator iterator = anchors.entrySet().iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry closest = (Map.Entry) iterator.next();
        if (iterator.hasNext()) {
            float distance = Math.abs(position - ((Number) closest.getValue()).floatValue());
            do {
                Map.Entry entry = (Map.Entry) iterator.next();
                float curr = Math.abs(position - ((Number) entry.getValue()).floatValue());
                if (Float.compare(distance, curr) > 0) {
                    closest = entry;
                    distance = curr;
                }
            } while (iterator.hasNext());
        }
        return closest.getKey();
    }

    public float positionOf(Object anchor) {
        Float f = (Float) anchors.get(anchor);
        return f != null ? f : Float.NaN;
    }

    public Object findClosestKeyDirectional(float a, boolean s2) {
        Iterator iterator = anchors.entrySet().iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry min = (Map.Entry) iterator.next();
        if (iterator.hasNext()) {
            float f1 = ((Number) min.getValue()).floatValue();
            float min2;
            if (s2) {
                min2 = f1 - a; // positive diff only
            }
            else {
                min2 = a - f1; // negative diff only
            }
            if (min2 < 0) {
                min2 = Float.POSITIVE_INFINITY; // Anchor should be ignored
            }
            do {
                Map.Entry entry = (Map.Entry) iterator.next();
                float f2 = ((Number) entry.getValue()).floatValue();
                float a2;
                if (s2) {
                    a2 = f2 - a; // positive diff only
                }
                else {
                    a2 = a - f2; // negative diff only
                }
                if (a2 < 0) {
                    a2 = Float.POSITIVE_INFINITY; // Anchor should be ignored
                }

                if (Float.compare(min2, a2) > 0) { // new min
                    min = entry;
                    min2 = a2;
                }
            } while (iterator.hasNext());
        }
        return min.getKey();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnchorMap)) return false;
        AnchorMap that = (AnchorMap) obj;
        Map a = that.anchors;
        return this.anchors.equals(a);
    }

    @Override
    public int hashCode() {
        return anchors.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "MapDraggableAnchors(" + anchors + ")";
    }

}
