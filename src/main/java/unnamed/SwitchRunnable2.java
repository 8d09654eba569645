/*
 * A Runnable that packs one of many deferred calls into a type byte and three Object slots. The
 * calls cover ad SDK callbacks, crash reporting keys and non-fatal events, text toolbar action
 * modes, media period queue tracking and events, surface drawing and WebView calls. run() casts
 * each slot back to the type its branch expects. A type that does not match the slot contents
 * therefore fails with ClassCastException only when run, not when built.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;
import android.webkit.ValueCallback;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.Map;

public final class SwitchRunnable2 implements Runnable {
    /**
     * Cases 0 to 16 have their own branches, and any other value goes to the default branch.
     */
    public final byte type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes type 11, the Mintegral init branch, filling the slots with map, context and callback
     * in that order.
     */
    public SwitchRunnable2(MintegralMediationAdapter adapter, Map map, Context context, InitializationCompleteCallback initializationCompleteCallback) {
        this.type = (byte) 11;
        this.arg1 = map;
        this.arg2 = context;
        this.arg3 = initializationCompleteCallback;
    }

    public SwitchRunnable2(Object first, Object second, Object third, byte b) {
        this.type = b;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    /**
     * The text goes into arg2 and the enum into arg3. This matches branches 4 and 13, which read
     * the error from the third slot and the message from the second.
     */
    public SwitchRunnable2(Object first, Enum<?> value, String text, byte b) {
        this.type = b;
        this.arg1 = first;
        this.arg3 = value;
        this.arg2 = text;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (type) {
            case 0:
                AnalyticsClient.b((Sdk.SDKError.Reason) first, (String) second, (com.vungle.ads.internal.util.s) third);
                return;
            case 1:
                TextToolbarHost toolbar = (TextToolbarHost) first;
                TextActionCallback callback = (TextActionCallback) second;
                ToolbarSession session = (ToolbarSession) third;
                // Type 1 is ActionMode.TYPE_FLOATING. The result is stored even when null, and
                // null means the view refused, so the session is closed.
                if ((toolbar.actionMode = toolbar.view.startActionMode(new FloatingActionModeCallback(callback), 1)) == null) {
                    session.close();
                    return;
                }
                return;
            case 2:
                CrashReporter reporter = (CrashReporter) first;
                String key = (String) second;
                String value = (String) third;
                CrashReportController controller = reporter.controller;
                // getClass() acts as a null check, so a null controller throws here before any key
                // is set.
                controller.getClass();
                try {
                    ((KeyValueStore) controller.metadata.customKeys).setKey(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = controller.context;
                    // Debuggable apps rethrow instead of ignoring the invalid key.
                    if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                        return;
                    }
                    throw e;
                }
            case 3:
                CrashReporter reporter2 = (CrashReporter) first;
                Throwable throwable = (Throwable) second;
                Map map = (Map) third;
                CrashReportController controller2 = reporter2.controller;
                Thread currentThread = Thread.currentThread();
                controller2.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandlerState handlerState = controller2.exceptionHandler;
                // A non-fatal event is dropped silently while the handler is already handling an
                // exception. A missing handler does not block it.
                if (handlerState == null || !handlerState.handlingException.get()) {
                    // Milliseconds are truncated to whole seconds, for example 12345 becomes 12.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller2.currentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    } else {
                        EventMetadata eventMetadata = new EventMetadata(sessionId, timestampSeconds, map);
                        SessionReportCoordinator coordinator = controller2.reportCoordinator;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so this message is built but logged only when
                        // verbose logging is on.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        coordinator.persistEvent(throwable, currentThread, "error", eventMetadata, false);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                LoadOperationState.b((LoadOperationState) first, (UnityAds.UnityAdsLoadError) third, (String) second);
                return;
            case 5:
                PeriodQueue periodQueue = (PeriodQueue) first;
                ListBuilder builder = (ListBuilder) second;
                PeriodIdHolder readingPeriod = (PeriodIdHolder) third;
                PeriodAnalytics analytics = periodQueue.analytics;
                // The built queue is frozen into tracker.periods through copyOf.
                ArrayBackedList queue = builder.build();
                PeriodQueueTracker tracker = analytics.queueTracker;
                PeriodPlayer player = analytics.player;
                player.getClass();
                tracker.periods = FrozenList.copyOf(queue);
                // An empty queue leaves the previous playing and reading periods unchanged.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodIdHolder) queue.get(0);
                    // The reading period must be non-null whenever the queue is non-empty, or this
                    // null check throws.
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is computed only once, while unset, from the player, the
                // periods, the playing period and the stored period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (FrozenList) tracker.periods,
                            (PeriodIdHolder) tracker.playingPeriod, (PeriodInfo) tracker.period);
                }
                // Timelines are refreshed from the player on every run, even when the queue is
                // empty.
                tracker.updateTimelines(((PeriodPlayerImpl) player).currentTimeline());
                return;
            case 6:
                // Same steps as case 5, using the media period types and methods.
                MediaPeriodList mediaPeriodList = (MediaPeriodList) first;
                ListBuilder builder2 = (ListBuilder) second;
                MediaPeriodIdHolder readingPeriod2 = (MediaPeriodIdHolder) third;
                MediaPeriodAnalytics analytics2 = mediaPeriodList.analytics;
                ArrayBackedList queue2 = builder2.build();
                PeriodQueueTracker tracker2 = analytics2.queueTracker;
                MediaPeriodPlayer player2 = analytics2.player;
                player2.getClass();
                tracker2.periods = FrozenList.copyOf(queue2);
                if (!queue2.isEmpty()) {
                    tracker2.playingPeriod = (MediaPeriodIdHolder) queue2.get(0);
                    readingPeriod2.getClass();
                    tracker2.readingPeriod = readingPeriod2;
                }
                if (tracker2.currentPeriod == null) {
                    tracker2.currentPeriod = PeriodQueueTracker.findCurrentMediaPeriod(player2, (FrozenList) tracker2.periods,
                            (MediaPeriodIdHolder) tracker2.playingPeriod, (MediaPeriodInfo) tracker2.period);
                }
                tracker2.updateMediaTimelines(((MediaPeriodPlayerImpl) player2).currentTimeline());
                return;
            case 7:
                ((PeriodEventListener) second).onPeriodEvent(((PeriodEventDispatcher) first).windowIndex, ((PeriodEventDispatcher) first).periodId, (TimeInfo) third);
                return;
            case 8:
                ((MediaPeriodEventListener) second).onMediaPeriodEvent(((MediaPeriodEventDispatcher) first).windowIndex, ((MediaPeriodEventDispatcher) first).periodId, (TimeInfo) third);
                return;
            case 9:
                StateHolder stateHolder = (StateHolder) first;
                // The pair's first element is the Integer index and its second is the period id,
                // both passed on with the TimeInfo.
                Pair pair = (Pair) second;
                ((PeriodAnalytics) ((PeriodSourceList) stateHolder.sources).eventListener).reportPeriodEvent((Integer) pair.first, (PeriodIdHolder) pair.second, (TimeInfo) third);
                return;
            case 10:
                Recorder recorder = (Recorder) first;
                Pair pair2 = (Pair) second;
                ((MediaPeriodAnalytics) ((PeriodSourceList) recorder.sources).eventListener).reportMediaPeriodEvent((Integer) pair2.first, (MediaPeriodIdHolder) pair2.second, (TimeInfo) third);
                return;
            case 11:
                // The callback is wrapped with the context in a CallbackBridge of kind 20 before
                // the static init call receives it.
                MintegralMediationAdapter.e.init((Map) first, (Context) second, new CallbackBridge((Context) second, (InitializationCompleteCallback) third, (byte) 20));
                return;
            case 12:
                ((SurfaceSyncHelper) first).syncDraw((SurfaceView) second, (Runnable) third);
                return;
            case 13:
                // As in case 4, the error comes from the third slot and the message from the
                // second, the reverse of the call's argument order.
                SdkProperties.a((IUnityAdsInitializationListener) first, (UnityAds.UnityAdsInitializationError) third, (String) second);
                return;
            case 14:
                UnityAds.a((IUnityAdsShowListener) first, (String) second, (Throwable) third);
                return;
            case 15:
                WebView.b((WebView) first, (String) second, (ValueCallback) third);
                return;
            case 16:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) first, (String) second, third);
                return;
            // Handles type 17 and any value outside 0 to 16.
            default:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j) first, (com.vungle.ads.internal.model.i3) second, (com.vungle.ads.internal.network.o) third);
                return;
        }
    }
}
