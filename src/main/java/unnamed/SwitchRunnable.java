/*
 * Packs many small deferred actions into one Runnable, where the kind byte fixed at construction
 * selects what run does with the payload. Each branch casts the payload to the type it needs, so a
 * kind paired with the wrong payload fails with ClassCastException when run. The actions include
 * recreating an activity, finishing an action mode, counting down gates, delivering player
 * messages and sending accessibility events. Showing the soft keyboard is the default for any kind
 * without its own case.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.emoji2.emojipicker.EmojiView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;

import belrovo.photoenhancer.MainActivity;

import java.lang.reflect.Method;

public final class SwitchRunnable implements Runnable {
  public final byte kind;
  public final Object payload;

  /**
   * Fixes kind 15, whose run branch reloads the loader's target.
   */
  public SwitchRunnable(DeferredLoader loader, Throwable error) {
    this.kind = 15;
    this.payload = loader;
  }

  /**
   * Delivers the message to its target on the current thread and always marks it processed
   * afterwards, even when the handler throws.
   */
  private final void deliverPendingMessage() {
    PendingMessage message = (PendingMessage) this.payload;
    try {
      if (false) {
        throw (MessageDeliveryException) null;
      }
      // Acquire and release the message's monitor before delivering it
      synchronized (message) {}
      try {
        message.target.handleMessage(message.type, message.payload);
      } finally {
        // Placing this in finally marks the message processed whether or not handleMessage
        // completes normally.
        message.markAsProcessed(true);
      }
      return;
    } catch (MessageDeliveryException e) {
      MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
      ErrorHandling.propagate(e);
      return;
    }
  }

  /**
   * Same delivery sequence as deliverPendingMessage, applied to PendingPlayerMessage and its
   * exception type.
   */
  private final void deliverPendingPlayerMessage() {
    PendingPlayerMessage message = (PendingPlayerMessage) this.payload;
    try {
      if (false) {
        throw (PlayerMessageException) null;
      }
      // Acquire and release the message's monitor before delivering it
      synchronized (message) {}
      try {
        message.target.handleMessage(message.type, message.payload);
      } finally {
        message.markAsProcessed(true);
      }
      return;
    } catch (PlayerMessageException e) {
      PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
      ErrorHandling.propagate(e);
      return;
    }
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // Kind 0 recreates the activity unless it is already finishing.
        Activity activity = (Activity) payload;
        if (!activity.isFinishing()) {
          Handler handler = ActivityRecreator.mainHandler;
          Method method = ActivityRecreator.requestRelaunchMethod;
          int sdkInt = Build.VERSION.SDK_INT;
          // From API 28 a plain recreate is used. Below that, a reflective path is tried first,
          // and any failure falls back to the plain recreate.
          if (sdkInt >= 28) {
            activity.recreate();
          } else {
            // The reflective path needs one of the two stop methods, and on API 26 and 27 it also
            // needs the relaunch method; otherwise control goes straight to the plain recreate.
            if ((sdkInt != 26 && sdkInt != 27 || method != null)
                && (ActivityRecreator.performStopMethod != null || ActivityRecreator.legacyPerformStopMethod != null)) {
              try {
                Object contextTarget = ActivityRecreator.tokenField.get(activity);
                // A null token or a null activity thread also falls through to the plain recreate.
                if (contextTarget != null) {
                  Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                  if (activityThread != null) {
                    Application application = activity.getApplication();
                    RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                    // The lifecycle callbacks are registered and one action is posted before the
                    // recreate. The second post sits in finally, so it is queued even if the
                    // recreate or the reflective call throws.
                    application.registerActivityLifecycleCallbacks(callbacks);
                    handler.post(new PostedAction(callbacks, contextTarget, (byte) 2));

                    try {
                      if (sdkInt != 26 && sdkInt != 27) {
                        activity.recreate();
                      } else {
                        // On API 26 and 27 the relaunch is requested through the reflected method
                        // on the activity thread instead of recreate.
                        method.invoke(activityThread, contextTarget, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                      }
                    } finally {
                      handler.post(new PostedAction(application, callbacks, (byte) 3));
                    }
                    // Returning here skips the fallback recreate below, so the activity is
                    // relaunched only once.
                    return;
                  }
                }
              } catch (Throwable ignored) {
                // Fall back to a plain recreate below
              }
            }
            activity.recreate();
          }
        }
        break;
      }

      case 1:
        ActionModeController controller = (ActionModeController) payload;
        ActionMode actionMode = controller.actionMode;
        // Kind 1 finishes the controller's action mode when one is set; a null mode does nothing.
        if (actionMode != null) {
          actionMode.finish();
        }
        break;

      case 2:
        AppContextHelper.runWithContext((Context) payload);
        break;

      case 3:
        CountdownGate gate = (CountdownGate) payload;
        // Kinds 3 and 4 count down under the gate's lock. A run after cancellation does nothing,
        // reaching exactly zero completes the gate, and going below zero records an
        // IllegalStateException instead. With remaining at 1, the first run completes and a second
        // run leaves -1 and sets the error.
        synchronized (gate.lock) {
          if (gate.cancelled) {
            return;
          }
          gate.remaining--;
          if (gate.remaining <= 0) {
            if (gate.remaining < 0) {
              IllegalStateException illegalStateException = new IllegalStateException();
              // Entering the same lock again is allowed because Java monitors are reentrant.
              synchronized (gate.lock) {
                gate.error = illegalStateException;
              }
            } else {
              gate.complete();
            }
          }
        }
        break;

      case 4:
        CountdownBarrier barrier = (CountdownBarrier) payload;
        synchronized (barrier.lock) {
          if (barrier.cancelled) {
            return;
          }
          barrier.remaining--;
          if (barrier.remaining <= 0) {
            if (barrier.remaining < 0) {
              IllegalStateException illegalStateException = new IllegalStateException();
              synchronized (barrier.lock) {
                barrier.error = illegalStateException;
              }
            } else {
              barrier.complete();
            }
          }
        }
        break;

      case 5:
        BannerView.a((BannerView) payload);
        break;

      case 6:
        BiddingBaseManager.c((BiddingBaseManager) payload);
        break;

      case 7:
        ((CarouselLayoutManager) payload).n0();
        break;

      case 8:
        // Kind 8 runs the pending runnable once and then clears it, so later runs do nothing. If
        // the runnable throws, pending is not cleared.
        OneShotRunnable oneShot = (OneShotRunnable) payload;
        Runnable runnable = oneShot.pending;
        if (runnable != null) {
          runnable.run();
          oneShot.pending = null;
        }
        break;

      case 9:
        ScheduledWork.execute((ScheduledWork) payload);
        break;

      case 10:
        RefCounter refCounter = (RefCounter) payload;
        // Kind 10 decrements the count. At exactly zero the listener is told everything was
        // released; a negative count is only logged.
        refCounter.count--;
        int remaining = refCounter.count;
        if (remaining <= 0) {
          if (remaining < 0) {
            Log2.error(String.valueOf(remaining));
          } else {
            refCounter.listener.onAllReleased();
          }
        }
        break;

      case 11:
        PlaybackAnalytics analytics = (PlaybackAnalytics) payload;
        ByteTypedHelper callback = new ByteTypedHelper((byte) 8);
        // Kinds 11 and 12 send event 1028 stamped with the current event time, then flush the
        // listeners.
        analytics.sendEvent(analytics.currentEventTime(), 1028, callback);
        analytics.listeners.flush();
        break;

      case 12:
        PlaybackAnalyticsLegacy legacyAnalytics = (PlaybackAnalyticsLegacy) payload;
        ByteTypedHelper legacyCallback = new ByteTypedHelper((byte) 9);
        legacyAnalytics.sendEvent(legacyAnalytics.currentEventTime(), 1028, legacyCallback);
        legacyAnalytics.listeners.flush();
        break;

      case 13:
        PlaybackWatcher watcher = (PlaybackWatcher) payload;
        // Kind 13: once at least 300000 elapsed milliseconds (five minutes) have built up, it
        // flags a refresh on the host state and restarts the count from zero. Below that, nothing
        // changes.
        if (watcher.elapsedMillis >= 300000) {
          ((RemoteState) watcher.host.state).refreshRequested = true;
          watcher.elapsedMillis = 0L;
        }
        break;

      case 14:
        TrackingSession trackingSession = (TrackingSession) payload;
        trackingSession.setActive(false);
        break;

      case 15:
        DeferredLoader loader = (DeferredLoader) payload;
        loader.target.reload();
        break;

      case 16:
        ((ImageView) payload).sendAccessibilityEvent(128);
        break;

      case 17:
        ((EmojiView) payload).sendAccessibilityEvent(128);
        break;

      case 18:
        deliverPendingPlayerMessage();
        break;

      case 19:
        deliverPendingMessage();
        break;

      case 20:
        ((StateConsumer) payload).accept(new StateUpdate(DefaultStates.EMPTY));
        break;

      case 21:
        MainActivity mainActivity = (MainActivity) payload;
        Window window = mainActivity.getWindow();
        // getClass on the window throws NullPointerException if the activity has no window, before
        // SystemBars gets to configure it.
        window.getClass();
        Window window2 = window;
        SystemBars.configureWindow(window2);
        break;

      case 22:
        NoArgCallback onFirst = (NoArgCallback) payload;
        onFirst.invoke();
        break;

      case 23:
        MoreOfferContainerView moreOfferView = (MoreOfferContainerView) payload;
        MoreOfferContainerView.b(moreOfferView);
        break;

      case 24:
        PendingUpdate pendingUpdate = (PendingUpdate) payload;
        pendingUpdate.apply();
        break;

      case 25:
        PlayerView playerView = (PlayerView) payload;
        playerView.invalidate();
        break;

      case 26:
        ScarBannerContainer scarBannerContainer = (ScarBannerContainer) payload;
        ScarBannerContainer.a(scarBannerContainer);
        break;

      case 27:
        ShowOperationState showOperationState = (ShowOperationState) payload;
        ShowOperationState.a(showOperationState);
        break;

      case 28:
        SettleRunnable settleRunnable = (SettleRunnable) payload;
        // Kind 28 clears the pending flag, then keeps settling toward the target state while the
        // drag helper is still settling.
        settleRunnable.pending = false;
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
        DragHelper dragHelper = sideSheetBehavior.i;
        if (dragHelper != null && dragHelper.isSettling()) {
          settleRunnable.settleTo(settleRunnable.targetState);
        } else if (sideSheetBehavior.h == 2) {
          sideSheetBehavior.a(settleRunnable.targetState);
        }
        break;

      default:
        // Any kind without its own case, including values above 28, treats the payload as a View.
        // It asks the input method service to show the soft keyboard for that view, with no flags.
        View view2 = (View) payload;
        InputMethodManager inputMethodManager =
            (InputMethodManager) view2.getContext().getSystemService("input_method");
        inputMethodManager.showSoftInput(view2, 0);
        break;
    }
  }

  public SwitchRunnable(Handler.Callback callback, Object payload, byte kind) {
    this.kind = kind;
    this.payload = payload;
  }

  public SwitchRunnable(Object payload, byte kind) {
    this.kind = kind;
    this.payload = payload;
  }
}
