/*
 * Packs many small adapters into one class: the byte `type` selects the role an instance plays,
 * and `value` holds the object that role works on. Most methods cast `value` to the type their
 * role expects and forward the call, so calling a method meant for another role fails with a
 * ClassCastException. The constructors set both fields together: the byte constructor allocates a
 * latch, a string map, a buffer or a holder, and the audio constructor builds AudioAttributes. In
 * the latch role, onSuccess, onCanceled and onFailure (type 9) count the latch down while
 * awaitLatch waits on it. The static dispatchEvent path reports errors only while the DEFAULT
 * instance holds a value.
 */
package unnamed;

import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.fyber.inneractive.sdk.util.IAlog;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

public final class TaggedWrapper
        implements 
        WebMessageListenerBoundaryInterface, AdComponentViewParentApi,
        StorageDirectoryProvider, InstanceSupplier, OnSuccessListener,
        OnFailureListener, OnCanceledListener, ChildBoundsCallback, MediaViewListener,
        RouteProvider, TaggedCallback, AdLoadListener, MenuCallback, CancelListener, ViewCommand {
    /**
     * Both constants use type 1, so toString returns the name string each one stores.
     */
    public static final TaggedWrapper VERTICAL = new TaggedWrapper("VERTICAL", (byte) 1);
    public static final TaggedWrapper HORIZONTAL = new TaggedWrapper("HORIZONTAL", (byte) 1);
    /**
     * Built with the constructor that leaves value null; dispatchEvent reads DEFAULT.value as its
     * on switch.
     */
    public static final TaggedWrapper DEFAULT = new TaggedWrapper((byte) 2, false);
    /**
     * Role tag fixed at construction; toString and onFailure branch on it.
     */
    public final byte type;
    /**
     * Mutable and public; besides the constructors, setIntValue replaces it.
     */
    public Object value;

    @Override
    public String toString() {
        // Only type 1 stores a String, so only that type returns it; every other type falls back
        // to Object's class-and-hash text.
        switch (this.type) {
            case 1: {
                return (String)this.value;
            }
        }
        return super.toString();
    }

    public TaggedWrapper(Object object, byte b) {
        this.type = b;
        this.value = object;
    }

    public static void reportError(IgniteErrorType errorType, Exception exception) {
        // The exception is turned into the event's parameter array first, with null as the second
        // argument, and then goes through the same dispatch path.
        TaggedWrapper.dispatchEvent(errorType, AuthHelpers.toErrorParams(exception, null));
    }

    public static void dispatchEvent(IgniteErrorType errorType, Object ... objectArray) {
        // The debug line is logged on every call, even when nothing is dispatched afterwards.
        MultiHandler.logDebug("%s : dispatching event", "IgniteEventDispatcher");
        // With DEFAULT.value null the call only logs and returns, so events are dropped until
        // something sets it.
        if (DEFAULT.value != null) {
            com.fyber.inneractive.sdk.network.t t = com.fyber.inneractive.sdk.network.t.a(errorType);
            // An error type with no mapping is logged and dropped, not thrown.
            if (t == null) {
                IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", errorType);
                return;
            }
            // Builds the report from the mapped entry, attaches the varargs as its parameters and
            // finishes with a null string argument.
            new com.fyber.inneractive.sdk.network.w(t).a(objectArray).a((String) null);
        }
    }

    public MeasureResult createPeriod(LayoutScope scope, LayoutChild child, long l) {
        // Forwards the scope, child and long unchanged to the wrapped LayoutMeasurer and returns
        // its result.
        return ((LayoutMeasurer)this.value).measure(scope, child, l);
    }

    public void onAudioSinkError(Exception exception) {
        // The error is always logged, even when no listener handler exists.
        MediaLog.logError("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher dispatcher = ((AudioCodecRenderer)this.value).eventDispatcher;
        Handler handler = dispatcher.handler;
        // Delivery is asynchronous on the dispatcher's handler; with no handler the error is only
        // logged. The task carries tag 6 along with the dispatcher and exception.
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, exception, (byte)6));
        }
    }

    /**
     * Each put method stores into the wrapped HashMap as text: putBoolean(k, true) stores "true"
     * and putDouble(k, 1.0) stores "1.0". A second put with the same key replaces the first. The
     * byte constructor with type 11 sets up this map.
     */
    public void putBoolean(String string, boolean bl) {
        ((HashMap)this.value).put(string, Boolean.toString(bl));
    }

    public void putDouble(String string, double d) {
        ((HashMap)this.value).put(string, Double.toString(d));
    }

    public void putFloat(String string, float f) {
        ((HashMap)this.value).put(string, Float.toString(f));
    }

    public void putInt(String string, int n) {
        ((HashMap)this.value).put(string, Integer.toString(n));
    }

    public void putLong(String string, long l) {
        ((HashMap)this.value).put(string, Long.toString(l));
    }

    /**
     * The string is stored unchanged; HashMap accepts null values as well.
     */
    public void putString(String string, String string2) {
        ((HashMap)this.value).put(string, string2);
    }

    /**
     * Forwards success to the wrapped ResultSink; rejectResult forwards failure to the same sink.
     */
    public void resolveResult(Object object) {
        ((ResultSink)this.value).resolve(object);
    }

    public void rejectResult(Exception exception) {
        ((ResultSink)this.value).reject(exception);
    }

    /**
     * Replaces value with the Integer, which toBoxed later reads; any earlier value is dropped.
     */
    public void setIntValue(Integer n) {
        this.value = n;
    }

    public int getImageTrackSupport(androidx.media3.common.b format) {
        // A missing or non-image MIME type yields first argument 0, recognised image formats yield
        // 4, and any other image type yields 1.
        String string = format.m;
        if (string == null || !MimeTypeUtils.isImage(string)) {
            return RendererSupport.create(0, 0, 0, 0);
        }
        String string2 = format.m;
        // The SDK level gates the newer formats below.
        int n = Util2.SDK_INT;
        switch (string2) {
            case "image/png": 
            case "image/webp": 
            case "image/bmp": 
            case "image/jpeg": {
                return RendererSupport.create(4, 0, 0, 0);
            }
            case "image/heic": 
            case "image/heif": {
                // There is no break here: HEIC or HEIF below API 26 falls into the AVIF check,
                // fails n >= 34 as well and ends at the final return. For example, image/heic on
                // API 25 gives 1 and on API 30 gives 4.
                if (n >= 26) {
                    return RendererSupport.create(4, 0, 0, 0);
                }
            }
            case "image/avif": {
                // AVIF counts as supported only from API 34; image/avif on API 33 falls out of the
                // switch and gets 1.
                if (n >= 34) {
                    return RendererSupport.create(4, 0, 0, 0);
                }
            }
        }
        return RendererSupport.create(1, 0, 0, 0);
    }

    @Override
    public Route getRoute() {
        // value must be a DefaultRoute; it is returned as the Route.
        return (DefaultRoute)this.value;
    }

    @Override
    public void addView(View view, int n, ViewGroup.LayoutParams layoutParams) {
        // Each AdComponentViewParentApi method forwards to the wrapped AdComponentFrameLayout
        // through its matching static access helper, passing the arguments through unchanged.
        AdComponentFrameLayout.access$801((AdComponentFrameLayout)this.value, view, n, layoutParams);
    }

    @Override
    public File getDataDir() {
        // The directory getters each read one field of the wrapped AppDirectories.
        return ((AppDirectories)this.value).dataDir;
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout)this.value, view);
    }

    @Override
    public void dispatchMenuChange(MenuModel menu, boolean bl) {
        ((WindowDelegate)this.value).closeActionMenu(menu);
    }

    @Override
    public LayoutInfo getLayoutInfo() {
        EntryPair base = ((AppDirectories)this.value).base;
        // base may be null, and then this returns null; otherwise the second element of the pair
        // is the layout info.
        if (base != null) {
            return (LayoutInfo)base.second;
        }
        return null;
    }

    @Override
    public File getFilesDir() {
        // Reads the first element of base without a null check, so this throws
        // NullPointerException whenever base is null, unlike getLayoutInfo.
        return (File)((AppDirectories)this.value).base.first;
    }

    @Override
    public int getLeftDecoration(View view) {
        ItemLayoutParams itemParams = (ItemLayoutParams)view.getLayoutParams();
        Rect rect = ((ItemLayoutParams)view.getLayoutParams()).decorInsets;
        // Left edge minus decoration inset minus left margin. For example, left 100, inset 8 and
        // margin 4 give 88.
        return view.getLeft() - rect.left - itemParams.leftMargin;
    }

    @Override
    public int getVisibleChildCount() {
        return ((androidx.recyclerview.widget.k)this.value).E();
    }

    @Override
    public String[] getSupportedFeatures() {
        // Always reports the same two WebView message features.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public File getTempDir() {
        return ((AppDirectories)this.value).tempDir;
    }

    @Override
    public Object createEnumMap() {
        // value must be a java.lang.reflect.Type, for example the generic type of an EnumMap
        // field.
        Type type = (Type)this.value;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType)type).getActualTypeArguments()[0];
            // For EnumMap<Color, String> the first type argument is Color.class, so an EnumMap
            // keyed by Color is created. A wildcard or type variable is not a Class and is
            // reported as invalid.
            if (type2 instanceof Class) {
                return new EnumMap((Class)type2);
            }
            ByteTypedHelper.reportInvalidType(type, "Invalid EnumMap type: ");
            return null;
        }
        // A raw, non-parameterized type is also reported, and null is returned in both failure
        // cases.
        ByteTypedHelper.reportInvalidType(type, "Invalid EnumMap type: ");
        return null;
    }

    @Override
    public File getDownloadDir() {
        return ((AppDirectories)this.value).downloadDir;
    }

    @Override
    public boolean onOpenMenu(MenuModel menu) {
        Window.Callback callback = ((WindowDelegate)this.value).window.getCallback();
        // The window callback may be absent; then nothing is notified, yet the method still
        // returns true.
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public File getCodeDir() {
        return ((AppDirectories)this.value).codeDir;
    }

    @Override
    public int getRemainingItemCount() {
        androidx.recyclerview.widget.k layoutManager = (androidx.recyclerview.widget.k)this.value;
        // Subtracts the layout manager's F() from its n field.
        return layoutManager.n - layoutManager.F();
    }

    @Override
    public File getLibDir() {
        return ((AppDirectories)this.value).libDir;
    }

    @Override
    public View getChildAt(int n) {
        return ((androidx.recyclerview.widget.k)this.value).u(n);
    }

    @Override
    public void onAdLoaded() {
        AdLoadTask task = (AdLoadTask)this.value;
        // The task's store, slot and ad are all cast from the task's fields.
        AdStore store = (AdStore)task.store;
        // Records the loaded ad in the store's loadedAds under the slot's id.
        store.loadedAds.put(((AdSlot)task.slot).id, (LoadedAd)task.ad);
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout)this.value);
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.x)this.value).a();
    }

    @Override
    public void onCanceled() {
        CountDownLatch countDownLatch = (CountDownLatch)this.value;
        // A cancelled task releases the latch just as success does, so awaitLatch cannot tell the
        // two apart.
        countDownLatch.countDown();
    }

    @Override
    public void onComplete(MediaView mediaView) {
        MediationNativeAdCallback mediationNativeAdCallback = ((FacebookRtbNativeAd)this.value).v;
        // Forwards video completion only when a mediation callback is attached.
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout)this.value);
    }

    /**
     * Fullscreen, pause, play and volume events are accepted and ignored; only completion is
     * forwarded.
     */
    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.type) {
            // In the latch role the failure only releases the latch and the exception is
            // discarded.
            case 9: {
                CountDownLatch countDownLatch = (CountDownLatch)this.value;
                countDownLatch.countDown();
                return;
            }
        }
        // Dereferences the exception so a null one throws NullPointerException before any Failure
        // is built.
        exception.getClass();
        // In every other role the exception is wrapped as a Failure result and resumes the wrapped
        // continuation.
        Failure failure = new Failure(exception);
        ((ContinuationCallback)this.value).resumeWith(failure);
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onMeasure(int n, int n2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout)this.value, n, n2);
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean bl, InvocationHandler invocationHandler2) throws IllegalAccessException, InvocationTargetException, JSONException {
        // Turns the boundary handler into a typed message interface so its ports and payload can
        // be read.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface)BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] invocationHandlerArray = webMessageBoundaryInterface.getPorts();
        MultiHandler[] multiHandlerArray = new MultiHandler[invocationHandlerArray.length];
        // Each port handler is cast to a port interface and wrapped in a fresh MultiHandler, one
        // per port.
        for (int i = 0; i < invocationHandlerArray.length; ++i) {
            Object object = MultiHandler.instance;
            InvocationHandler invocationHandler3 = invocationHandlerArray[i];
            MultiHandler multiHandler = new MultiHandler();
            multiHandler.delegate = (WebMessagePortBoundaryInterface)BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, invocationHandler3);
            multiHandlerArray[i] = multiHandler;
        }
        Meta meta = null;
        // When array-buffer messages are supported, the payload's type decides how it is read;
        // otherwise only string data is available through getData.
        if (WebViewFeatures.ARRAY_BUFFER_MESSAGES.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface)BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            switch (webMessagePayloadBoundaryInterface.getType()) {
                // Any payload type other than 0 or 1 leaves meta null, and the listener is then
                // not called.
                default: {
                    break;
                }
                // Type 1 carries binary data and type 0 carries a string; each is wrapped in a
                // Meta.
                case 1: {
                    byte[] byArray = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    meta = new Meta(byArray);
                    break;
                }
                case 0: {
                    String string = webMessagePayloadBoundaryInterface.getAsString();
                    meta = new Meta(string);
                }
            }
        } else {
            String string = webMessageBoundaryInterface.getData();
            meta = new Meta(string);
        }
        // The wrapped MessageListener is called only when a payload was decoded.
        if (meta != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface)BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // getOrCreatePeer ties one ReplyProxyAdapter to the reply boundary object; the
            // supplier runs only when no peer exists yet.
            ReplyProxyAdapter replyProxy = (ReplyProxyAdapter)jsReplyProxyBoundaryInterface.getOrCreatePeer(() -> {
                ReplyProxyAdapter adapter = new ReplyProxyAdapter(jsReplyProxyBoundaryInterface);
                return adapter;
            });
            ((MessageListener)this.value).onPostMessage(webView, meta, uri, bl, replyProxy);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Success releases the latch that awaitLatch waits on.
        CountDownLatch countDownLatch = (CountDownLatch)this.value;
        countDownLatch.countDown();
    }

    @Override
    public void onVisibilityChanged(View view, int n) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout)this.value, view, n);
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public void onWindowFocusChanged(boolean bl) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout)this.value, bl);
    }

    @Override
    public int getRightDecoration(View view) {
        ItemLayoutParams itemParams = (ItemLayoutParams)view.getLayoutParams();
        Rect rect = ((ItemLayoutParams)view.getLayoutParams()).decorInsets;
        // Right edge plus decoration inset plus right margin. For example, right 200, inset 8 and
        // margin 4 give 212.
        return view.getRight() + rect.right + itemParams.rightMargin;
    }

    @Override
    public boolean perform(View view, ViewCommandArgs arguments) {
        int n;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.value;
        // When the behavior's a() returns false the view is left alone and false is returned.
        if (swipeDismissBehavior.a()) {
            int n2;
            WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
            // n first holds 1 for a right-to-left layout; it is reused below as the return flag.
            n = view.getLayoutDirection() == 1 ? 1 : 0;
            byte swipeDirection = swipeDismissBehavior.d;
            // Slide the view out towards the start or end, depending on the swipe direction and layout direction.
            if (swipeDirection == 0) {
                // With swipe direction 0, a left-to-right view slides right by its width and a
                // right-to-left view slides left. Direction 1 reverses this, and any other
                // direction always slides right.
                n2 = n != 0 ? 1 : 0;
            } else if (swipeDirection == 1) {
                n2 = n == 0 ? 1 : 0;
            } else {
                n2 = 0;
            }
            int n3 = n2 != 0 ? -view.getWidth() : view.getWidth();
            view.offsetLeftAndRight(n3);
            // After the offset the view is made fully transparent, and n becomes 1 so the method
            // reports that it handled the command.
            view.setAlpha(0.0f);
            n = 1;
        } else {
            n = 0;
        }
        return n != 0;
    }

    public boolean awaitLatch() throws InterruptedException {
        CountDownLatch countDownLatch = (CountDownLatch)this.value;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Blocks for at most 5 seconds: it returns true once the count reaches zero and false on
        // timeout. The type 9 constructor creates the latch with count 1, so one callback releases
        // it.
        return countDownLatch.await(5L, timeUnit);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout)this.value, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int n, int n2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout)this.value, n, n2);
    }

    public ExternalPRequestContext toBoxed() {
        // value must be an Integer, normally set by setIntValue; a null value is passed on as
        // null.
        return new ExternalPRequestContext((Integer)this.value);
    }

    public WrapperReader createReader() {
        return new WrapperReader(this);
    }

    public Object createPredicateProxy(FilterSource source, Transform2 transform2) throws ClassNotFoundException {
        PredicateHandler predicateHandler = new PredicateHandler(source, transform2);
        // value must be the ClassLoader the proxy is created for.
        ClassLoader classLoader = (ClassLoader)this.value;
        // Predicate is loaded through that loader, so the proxy interface is visible from the same
        // loader that Proxy.newProxyInstance receives.
        Class clazz = classLoader.loadClass("java.util.function.Predicate");
        // The getClass calls throw NullPointerException on a null class or proxy, so null never
        // leaks out.
        clazz.getClass();
        Class[] classArray = new Class[]{clazz};
        // Every Predicate call on the proxy goes to the PredicateHandler built from the source and
        // transform.
        Object object = Proxy.newProxyInstance(classLoader, classArray, predicateHandler);
        object.getClass();
        return object;
    }

    /**
     * Both write methods append to the wrapped Parcel, so calls must match the reader's order.
     */
    public void writeByteValue(byte b) {
        ((Parcel)this.value).writeByte(b);
    }

    public void writeFloatValue(float f) {
        ((Parcel)this.value).writeFloat(f);
    }

    // Writes the unit type as a byte, then the value unless the unit type is unspecified.
    public void writeEncodedLong(long l) {
        int n;
        // The raw type is compared with 0, 4294967296 and 8589934592, which write tags 0, 1 and 2.
        long l2 = PackedTextUnit.rawType(l);
        boolean bl = TextUnitType.areEqual(l2, 0L);
        if (bl) {
            n = 0;
        } else {
            boolean bl2 = TextUnitType.areEqual(l2, 4294967296L);
            if (bl2) {
                n = 1;
            } else {
                boolean bl3 = TextUnitType.areEqual(l2, 8589934592L);
                // Any other raw type also writes tag 0 but is non-zero, so its float is still
                // written after the tag.
                n = bl3 ? 2 : 0;
            }
        }
        this.writeByteValue((byte)n);
        long l3 = PackedTextUnit.rawType(l);
        boolean bl4 = TextUnitType.areEqual(l3, 0L);
        // Only a zero raw type skips the float, so the reader gets one byte and then either
        // nothing or one float.
        if (!bl4) {
            float f = PackedTextUnit.value(l);
            this.writeFloatValue(f);
        }
    }

    public MeasureResult createMediaPeriod(IntrinsicScope scope, LayoutChild child, long l) {
        // Forwards unchanged to the wrapped ModifierLayoutNode's measureLayout.
        return ((ModifierLayoutNode)this.value).measureLayout(scope, child, l);
    }

    @Override
    public void addView(View view) {
        // The remaining addView overloads forward to their own access helpers in the same way.
        AdComponentFrameLayout.access$901((AdComponentFrameLayout)this.value, view);
    }

    @Override
    public void addView(View view, int n) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout)this.value, view, n);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout)this.value, view, layoutParams);
    }

    @Override
    public void addView(View view, int n, int n2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout)this.value, view, n, n2);
    }

    public TaggedWrapper(AudioAttributesSource source) {
        // Tag 6 marks an instance that holds AudioAttributes.
        this.type = 6;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Content type 0, flags 0 and usage 1 are set on every SDK level.
        AudioAttributes.Builder builder2 = builder.setContentType(0);
        AudioAttributes.Builder builder3 = builder2.setFlags(0);
        AudioAttributes.Builder builder4 = builder3.setUsage(1);
        int n2 = Util2.SDK_INT;
        // The capture-policy call is made only from API 29 and spatialization only from API 32, so
        // older devices never reach APIs they lack.
        if (n2 >= 29) {
            AudioApi29.setCapturePolicy(builder4, 1);
        }
        if (n2 >= 32) {
            AudioApi32.setSpatialization(builder4, 0);
        }
        AudioAttributes audioAttributes = builder4.build();
        this.value = audioAttributes;
    }

    public TaggedWrapper(byte b) {
        this.type = b;
        // Type 9 gets a latch with count 1 for the success, failure and cancel callbacks, type 11
        // a HashMap for the put methods and type 17 a CapacityBuffer of 10. Any other byte,
        // including 1, gets a TaggedHolder tagged 21.
        switch (b) {
            case 9:
                this.value = new CountDownLatch(1);
                return;
            case 11:
                this.value = new HashMap<>();
                return;
            case 17:
                this.value = new CapacityBuffer(10);
                return;
            default:
                this.value = new TaggedHolder((byte) 21);
                return;
        }
    }

    /**
     * Sets only the tag and leaves value null, as DEFAULT relies on.
     */
    public TaggedWrapper(byte b, boolean bl) {
        this.type = b;
    }
}
