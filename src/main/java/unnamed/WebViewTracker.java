package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker extends BaseEventHandler implements View.OnLayoutChangeListener {
    public static final String TAG = StringFog.decrypt("", "");

    public WebViewMonitor primaryTrackerDeprecated;
    public final WeakHashMap trackersByWebView = new WeakHashMap<WebView, WebViewMonitor>();
    public final ArrayList listeners = new ArrayList<>();
    public boolean attached;

    public boolean trackingEnabled;
    public List metaDataDeprecated;

    public String name;
    public ScriptBridge javaScriptBridge;

    public static JSONObject parseJson(WebViewTracker tracker, String obj) {
        try {
            obj = URLDecoder.decode(obj, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(obj)) {
                return new JSONObject(obj);
            }
        } catch (Exception e) {
            Logs.error(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return new JSONObject();
    }

    @Override
    public final void appendData(final JSONObject obj, final View view, final Object obj2) {
        this.appendWindowToken(obj, (WebView)view, obj2);
    }

    @Override
    public final void prepareData(final JSONObject obj, final View view, final Object obj2) {
        final WebView webView;
        webView = (WebView) view;
        obj.remove(JsonKeys.excludedKey);
        super.prepareData(obj, webView, obj2);
    }

    @Override
    public final String getViewName(final Object o) {
        return this.name;
    }

    public Object getWebViewInfo(final WebView webView) {
        return ViewDescriber.describe(webView);
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        try {
            if (view instanceof WebView) {
                if (this.trackersByWebView.containsKey((WebView)view)) {
                    this.trackWebViewLayoutChange((WebView) view);
                }
            }
        } catch (Throwable e) {
            CrashReporter.reportError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public final void trackWebViewLayoutChange(final WebView webView) {
        final WebViewMonitor monitor;
        monitor = (WebViewMonitor)this.trackersByWebView.get(webView);
        if (trackingEnabled) {
            if (monitor.state.active) {
                if (!(WebViewInspector.inspect(webView) instanceof InjectedClient)) {
                    monitor.update();
                }
                final ScriptBridge javaScriptBridge;
                javaScriptBridge = this.javaScriptBridge;
                try {
                    UiThreadRunner.run(new BridgeAttachTask(javaScriptBridge, webView));
                } catch (Exception e) {
                    Logs.warn(ScriptBridge.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
                }
            }
        }
    }

    public final void attachWebView(final WebView webView) {
        if (webView != null) {
            if (!this.trackersByWebView.containsKey(webView)) {
                final String decrypt;
                decrypt = StringFog.decrypt("", "");
                final WeakHashMap monitors = WebViewMonitor.cache;
                WebViewMonitor webViewTracker = (WebViewMonitor)monitors.get(webView);
                if (webViewTracker == null) {
                    webViewTracker = new WebViewMonitor(webView, decrypt);
                    monitors.put(webView, webViewTracker);
                }
                if (this.primaryTrackerDeprecated == null) {
                    this.primaryTrackerDeprecated = webViewTracker;
                }
                this.trackersByWebView.put(webView, webViewTracker);

                final MonitorListener monitorListener;
                monitorListener = new MonitorListener(this);
                this.listeners.add(monitorListener);
                webViewTracker.listeners.add(monitorListener);
                this.trackWebViewLayoutChange(webView);
                webView.addOnLayoutChangeListener((View.OnLayoutChangeListener)this);
            }
        }
    }

    public final void appendWindowToken(final JSONObject jsonObject, final WebView webView, final Object o) {
        if (webView != null) {
            boolean hasToken = false;
            try {
                if (webView.getWindowToken() != null) {
                    hasToken = true;
                }
                jsonObject.put(JsonKeys.hasWindowToken, hasToken);
            } catch (JSONException ex) {}
        }
        super.appendData(jsonObject, webView, o);
    }
}
