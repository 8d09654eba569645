/*
 * Maps any input to a new ActionRunnable over the stored MappedValue with the tag flipped: kind 0
 * yields tag 1, and every other kind yields tag 0.
 */
package unnamed;

public final class ValueMapper implements UnaryFunction {
    public final byte kind;
    public final MappedValue source;

    public ValueMapper(MappedValue mappedValue, byte b) {
        this.kind = b;
        this.source = mappedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        MappedValue mappedValue = this.source;
        // The input is only cast and never used; a non-null argument of another type throws
        // ClassCastException.
        MappingInput input = (MappingInput) obj;
        switch (b) {
            case 0:
                return new ActionRunnable(mappedValue, (byte) 1);
            default:
                return new ActionRunnable(mappedValue, (byte) 0);
        }
    }
}
