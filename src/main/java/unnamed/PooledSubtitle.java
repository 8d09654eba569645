/*
 * A pooled subtitle wrapper that forwards cue queries to a delegate EventSource with times shifted
 * by offsetUs, and puts itself back into its owning pool when recycled. ownerType picks the pool
 * kind: 0 is a ListenerPool reached through a MultiListener, 1 is a decoder's output-buffer deque,
 * and any other value is a lock-guarded slot array. configure must run before any query method,
 * because those methods read delegate directly and recycle clears it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;

public final class PooledSubtitle extends PoolItem implements EventSource {
  public final byte ownerType;
  public Object owner;
  public EventSource delegate;
  public long startTimeUs;
  public long offsetUs;

  public PooledSubtitle(OwnerHandle ownerHandle, byte ownerType) {
    super((byte) 2);
    this.ownerType = ownerType;
    this.owner = ownerHandle;
  }

  public PooledSubtitle() {
    super((byte) 2);
    this.ownerType = (byte) 0;
  }

  public final void recycle() {
    switch (this.ownerType) {
      case 0:
        ListenerPool listenerPool = (ListenerPool) ((MultiListener) owner).target;
        // Every branch resets refCount and delegate before returning the item, so a reused item
        // starts without its old source.
        this.refCount = 0;
        this.delegate = null;
        listenerPool.available.add(this);
        break;
      case 1:
        ArrayDeque arrayDeque = ((MetadataDecoder2) this.owner).availableOutputBuffers;
        // The deque may hold at most one other buffer and must not already hold this one, so
        // recycling the same item twice fails the state check.
        Coroutines.requireArgument(arrayDeque.size() < 2);
        Coroutines.requireState(!arrayDeque.contains(this));
        this.refCount = 0;
        this.delegate = null;
        arrayDeque.addFirst(this);
        break;
      default:
        SynchronizedPool synchronizedPool = (SynchronizedPool) this.owner;
        synchronized (synchronizedPool.lock) {
          this.refCount = 0;
          this.delegate = null;
          synchronizedPool.slots[synchronizedPool.tail++] = this;
          // Wakes one thread waiting on the lock, and only when some thread is registered as
          // waiting.
          if (!synchronizedPool.waiters.isEmpty() && synchronizedPool.tail > 0) {
            synchronizedPool.lock.notify();
          }
        }
        break;
    }
  }

  @Override
  public final List getCues(long timeUs) {
    EventSource eventSource = this.delegate;
    return eventSource.getCues(timeUs - this.offsetUs);
  }

  @Override
  public final long getEventTime(int i) {
    EventSource eventSource = this.delegate;
    return eventSource.getEventTime(i) + this.offsetUs;
  }

  @Override
  public final int getEventTimeCount() {
    EventSource eventSource = this.delegate;
    return eventSource.getEventTimeCount();
  }

  @Override
  public final int getNextEventTimeIndex(long timeUs) {
    EventSource eventSource = this.delegate;
    return eventSource.getNextEventTimeIndex(timeUs - this.offsetUs);
  }

  public final void configure(long j, EventSource eventSource, long j2) {
    this.startTimeUs = j;
    this.delegate = eventSource;
    // Long.MAX_VALUE means no explicit offset, so the start time becomes the offset. For example,
    // configure(1000, s, Long.MAX_VALUE) makes getCues(1500) ask the delegate for 500.
    if (j2 != Long.MAX_VALUE) {
      j = j2;
    }
    this.offsetUs = j;
  }
}
