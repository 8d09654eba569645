/*
 * Immutable wrapper around one Throwable, read through getError.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable error;

    public final Throwable getError() {
        return this.error;
    }

    public FailureHolder(Throwable error) {
        this.error = error;
    }
}
