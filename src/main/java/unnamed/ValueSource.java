/*
 * Declares access to a value together with the origin it came from.
 */
package unnamed;

public interface ValueSource {
  Object getValue();
    ValueOrigin getSource();
}
