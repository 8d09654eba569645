package unnamed;

public final class SuspendContinuation extends BaseContinuation {
  public SpilledState spilled;
  public Object result;
  public int label;
  public final SuspendBody delegate;
  
  public SuspendContinuation(SuspendBody $this, BaseContinuation completion) {
    super(completion);
    this.delegate = $this;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.delegate.resume(this);
  }
}
