package unnamed;

public final class IoDispatcher extends Executor2 {

   public static final IoDispatcher INSTANCE = new IoDispatcher();

   @Override
   public final void dispatch(CoroutineContextRef context, Runnable block) {
      SchedulerHolder.INSTANCE.scheduler.dispatchInternal(block, true, false);
   }

   @Override
   public final void dispatchYield(CoroutineContextRef context, Runnable block) {
      SchedulerHolder.INSTANCE.scheduler.dispatchInternal(block, true, true);
   }

   @Override
   public final Executor2 limitedParallelism(int parallelism) {
      ResourceUtils.checkParallelism(parallelism);
      if (parallelism >= ParallelismLimits.IO_PARALLELISM) {
         return this;
      } else {
         return super.limitedParallelism(parallelism);
      }
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
