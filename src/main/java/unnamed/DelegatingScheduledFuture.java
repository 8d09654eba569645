package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture extends FlowUtilsKt implements ScheduledFuture, ListenableFuture, Future {

   public final ListenableTask listenableDelegate;
   public final ScheduledFuture scheduledDelegate;

   public DelegatingScheduledFuture(ListenableTask listenableDelegate, ScheduledFuture scheduledDelegate) {
       super((byte) 22);
       this.listenableDelegate = listenableDelegate;
       this.scheduledDelegate = scheduledDelegate;
   }

   public final boolean cancelDelegate(boolean mayInterrupt) {
      return this.listenableDelegate.cancel(mayInterrupt);
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.listenableDelegate.addListener(listener, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      boolean cancelSuccess = this.cancelDelegate(mayInterrupt);
      if (cancelSuccess) {
    	  scheduledDelegate.cancel(mayInterrupt);
      }

      return cancelSuccess;
   }

   @Override
   public final int compareTo(Object other) {
      return this.scheduledDelegate.compareTo((Delayed) other);
   }

   @Override
   public final Object delegate() {
      return listenableDelegate;
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      return this.listenableDelegate.get();
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return scheduledDelegate.getDelay(unit);
   }

   @Override
   public final boolean isCancelled() {
      return this.listenableDelegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.listenableDelegate.isDone();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.listenableDelegate.get(timeout, unit);
   }
}
