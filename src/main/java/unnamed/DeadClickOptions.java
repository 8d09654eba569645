/*
 * Stateless options value. Every instance equals every other, hashes to Boolean.hashCode(true) and
 * prints with enabled=true.
 */
package unnamed;

public final class DeadClickOptions {

    public DeadClickOptions() {
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof DeadClickOptions;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "DeadClickOptions(enabled=true)";
    }
}
