package unnamed;

import java.util.List;

public class TraceableException extends RuntimeException {
  public TraceableException(String message, List<StackTraceElement> stackTrace) {
    super(message);
    if (!stackTrace.isEmpty()) {
      setStackTrace(stackTrace.toArray(new StackTraceElement[0]));
    }
  }

  public TraceableException(String message, Throwable cause) {
    super(message, cause);
  }

  public TraceableException() {
    super("Context cannot be null");
  }

  public TraceableException(Throwable cause) {
    super(cause);
  }

  public TraceableException(String message) {
    super(message);
  }

  // The int argument only selects this overload; it is not used.
  public TraceableException(String message, int variant) {
    super(message);
  }

  public TraceableException(String message, Throwable cause, int variant) {
    super(message, cause);
  }

  public TraceableException(Throwable cause, int variant) {
    super(cause);
  }
}
