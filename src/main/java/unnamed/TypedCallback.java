/*
 * Adapts one payload object to many one-method callback interfaces, so a single class can serve as
 * a success listener, latch continuation, insets listener, codec matcher, content-commit handler,
 * activity provider and database task. Each method casts the payload to the type it needs and
 * forwards to it, so the caller must pair the payload with the interface it registers this object
 * under. The kind byte changes behaviour only in onApplyWindowInsets, matches and executeTask.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.unity3d.services.core.webview.WebView;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class TypedCallback implements OnSuccessListener, ActivityProvider, CodecScoreProvider, ContentCommitListener, EventConsumer, InsetsListener, Continuation, com.mbridge.msdk.config.activity.backdispatcher.b, CriticalSection, com.mbridge.msdk.config.component.info.provider.listener.a, com.vungle.ads.internal.ui.view.b {
  public final byte kind;
  public final Object payload;

  public TypedCallback(Object payload, byte kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public void onSuccess(Object result) {
    int i = HiddenActivity.d;
    ((SuccessCallback) this.payload).invoke(result);
  }

  @Override
  public void accept(Object event) {
    EventReceiver receiver = (EventReceiver) this.payload;
    DispatchedEvent e = (DispatchedEvent) event;
    receiver.onEvent(e);
  }

  /**
   * Counts down the latch whatever the task's outcome and returns null as the continuation result,
   * so a waiting thread is released on both success and failure.
   */
  @Override
  public Object then(Task task) {
    ((CountDownLatch) this.payload).countDown();
    return null;
  }

  @Override
  public void a(Map config) {
    com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a) this.payload, config);
  }

  @Override
  public void a() {
    VCCpt.g((VCCpt) this.payload);
  }

  @Override
  public void a(float x, float y) {
    com.vungle.ads.internal.ui.view.n.a((com.vungle.ads.internal.ui.view.n) this.payload, x, y);
  }

  @Override
  public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
    // Kind 14 treats the payload as a WebView; any other kind uses the other view type.
    switch (this.kind) {
      case 14:
        return WebView.a((WebView) this.payload, view, insets);
      default:
        return com.vungle.ads.internal.ui.l.a((com.vungle.ads.internal.ui.l) this.payload, view, insets);
    }
  }

  public void updateRefreshRate(Display display) {
    FrameTimingHelper defaultDisplayRefreshRateProvider = (FrameTimingHelper) this.payload;
    defaultDisplayRefreshRateProvider.getClass();
    if (display != null) {
      float defaultRefreshRate = display.getRefreshRate();
      // Frame duration is one second in nanoseconds divided by the refresh rate, and the offset is
      // 80% of it in integer math. At 60 Hz the duration is 16666666 ns and the offset is 13333332
      // ns.
      long durationNanos = (long) (1E09 / defaultRefreshRate);
      defaultDisplayRefreshRateProvider.frameDurationNanos = durationNanos;
      defaultDisplayRefreshRateProvider.frameOffsetNanos = (durationNanos * 80) / 100;
    } else {
      PlayerLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // Without a display, both values are set to the same fixed negative value instead of a
      // measured duration.
      defaultDisplayRefreshRateProvider.frameDurationNanos = -9223372036854775807L;
      defaultDisplayRefreshRateProvider.frameOffsetNanos = -9223372036854775807L;
    }
  }

  public void updateProgressState(long progress, long downloadLength) {
    UpdateManager appUpdateManagerImpl = (UpdateManager) this.payload;
    DownloadTracker stateUpdatedListener = appUpdateManagerImpl.listener;
    if (stateUpdatedListener != null) {
      float downloadProgress;
      // Despite the names, progress holds the total byte count and downloadLength holds the bytes
      // received so far. A total of -1 or 0 gives a percent of -1 instead of dividing; otherwise
      // 250 of 1000 bytes gives 25.0.
      if (progress == -1 || progress == 0) {
        downloadProgress = -1.0f;
      } else {
        downloadProgress = downloadLength * 100.0f / progress;
      }
      stateUpdatedListener.state.bytesDownloaded = downloadLength;
      stateUpdatedListener.state.percent = downloadProgress;
      long previousTotal = stateUpdatedListener.totalBytes;
      // The handler hears only about a changed total, which is split into its high and low 32 bits
      // as arg1 and arg2. A total of 4294967301 sends 1 and 5.
      if (progress != previousTotal) {
        stateUpdatedListener.totalBytes = progress;
        Handler handler = stateUpdatedListener.handler;
        if (handler != null) {
          handler.obtainMessage(10, (int) (progress >> 32), (int) progress, stateUpdatedListener).sendToTarget();
        }
      }
    }
  }

  @Override
  public Activity current() {
    FileLoadViewModel viewModel = (FileLoadViewModel) this.payload;
    Reference activityRef = viewModel.cachedRef;
    // Returns the cached activity only while the reference still holds it and it is neither
    // finishing nor destroyed; otherwise it returns null.
    if (activityRef != null) {
      Activity activity = (Activity) activityRef.get();
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        return activity;
      }
    }
    return null;
  }

  public boolean commitContent(ContentInfoHolder inputContentInfo, int flags, Bundle opts) {
    ContentReceiverTarget callback = (ContentReceiverTarget) this.payload;
    // On API 25 and up, with flag bit 1 set, read permission for the content is requested first.
    // If that fails, the failure is logged and the commit is refused with false.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        ((InputContentInfoWrapper) inputContentInfo.info).requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return false;
      }

      Parcelable contentInfo = (Parcelable) ((InputContentInfoWrapper) inputContentInfo.info).unwrap();

      Bundle newOpts;
      // The extras are copied into a new Bundle, leaving the caller's opts unchanged, and the
      // unwrapped content info is added under the extra key.
      if (opts == null) {
        newOpts = new Bundle();
      } else {
        newOpts = new Bundle(opts);
      }
      newOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);

      opts = newOpts;
    }

    InputContentInfoWrapper contentWrapper = (InputContentInfoWrapper) inputContentInfo.info;
    ClipData clipData = new ClipData(contentWrapper.getDescription(), new ClipData.Item(contentWrapper.getContentUri()));

    ContentInfoBuilder builder;
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new PlatformContentInfoBuilder(clipData, 2);
    } else {
      CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
      compatBuilder.clip = clipData;
      compatBuilder.source = 2;
      builder = compatBuilder;
    }
    builder.setLinkUri(contentWrapper.getLinkUri());
    builder.setExtras(opts);

    return ContentReceivers.performReceiveContent(callback, builder.build()) == null;
  }

  @Override
  public int matches(Object candidate) {
    // Returns 1 when the candidate's MIME type equals the format's own type or its alternative
    // type and the candidate supports the format; otherwise it returns 0. Kind 3 reads the payload
    // as a media3 format and any other kind reads it as TrackFormat, with the same test.
    switch (this.kind) {
      case 3: {
        androidx.media3.common.b format = (androidx.media3.common.b) this.payload;
        DecoderInfo variant = (DecoderInfo) candidate;
        String mimeType = variant.mimeType;
        String expectedMimeType = format.m;
        if (!mimeType.equals(expectedMimeType) && !mimeType.equals(DecoderUtil.getAlternativeMimeType(format))) {
          return 0;
        }
        if (!variant.isFormatSupported(format, false)) {
          return 0;
        }
        return 1;
      }

      default: {
        TrackFormat format = (TrackFormat) this.payload;
        CodecInfo variant = (CodecInfo) candidate;
        String mimeType = variant.mimeType;
        String expectedMimeType = format.sampleMimeType;
        if (!mimeType.equals(expectedMimeType) && !mimeType.equals(CodecUtil.getAlternativeMimeType(format))) {
          return 0;
        }
        if (!variant.isFormatSupported(format, false)) {
          return 0;
        }
        return 1;
      }
    }
  }

  @Override
  public Object executeTask() {
    switch (this.kind) {
      case 10: {
        EventStore eventStore = (EventStore) this.payload;
        // Events older than this cutoff are purged: with the clock at 10000 and a clean-up age of
        // 3000, rows with timestamp_ms below 7000 are removed.
        long windowStartMs = eventStore.clock.getTime() - eventStore.config.eventCleanUpAge;

        SQLiteDatabase db = eventStore.getDatabase();
        // Counting and deleting run in one transaction, so the dropped counts match the deleted
        // rows. If either step throws, endTransaction runs without setTransactionSuccessful and
        // the changes roll back.
        db.beginTransaction();

        int deletedRows;
        try {
          String windowStartStr = String.valueOf(windowStartMs);
          String[] selectionArgs = new String[]{windowStartStr};

          String query =
              "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name";
          Cursor rawQuery = db.rawQuery(query, selectionArgs);
          try {
            while (rawQuery.moveToNext()) {
              int eventCount = rawQuery.getInt(0);
              String transportName = rawQuery.getString(1);
              eventStore.recordDroppedEvents(eventCount, DropReason.MESSAGE_TOO_OLD, transportName);
            }
          } finally {
            rawQuery.close();
          }

          String deleteWhere = "timestamp_ms < ?";
          deletedRows = db.delete("events", deleteWhere, selectionArgs);

          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }

        return deletedRows;
      }
      default: {
        // Reschedule work for every context loaded from the store
        WorkInitializer requestProgressInfo = (WorkInitializer) this.payload;

        TransactionFunction predicate = new TransactionFunction((byte) 17);
        EventStore storageDirect = (EventStore) requestProgressInfo.store;
        // Loads the event contexts through one store transaction and schedules an upload for each,
        // with arguments 1 and false. An empty result schedules nothing.
        Iterable keyList = (Iterable) storageDirect.inTransaction(predicate);

        for (Object keyObj : keyList) {
          EventContext key = (EventContext) keyObj;
          UploadScheduler scheduler = (UploadScheduler) requestProgressInfo.scheduler;
          scheduler.schedule(key, 1, false);
        }

        return null;
      }
    }
  }
}
