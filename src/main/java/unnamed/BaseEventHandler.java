package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventHandler implements EventHandler {
    public static final String TAG = StringFog.decrypt("", "");

    public EventHandler next;

    public final DefaultEventHandler defaultHandler = new DefaultEventHandler();

    @Override
    public void onAttach(JSONObject object, View view, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onAttach(object, view, target);
    }

    @Override
    public final void onClick(JSONObject object, View view, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onClick(object, view, target);
    }

    @Override
    public final void onDestroy(JSONObject object, View view, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onDestroy(object, view, target);
    }

    @Override
    public final void onError(JSONObject object, WebView view, ViewData viewData, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onError(object, view, viewData, target);
    }

    @Override
    public final void onLoad(JSONObject object, WebView webView, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onLoad(object, webView, target);
    }

    @Override
    public final void onRender(JSONObject object, View view, ViewEvent viewEvent, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onRender(object, view, viewEvent, target);
    }

    @Override
    public void onStart(JSONObject object, View view, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onStart(object, view, target);
    }

    @Override
    public final void onSubmit(JSONObject object, View view, ViewData viewData, Object target) {
        this.addDefaults(target, object);
        this.logEvent(StringFog.decrypt("", ""), object);
        EventHandler handler = this.next;
        (handler == null ? this.defaultHandler : handler).onSubmit(object, view, viewData, target);
    }

    public final void addDefaults(Object target, JSONObject object) {
        try {
            String nameKey = EventKeys.NAME_KEY;
            if(!object.has(nameKey)) {
                object.put(nameKey, this.resolveName(target));
            }

            String timeKey = EventKeys.TIME_KEY;
            if(!object.has(timeKey)) {
                String s = TimeProvider.DEFAULT_ZONE;
                object.put(timeKey, Calendar.getInstance().getTimeInMillis());
            }

        }
        catch(JSONException e) {
            String message = StringFog.decrypt("", "");
            EventLogger.logError(TAG, TAG, message, e, null, false);
        }
    }

    public String resolveName(Object target) {
        Activity activity = (Activity) target;
        return null;
    }

    public final void logEvent(String eventType, JSONObject jsonMessage) {
        String tag = TextJoiner.join("", "", eventType,
                new StringBuilder().append(this.getClass().getName()));
        EventLogger.logDebug(TAG, TAG, tag, jsonMessage, false);
    }
}
