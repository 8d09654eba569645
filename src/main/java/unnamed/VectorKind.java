/*
 * Four kinds, each flagged with whether it counts as a vector form.
 */
package unnamed;

public enum VectorKind {
    /**
     * Only VECTOR and PACKED_VECTOR have isVector set to true.
     */
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);
    
    public final boolean isVector;

    private VectorKind(boolean z) {
        this.isVector = z;
    }
}
