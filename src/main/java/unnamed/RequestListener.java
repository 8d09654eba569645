/*
 * Callbacks for a Request: its start, its response with a released flag, and IOException failures
 * with an error count, answered by an ErrorResult.
 */
package unnamed;

import java.io.IOException;

public interface RequestListener {
   void onRequest(Request request);

   void onResponse(Request request, boolean released);

   ErrorResult onError(Request request, IOException error, int errorCount);
}
