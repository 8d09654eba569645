package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SwipeProgressHandler implements PointerInputEventHandler {
  public final boolean reversed;
  public final byte steps;
  public final float span;
  public final byte limit;
  public final MutableFlag start;
  public final MutableFlag end;
  public final byte phase;

  public SwipeProgressHandler(final boolean reversed, final int steps, final float span,
      final int limit, final MutableFlag start, final MutableFlag end, final byte value) {
    this.phase = value;
    this.reversed = reversed;
    this.steps = (byte) steps;
    this.span = span;
    this.limit = (byte) limit;
    this.start = start;
    this.end = end;
  }

  public static final float computeProgress(final InputScopeImpl $this$scrollWithProgress, final float startOffset,
      final boolean reversed, final float value) {
    // The width is stored in the upper 32 bits of the packed size.
    final var barWidth = (int) ($this$scrollWithProgress.boundsSize >> 32);
		final var usableWidth = (float) barWidth - 2 * startOffset;
    final var progress = (value - startOffset) / (usableWidth < 1f ? 1f : usableWidth);
    return reversed ? (1f - progress) : progress;
  }

  @Override
  public final Object invoke(final InputScope scope, final SuspendContinuation continuation) {
    final var result = UnitValue.INSTANCE;
		final var suspended = CoroutineState.COROUTINE_SUSPENDED;
    switch (this.phase) {
      case 0:
      {
        final var $this$simpleSwipe = (InputScopeImpl) scope;
        final var offset = 11f * $this$simpleSwipe.getDensity();
        final var result2 = TapGestures.detectTaps($this$simpleSwipe, null, new SwipePressHandler($this$simpleSwipe, offset, this.reversed, this.steps, this.span, this.limit, this.start, this.end, null), null, continuation, 11);
        return (result2 == suspended) ? result2 : result;
      }
      default:
      {
        final var $this$simpleSwipe = (InputScopeImpl) scope;
				final var offset = 11f * $this$simpleSwipe.getDensity();
        final var result2 = DragGestures.detectDrags($this$simpleSwipe, new SwipeDragStartHandler($this$simpleSwipe, offset, this.reversed, this.steps, this.span, this.limit, this.start, this.end), new SwipeDragHandler($this$simpleSwipe, offset, this.reversed, this.steps, this.span, this.limit, this.start, this.end), continuation, 6);
				return (result2 == suspended) ? result2 : result;
      }
    }
  }
}
