/*
 * Value type that pairs an original file with its processed file; two pairs are equal when both of
 * their files are equal.
 */
package unnamed;

import java.io.File;

public final class FacePair {

    public final File original;
    public final File processed;

    public FacePair(File original, File processed) {
        this.original = original;
        this.processed = processed;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FacePair) {
                FacePair facePair = (FacePair) obj;
                // This pair's fields must be non-null, because a null one throws
                // NullPointerException here and in hashCode.
                if (original.equals(facePair.original) && processed.equals(facePair.processed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the hashes as 31*original + processed, so swapping the two files usually
        // changes the hash.
        return processed.hashCode() + (original.hashCode() * 31);
    }

    public final String toString() {
        return "FacePair(original=" + original + ", processed=" + processed + ")";
    }
}
