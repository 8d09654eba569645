/*
 * Declares a readable source that is opened with a spec, giving back a long, and then closed. It
 * reports its URI, accepts transfer listeners and by default returns no response headers.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource2 extends DataReader {
  default Map getResponseHeaders() {
    return Collections.EMPTY_MAP;
  }

  long open(final DataSpec spec) throws UnsupportedEncodingException, ProcessingError, MalformedDataException, DataSourceException;

  void close();

  void addTransferListener(final TransferListener listener);

  Uri getUri();
}
