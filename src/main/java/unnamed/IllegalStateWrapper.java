/*
 * Wraps an IllegalStateException and its failure metadata in a ContextualException.
 */
package unnamed;

public final class IllegalStateWrapper extends ContextualException {
    public IllegalStateWrapper(IllegalStateException exception, FailureMetadata metadata) {
        super(exception, metadata);
    }
}
