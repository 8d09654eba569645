/*
 * Marker type whose equals holds only for the same instance. hashCode always throws, so instances
 * cannot be used as keys in hash-based collections.
 */
package unnamed;

public final class EmptyMarker2 {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EmptyMarker2) {
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
