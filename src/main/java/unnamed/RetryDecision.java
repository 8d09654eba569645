/*
 * Stateless marker value: every instance equals every other, hashes to the class name's hash and
 * prints as "Retry".
 */
package unnamed;

public final class RetryDecision extends RetryBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof, so only this class itself matches.
        return obj != null && RetryDecision.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryDecision.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
