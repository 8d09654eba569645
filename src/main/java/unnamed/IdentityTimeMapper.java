/*
 * A time mapper that returns every input time unchanged, passing its references and mode to the
 * superclass.
 */
package unnamed;

public final class IdentityTimeMapper extends TimeMapper {
    @Override
    public final long map(final long n) {
        return n;
    }

    public IdentityTimeMapper(TimeReference first, TimeReference second, int mode) {
        super(first, second, mode);
    }
}
