package unnamed;

public final class SuspendingContinuation4 extends Continuation3
{
  public long savedOffsetX;
  public long savedOffsetY;

  public final CoroutineOwner owner;
  public Object result;

  public int label;

  public SuspendingContinuation4(CoroutineOwner fw, Continuation3 completion)
  {
    super(completion);
    this.owner = fw;
  }

  @Override
  public final Object invokeSuspend(Object obj)
  {
    this.result = obj;
    this.label |= (-2147483648);

    return this.owner.resumeWithOffset(0L, 0L, this);
  }
}
