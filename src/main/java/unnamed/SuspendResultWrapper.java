package unnamed;

public final class SuspendResultWrapper extends Continuation3 {
   public Object lastResult;
   public Ref delegate;
   public int stateFlags;
   public final StartupInitializer owner;

   public SuspendResultWrapper(StartupInitializer owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.signIn(this);
   }
}
