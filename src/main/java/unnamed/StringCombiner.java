/*
 * Contract that merges two strings into one returned string.
 */
package unnamed;

public interface StringCombiner {
    String combine(String first, String second);
}
