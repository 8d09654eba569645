/*
 * Plays two roles through the same Object fields, chosen by constructor. The first constructor
 * stores a LinkedHashMap of windows to x50 wrappers, a main-looper Handler and a Log2.
 * attachToWindow, unwrapWindowCallback and the schedule methods cast the fields to those types.
 * The second constructor stores an et8 session, URL, Context, ProtoFactory, tag string, rq8 and
 * px8. a(String) uses those to report an empty value or to queue a request task through kr8.e.
 * Each cast succeeds only for fields set by the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowCallbackInstaller implements yk8 {

    public final Object windowCallbacks;
    public final Object tag;
    public final Object mainHandler;
    public final Object session;
    public final Object config;
    public final Serializable url;
    public final Object context;
    
    /**
     * Only the second constructor sets this; when true, a(String) drops empty values without
     * notifying the listener.
     */
    public boolean silent;
    
    /**
     * Posts zx7 with code 1 on the main-looper handler; scheduleHide posts code 0.
     */
    public void scheduleShow() {
        ((Handler)this.mainHandler).post(new zx7(this, (byte)1));
    }
    public void scheduleHide() {
        ((Handler)this.mainHandler).post(new zx7(this, (byte)0));

    }
    /**
     * Windows without an entry in the map return at once. If the removed wrapper is still the
     * window's callback, its inner callback is restored, except that a fy4 inner callback is
     * replaced by null. Otherwise the x50 chain is walked so the wrapper's predecessor points past
     * it.
     */
    public void unwrapWindowCallback(Window window) {
        Window.Callback originalCallback;

        
        LinkedHashMap<Window, x50> entries = (LinkedHashMap<Window, x50>) this.windowCallbacks;
        x50 callback = (x50)entries.remove(window);
        if (callback == null)
            return;
        
        if (window.getCallback() == callback) {
            originalCallback = callback.b;
            if (originalCallback instanceof fy4) {
                originalCallback = null;
            }
            window.setCallback(originalCallback);
        } else {
            // Walk the wrapper chain and splice out the removed wrapper
            originalCallback = window.getCallback();
            // The loop ends either at the predecessor, after relinking, or at the first link that
            // is not an x50. The debug message is logged on both exits.
            while (true) {
                if (originalCallback instanceof x50) {
                    x50 nextWrapper = (x50)originalCallback;
                    if (nextWrapper.b == callback) {
                        nextWrapper.b = callback.b;
                        break;
                    }
                    originalCallback = nextWrapper.b;
                    continue;
                }
                
                Log2 log = (Log2)this.tag;
                String message = "Unwrapped window callback";
                log.debug(message);
                return;
            }
        }
        Log2 log = (Log2)this.tag;
        String message = "Unwrapped window callback";
        log.debug(message);
    }
    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    @Override
    public void a(String value) {
        hb9 result;

        if (TextUtils.isEmpty(value)) {
            if (silent != true) {
                et8 owner = (et8) this.session;
                lg7 listener = owner.j;
                // An empty value is reported only when not silent and the session has a listener,
                // using status ps8.g and this.url.
                if (listener != null) {
                    String url = (String) this.url;
                    ps8 status = ps8.g;
                    kr8.a(new pr8(listener, url, status));
                }
            }

            return;
        }

        et8 owner = (et8) this.session;
        Context context = (Context) this.context;
        ProtoFactory config = (ProtoFactory) this.config;
        if (!TextUtils.isEmpty(value)) {
            // The request pairs the value with owner.h; hb9 adds the context, owner.n, owner.g and
            // the ProtoFactory.
            iz8 request = new iz8(value, owner.h);
            result = new hb9(context, request, owner.n, owner.g, config);
        } else {
            result = null;
        }

        // The fields are read again for the task: iv8 gets the session, result, rq8, URL, a false
        // flag, the px8 handler, the tag string and the factory.
        et8 target = (et8) this.session;
        String tag = (String) this.tag;
        String url = (String) this.url;
        rq8 callbacks = (rq8) this.windowCallbacks;
        ProtoFactory factory = (ProtoFactory) this.config;
        px8 handler = (px8) this.mainHandler;
        iv8 task = new iv8(target, result, callbacks, url, false, handler, tag, factory);
        kr8.e(task);
    }
    
    /**
     * logger.getClass() throws a NullPointerException on a null logger before any field is set.
     * session becomes an ay7 built around this instance.
     */
    public WindowCallbackInstaller(pi url, iy2 context, li config, Log2 logger) {
        logger.getClass();
        this.url = url;
        this.context = context;
        this.config = config;
        this.tag = logger;
        this.windowCallbacks = new LinkedHashMap();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.session = new ay7(this);
    }

    public WindowCallbackInstaller(et8 session, boolean silent, String url, Context context, ProtoFactory protoFactory, String tag, rq8 callbacks, px8 handler) {
        this.session = session;
        this.silent = silent;
        this.url = url;
        this.context = context;
        this.config = protoFactory;
        this.tag = tag;
        this.windowCallbacks = callbacks;
        this.mainHandler = handler;
    }



    /**
     * An existing decor view gets the k91 listener right away. Otherwise a cy7 wrapper callback is
     * installed on the window, or reused if one exists, and an r08 entry holding the listener is
     * added to its list for later use.
     */
    public void attachToWindow(final View contentView) {

        Window window = WindowUtils.getWindow(contentView);
        if (window == null) {
            return;
        }

        k91 listener = new k91(this, window, (byte) 2);
        View decorView = window.peekDecorView();

        if (decorView != null) {
            listener.invoke(decorView);
            return;
        }

        bj0 callbackWrapper;

        // The lock on cy7.g prevents two threads from wrapping the same window twice. The weak map
        // and weak values let windows and wrappers be garbage collected.
        synchronized (cy7.g) {
            WeakHashMap<Window, WeakReference<cy7>> cache = cy7.f;
            cy7 wrapper = null;
            WeakReference<cy7> entry = cache.get(window);

            if (entry != null) {
                wrapper = entry.get();
            }

            if (wrapper != null) {
                callbackWrapper = wrapper.c;
            } else {
                Window.Callback originalCallback = window.getCallback();

                // Without an existing callback, nothing is installed or cached, so the r08 is
                // added to a fresh bj0 that only this call holds.
                if (originalCallback == null) {
                    callbackWrapper = new bj0((byte) 18);
                } else {
                    cy7 newWrapper = new cy7(originalCallback);
                    window.setCallback(newWrapper);
                    cache.put(window, new WeakReference<>(newWrapper));
                    callbackWrapper = newWrapper.c;
                }
            }
        }

        ((CopyOnWriteArrayList) callbackWrapper.e).add(new r08(callbackWrapper, window, listener));
    }
}
