/*
 * Marker interface with no members beyond BaseListener, giving only a distinct type.
 */
package unnamed;

public interface ProcessingListener extends BaseListener {
}
