/*
 * Marker interface that extends zq1 and declares no members of its own.
 */
package unnamed;

public interface Tagged extends zq1 {

}
