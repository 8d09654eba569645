/*
 * Value type holding how long to wait before the next log request, read from a JSON response by
 * parse. Equality, hash and text form depend only on that wait.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

  /**
   * Milliseconds to wait before attempting the next log request.
   */
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  /**
   * Reads one JSON object and returns at the first nextRequestWaitMillis field, which may be a
   * number or a numeric string. Fields before it are skipped, a missing field throws IOException,
   * and the finally closes the reader on every path.
   */
  public static LogResponse parse(BufferedReader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);

    try {
      jsonReader.beginObject();

      while(jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          JsonToken token = jsonReader.peek();
          long waitMillis;
          if (token == JsonToken.STRING) {
            waitMillis = Long.parseLong(jsonReader.nextString());
          } else {
            waitMillis = jsonReader.nextLong();
          }

          return new LogResponse(waitMillis);
        }

        jsonReader.skipValue();
      }

      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      boolean result;
      if (other instanceof LogResponse) {
        LogResponse that = (LogResponse)other;
        if (this.nextRequestWaitMillis == that.nextRequestWaitMillis) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  @Override
  public final int hashCode() {
    long waitMillis = this.nextRequestWaitMillis;
    // Folds the 64-bit value into 32 bits by XOR-ing its two halves, then mixes in 1000003. For
    // 5000 the high half is zero, so the result is 5000 ^ 1000003.
    return (int)(waitMillis >>> 32 ^ waitMillis) ^ 1000003;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
    long waitMillis = this.nextRequestWaitMillis;
    builder.append(waitMillis);
    builder.append("}");
    return builder.toString();
  }
}
