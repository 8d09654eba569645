/*
 * Holds the state of a suspended OwnerHolder.resume call: the resumed result, a state label and
 * two temporaries kept across suspension.
 */
package unnamed;

public final class OwnerContinuation extends Continuation3 {
  public final OwnerHolder owner;
  public Object result;
  public int label;
  public Object tempObject;
  public DeferredResult tempRef;

  public OwnerContinuation(OwnerHolder ownerHolder, Continuation3 completion) {
    super(completion);
    this.owner = ownerHolder;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the high bit and keeps the lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return owner.resume(null, this);
  }
}
