/*
 * Continuation that stores the resumed result, sets the sign bit of label, then re-enters
 * ResultOwner.waitForResult with null and itself.
 */
package unnamed;

public final class ResultContinuation extends r71 {
   public Object result;
   public int label;
   public final ResultOwner this$0;

   public ResultContinuation(ResultOwner owner, q71 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.this$0.waitForResult(null, this);
   }
}
