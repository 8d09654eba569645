/*
 * Single-method interface for anything that can supply one value on request.
 */
package unnamed;

public interface ValueHolder3 {
    Object getValue();
}
