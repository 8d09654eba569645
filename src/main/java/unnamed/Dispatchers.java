/*
 * A process-wide dispatcher singleton that hands every Runnable to one shared CoroutineScheduler.
 * The scheduler is built from the SchedulerDefaults pool sizes, keep-alive time and name. Normal
 * and yield dispatches differ only in the integer passed with the task. close always throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Dispatchers extends ExecutorDispatcher {
  public static final Dispatchers INSTANCE;
  public CoroutineScheduler coroutineScheduler;

  static {
    int i = SchedulerDefaults.CORE_POOL_SIZE;
    int i2 = SchedulerDefaults.MAX_POOL_SIZE;
    long j = SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS;
    String str = SchedulerDefaults.SCHEDULER_NAME;
    INSTANCE = new Dispatchers();
    Dispatchers dispatchers = INSTANCE;
    dispatchers.coroutineScheduler = new CoroutineScheduler(i, j, i2, str);
  }

  @Override
  public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
    CoroutineScheduler.dispatch(this.coroutineScheduler, runnable, 6);
  }

  @Override
  public final void close() {
    throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
  }

  @Override
  public final Executor getExecutor() {
    return this.coroutineScheduler;
  }

  @Override
  public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
    CoroutineScheduler.dispatch(this.coroutineScheduler, runnable, 2);
  }

  @Override
  public final String toString() {
    return "Dispatchers.Default";
  }

  @Override
  public final Executor2 limitedParallelism(int i) {
    ResourceUtils.requirePositiveParallelism(i);
    // Requests at or above the core pool size return this instance. For example, with a core size
    // of 8, a request for 8 or 12 returns this, while 4 goes to the superclass.
    return i >= SchedulerDefaults.CORE_POOL_SIZE ? this : super.limitedParallelism(i);
  }
}
