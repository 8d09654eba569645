/*
 * Types that can turn themselves into an InstantValue.
 */
package unnamed;

public interface InstantConvertible {
    InstantValue toInstant();
}
