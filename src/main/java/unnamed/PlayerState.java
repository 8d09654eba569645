/*
 * Holds a player's observable state and its supporting objects. The observable parts are Compose
 * mutable states: mode, enabled, pressed, dragging, hovered, focused, visible, loading, error,
 * offset, current value, and minimum and maximum size. Plain fields hold the session, palette,
 * listener and last timestamp. One Snapshot made in the constructor is shared between the
 * interaction Recorder and its Presenter. Getters and setters read and write the states by casting
 * them to MutableBooleanStateImpl.
 */
package unnamed;

import static androidx.compose.runtime.e.e;

public final class PlayerState {

  public Session activeSession;
  public final Config config;
  public final Scheduler scheduler;
  public final MutableFlag enabledState;
  public Palette palette;
  public final MutableFlag offsetState;
  public final MutableFlag currentValue;
  public final MutableFlag modeState;
  public final MutableFlag pressedState;
  public final MutableFlag draggingState;
  public final MutableFlag hoveredState;
  public final MutableFlag focusedState;
  public boolean initialized;
  public final MutableFlag visibleState;
  public final Ticker ticker;
  public final MutableFlag loadingState;
  public final MutableFlag errorState;
  public Transform2 listener;
  public final DragAction onDragStart;
  public final DragAction onDragEnd;
  public final DragAction onDragDelta;
  public final VelocityTracker velocityTracker;
  public long lastTimestamp;
  public PendingEventHolder pendingEvent;
  public Owner owner;
  public final MutableFlag maxSizeState;
  public final MutableFlag minSizeState;
  public final Recorder interactionState;

  /**
   * The third parameter is stored as config and also handed to the Ticker.
   */
  public PlayerState(Owner stateOwner, Scheduler scheduler, Config logger) {
    this.owner = stateOwner;
    this.scheduler = scheduler;
    this.config = logger;

    Recorder tracker = new Recorder();
    Palette defaultPalette;
    long unspecifiedSize;
    // The default palette and unspecified size are captured here and reused later, for the
    // Presenter and for both size states.
    Snapshot config =
        new Snapshot(
            defaultPalette = Palettes.DEFAULT, unspecifiedSize = PackedSize.UNSPECIFIED, null);
    tracker.snapshot = config;
    // The Presenter receives the same Snapshot's state, so both objects see one snapshot.
    tracker.presenter = new Presenter(defaultPalette, config.state);
    this.interactionState = tracker;
    this.enabledState = e(false);
    this.offsetState = e(new DpValue(0.0F));
    this.currentValue = e(null);
    this.modeState = e(PlayerMode.None);
    this.pressedState = e(false);
    this.draggingState = e(false);
    this.hoveredState = e(false);
    this.focusedState = e(false);
    this.initialized = true;
    this.visibleState = e(true);
    this.ticker = new Ticker(logger, (byte) 16);
    this.loadingState = e(false);
    this.errorState = e(false);
    this.listener = new DefaultTransform((byte) 13);
    // Three DragAction instances bound to this state, told apart only by their byte kind.
    this.onDragStart = new DragAction(this, (byte) 1);
    this.onDragEnd = new DragAction(this, (byte) 2);
    this.onDragDelta = new DragAction(this, (byte) 3);
    this.velocityTracker = Coroutines.createVelocityTracker();
    // lastTimestamp starts at UNSET until a timestamp is recorded.
    this.lastTimestamp = TimeConstants.UNSET;
    this.maxSizeState = e(new PackedSize(unspecifiedSize));
    this.minSizeState = e(new PackedSize(unspecifiedSize));
  }

  public final PlayerMode getMode() {
      // Each state read casts to MutableBooleanStateImpl, so every state built with e must be of
      // that class, or ClassCastException follows.
      return (PlayerMode) ((MutableBooleanStateImpl) this.modeState).getValue();
  }

  public final boolean isEnabled() {
      return ((Boolean) ((MutableBooleanStateImpl) this.enabledState).getValue()).booleanValue();
  }

  /**
   * A closed session is reported as null but stays in activeSession.
   */
  public final Session getActiveSession() {
    Session session = this.activeSession;
    boolean open = false;
    if (session != null && session.isOpen()) {
      open = true;
    }

    return open ? session : null;
  }

  public final PlayerValue getCurrentValue() {
      return (PlayerValue) ((MutableBooleanStateImpl) this.currentValue).getValue();
  }

  /**
   * Each call wraps the packed long in a new PackedSize before storing it, so observers see a new
   * value.
   */
  public final void setMinSize(long size) {
    ((MutableBooleanStateImpl) this.minSizeState).setValue(new PackedSize(size));
  }

  public final void setMaxSize(long size) {
    ((MutableBooleanStateImpl) this.maxSizeState).setValue(new PackedSize(size));
  }
}
