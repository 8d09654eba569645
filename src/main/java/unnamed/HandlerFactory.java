/*
 * Creates an EditHandler from context, faces, text direction and history.
 */
package unnamed;

public interface HandlerFactory {

	EditHandler create(EditContext context, FaceSet faces, TextDirection direction, HistoryState history);
}
