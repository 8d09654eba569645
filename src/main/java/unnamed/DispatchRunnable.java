package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import com.adapty.internal.utils.LifecycleManager;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void flushMarkedReference() {
        UserMetadata target = (UserMetadata) this.target;
        boolean markedReferenceSet = false;
        String string = null;
        synchronized (((AtomicMarkableReference) target.userId)) {
            if (((AtomicMarkableReference) target.userId).isMarked()) {
                string = (String) ((AtomicMarkableReference) target.userId).getReference();
                ((AtomicMarkableReference) target.userId).set(string, false);
                markedReferenceSet = true;
            }
        }
        if (markedReferenceSet) {
            ((MetadataStore) target.metadataStore).writeUserId((String) target.sessionId, string);
        }
    }

    private final void flushMarkedMap() {
        Map map = null;
        KeysMapHolder holder = (KeysMapHolder) this.target;
        ((AtomicReference) holder.pendingWrite).set(null);
        synchronized (holder) {
            if (((AtomicMarkableReference) holder.keysMap).isMarked()) {
                KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) holder.keysMap).getReference();
                synchronized (keysMap) {
                    map = Collections.unmodifiableMap(new HashMap<>(keysMap.keys));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) holder.keysMap;
                atomicMarkableReference.set((KeysMap) atomicMarkableReference.getReference(), false);
            }
        }
        if (map != null) {
            UserMetadata metadata = (UserMetadata) holder.owner;
            ((MetadataStore) metadata.metadataStore).writeKeys((String) metadata.sessionId, map, holder.isInternal);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DeferredAction) this.target).execute();
                return;
            case 1: {
                AccessibilityDelegate composeView = (AccessibilityDelegate) this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    composeView.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    composeView.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                composeView.checkingForSemanticsChanges = false;
                return;
            }
            case 2: {
                ContentCaptureManager captureManager = (ContentCaptureManager) this.target;
                if (captureManager.isEnabled()) {
                    ComposeHostView hostView = captureManager.view;
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        hostView.measureAndLayout(true);
                        // Reports a disappear event for every previously known node that is no longer present.
                        IntScatterSet previousNodes = captureManager.previousNodes;
                        int[] elements = previousNodes.elements;
                        long[] metadata = previousNodes.metadata;
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = metadata[i];
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        if ((j & 255) < 128) {
                                            int i4 = elements[(i << 3) + i3];
                                            if (!captureManager.getCurrentNodes().contains(i4)) {
                                                captureManager.pendingEvents.add(new ContentCaptureEvent(i4, captureManager.currentTimestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                captureManager.eventChannel.send(Unit.INSTANCE);
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            captureManager.sendAppearEvents(hostView.getSemanticsOwner().getRootNode(), captureManager.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        captureManager.checkForPropertyChanges(captureManager.getCurrentNodes());
                        captureManager.updateSemanticsCopy();
                        captureManager.semanticsInvalidated = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 3:
                ((LayoutUpdateTask) this.target).controller.update();
                return;
            case 4: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        int traceLevel = TraceSupport.level;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fonts = {fontInfo};
                        TypefaceImpl typefaceImpl = TypefaceFactory.impl;
                        Tracing.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileUtil.mmap(loader.context, fontInfo.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                        } catch (Throwable e) {
                            int createTraceLevel = TraceSupport.level;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                    } catch (Throwable e) {
                        int failureTraceLevel = TraceSupport.level;
                        Trace.endSection();
                        throw e;
                    }
                    Trace.endSection();
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 5:
                LifecycleManager.a((LifecycleManager) this.target);
                return;
            case 6: {
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleRegistry registry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            }
            case 7:
                ScheduledCallback.fire((ScheduledCallback) this.target);
                return;
            case 8:
                SdkProperties.e((InitializationListener) this.target);
                return;
            case 9:
                flushMarkedReference();
                return;
            case 10:
                flushMarkedMap();
                return;
            case 11: {
                ScheduledWork work = (ScheduledWork) this.target;
                ((SerialExecutor) work.executor).execute(new TypedCallback(work, (byte) 15));
                return;
            }
            case 12:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) this.target);
                return;
            case 13:
                com.vungle.ads.internal.session.b.b((com.vungle.ads.internal.session.b) this.target);
                return;
            case 14:
                com.vungle.ads.internal.omsdk.c.a((com.vungle.ads.internal.omsdk.c) this.target);
                return;
            case 15:
                com.vungle.ads.internal.load.g.h((com.vungle.ads.internal.load.g) this.target);
                return;
            default:
                com.vungle.ads.internal.w2.a((com.vungle.ads.internal.w2) this.target);
                return;
        }
    }
}
