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

    public Object findClosestKeyDirectional(float target, boolean forward) {
        Iterator iterator = anchors.entrySet().iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry closest = (Map.Entry) iterator.next();
        if (iterator.hasNext()) {
            float firstPosition = ((Number) closest.getValue()).floatValue();
            float minDistance;
            if (forward) {
                minDistance = firstPosition - target; // positive diff only
            }
            else {
                minDistance = target - firstPosition; // negative diff only
            }
            if (minDistance < 0) {
                minDistance = Float.POSITIVE_INFINITY; // Anchor should be ignored
            }
            do {
                Map.Entry entry = (Map.Entry) iterator.next();
                float position = ((Number) entry.getValue()).floatValue();
                float distance;
                if (forward) {
                    distance = position - target; // positive diff only
                }
                else {
                    distance = target - position; // negative diff only
                }
                if (distance < 0) {
                    distance = Float.POSITIVE_INFINITY; // Anchor should be ignored
                }

                if (Float.compare(minDistance, distance) > 0) { // new closest
                    closest = entry;
                    minDistance = distance;
                }
            } while (iterator.hasNext());
        }
        return closest.getKey();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnchorMap)) return false;
        AnchorMap that = (AnchorMap) obj;
        return this.anchors.equals(that.anchors);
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
