/*
 * Blocks the calling thread until a Play services Task finishes or a timeout passes, then turns
 * the task's state into a normal return or an exception. Continuations run on one static
 * single-thread executor, so the callback given the latch does not need the thread that is
 * waiting, even when that thread is the main thread.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaitUtils {
  public static final ExecutorService awaitExecutor;

  static {
    AtomicLong mCounter = new AtomicLong(1L);
    NamedThreadFactory normalPriorityThreadFactory = new NamedThreadFactory(mCounter);


    // Uses one thread, an unbounded queue and DiscardPolicy, which silently drops tasks refused
    // after shutdown. The unconfigurable wrapper stops callers from changing the pool settings.
    ExecutorService executor = Executors.unconfigurableExecutorService(
        new ThreadPoolExecutor(1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue(),
        normalPriorityThreadFactory,
        new ThreadPoolExecutor.DiscardPolicy()));
    Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownHook(executor), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));

    awaitExecutor = executor;
  }

  public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
    CountDownLatch latch = new CountDownLatch(1);
    TypedCallback callback = new TypedCallback(latch, (byte) 11);
    task.continueWith(awaitExecutor, callback);

    long timeout;
    if (Looper.getMainLooper() == Looper.myLooper()) {
      timeout = 3000L;
    } else {
      timeout = 4000L;
    }
    TimeUnit milliseconds = TimeUnit.MILLISECONDS;
    // The boolean from await is ignored; the task's own state decides the outcome.
    latch.await(timeout, milliseconds);

    if (task.isSuccessful()) {
      task.getResult();
    } else if (task.isCanceled()) {
      throw new CancellationException("Task is already canceled");
    } else {
      // A task that is neither successful nor canceled and is still incomplete means the wait
      // timed out. A complete task here has failed, and its exception is rethrown through
      // ThrowHelper.
      if (!task.isComplete()) {
        throw new TimeoutException();
      }
      ThrowHelper.throwWrapped(task.getException());
    }
  }
}
