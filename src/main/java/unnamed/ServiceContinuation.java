/*
 * Keeps the state of a suspended Wrapper.pollJob call: the resumed result, a state label, and the
 * locals it needs across suspension, such as line and item indices, size bounds, a cache, a source
 * and an item list.
 */
package unnamed;

import java.util.List;

public final class ServiceContinuation extends Continuation3 {
  public final Wrapper owner;
  public Object result;
  public int label;
  public int lineStart;
  public int lineEnd;
  public int startIndex;
  public int endIndex;
  public long minSize;
  public long maxSize;
  public ApiResult cache;
  public ItemSource source;
  public List items;
  public StateRef measurable;

  public ServiceContinuation(Wrapper flexWrapMeasurePolicy, Continuation3 completion) {
    super(completion);
    this.owner = flexWrapMeasurePolicy;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.pollJob(null, null, this);
  }
}
