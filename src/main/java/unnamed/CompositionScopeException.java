package unnamed;

public final class CompositionScopeException extends ScopeCancelledException {
  // Kind 1 selects the generic message, any other value the rememberCoroutineScope one.
  public CompositionScopeException(final byte value) {
    super(value == 1
        ? "The coroutine scope left the composition"
        : "rememberCoroutineScope left the composition", (byte) 0);
  }
}
