package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventHandler {
    public static final String CLICK_KEY;
    public static final String EVENT_CLICK;
    public static final String EVENT_LOAD;
    public static final String EVENT_SHOW;
    public static final String FLAG_KEY;
    public static final String FLAG_VALUE_KEY;
    public static final String INFO_KEY;
    public static final String LOAD_KEY;
    public static final String LOG_TAG;
    public static final String PLACEMENT_KEY;
    public static final String SESSION_KEY;
    public static final String SHOW_KEY;
    public static final String TYPE_KEY;
    public static final String URL_KEY;
    public final AdSettings adSettings;
    public final AdapterSet adapterSet;
    public final ConsentProvider consentProvider;
    public final ProtoFactory classResolver;
    public TokenRefreshListener helper;
    public SdkConfig sdkConfig;
    public final SessionInfo sessionInfo;
    public final EventCollector eventCollector;
    public JSONObject json;
    public AdEventListener listener = null;

    static {
        LOG_TAG = StringFog.decrypt("", "");
        EVENT_LOAD = StringFog.decrypt("", "");
        EVENT_SHOW = StringFog.decrypt("", "");
        EVENT_CLICK = StringFog.decrypt("", "");
        INFO_KEY = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        TYPE_KEY = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        FLAG_KEY = StringFog.decrypt("", "");
        URL_KEY = StringFog.decrypt("", "");
        SESSION_KEY = StringFog.decrypt("", "");
        FLAG_VALUE_KEY = StringFog.decrypt("", "");
        PLACEMENT_KEY = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        LOAD_KEY = StringFog.decrypt("", "");
        SHOW_KEY = StringFog.decrypt("", "");
        CLICK_KEY = StringFog.decrypt("", "");
    }

    public AdEventHandler(SessionInfo sessionInfo, ConsentProvider consentProvider, ProtoFactory tokenService, AdSettings adSettings, AdapterSet sdkConfig) {
        this.adSettings = adSettings;
        AdapterSet adapterSet = new AdapterSet(new HashMap(), sdkConfig, null, null, true);
        adapterSet.owner = this;
        this.adapterSet = adapterSet;
        Iterator it = ((ArrayList) adSettings.adapterNames()).iterator();
        while (it.hasNext()) {
            this.adapterSet.entries.put((String) it.next(), null);
        }
        sdkConfig.register(this, ((AdConfig) adSettings.config).id);
        this.consentProvider = consentProvider;
        this.classResolver = tokenService;
        this.helper = new TokenRefreshListener(this);
        this.sessionInfo = sessionInfo;
        this.eventCollector = new EventCollector();
    }

    public static JSONObject createActivityInfo(AdEventHandler eventTracker, Activity activity) {
        SessionInfo info = eventTracker.sessionInfo;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(EventKeys.APP_KEY, info.appInfo.appKey);
            jSONObject.put(EventKeys.APP_VERSION, info.appInfo.appVersion);
            jSONObject.put(EventKeys.DEVICE_INFO, info.deviceInfo.describe());
            jSONObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
            return jSONObject;
        } catch (JSONException e) {
            String message = StringFog.decrypt("", "");
            AdLog.log(LOG_TAG, message);
            return jSONObject;
        }
    }

    public static void handleAdResult(AdEventHandler eventDispatcher, String adId, boolean primaryFlag, boolean secondaryFlag, List list) {
        AdSettings settings = eventDispatcher.adSettings;
        try {
            AdEntry entry = settings.findEntry(adId);
            if (entry == null) {
                return;
            }
            String handlerName = entry.handlerName;
            AdResultHandler handler = settings.findHandler(handlerName);
            if (handler == null) {
                String message = StringFog.decrypt("", "") + adId;
                new ReportTask(eventDispatcher, null, handlerName, message, (byte) 1).submit(eventDispatcher.buildKey());
                return;
            }
            if (primaryFlag == entry.primaryFlag && secondaryFlag == entry.secondaryFlag) {
                DebugSettings debugSettings = DebugSettings.getInstance();
                boolean verbose;
                synchronized (debugSettings) {
                    verbose = debugSettings.verbose;
                }
                if (verbose) {
                    String key = eventDispatcher.buildKey();
                    int level = ErrorReporter.level;
                    String report = StringFog.decrypt("", "") + key;
                    AdLog.report(report, report, adId, false);
                }
                AdapterSet adapterSet = eventDispatcher.adapterSet;
                handler.dispatch(adapterSet, adapterSet.context, eventDispatcher, list);
            }
        } catch (Throwable th) {
            ErrorReporter.reportError(eventDispatcher.buildKey(),
                    FogStrings.decryptAndAppend("", "", adId), th, null);
        }
    }

    public static boolean isActivityAllowed(AdEventHandler eventBuilder, Activity activity, ArrayList arrayList) {
        return arrayList.isEmpty() || arrayList.contains(activity.getClass().getName());
    }

    public final String buildKey() {
        return this.sessionInfo.appInfo.appId + StringFog.decrypt("", "") + ((AdConfig) this.adSettings.config).id;
    }

    public final String resolveClassName(String classNameWithSuffix) {
        String nameWithoutSuffix = classNameWithSuffix.substring(0, classNameWithSuffix.length() - StringFog.decrypt("", "").length());
        Class clazz = null;
        try {
            // Whether this build keeps the short class names decides how the name is resolved
            if (qo5.class.getName().equals("qo5")) {
                clazz = this.classResolver.resolveClass(nameWithoutSuffix, false);
            } else {
                clazz = this.classResolver.findClass(nameWithoutSuffix);
            }

        } catch (Throwable ignored) {
        }
        return clazz != null ? clazz.getName() : null;
    }

    public final ArrayList replaceClassNames(List classNames) {
        ArrayList updatedNames = new ArrayList();
        Iterator it = classNames.iterator();
        while (it.hasNext()) {
            String className = (String) it.next();
            if (className.endsWith(StringFog.decrypt("", ""))) {
                String resolved = resolveClassName(className);
                if (resolved != null) {
                    updatedNames.add(resolved);
                }
            } else {
                updatedNames.add(className);
            }
        }
        return updatedNames;
    }

    public final JSONObject createBaseJson() {
        SessionInfo info = this.sessionInfo;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(EventKeys.APP_KEY, info.appInfo.appKey);
            jSONObject.put(EventKeys.DEVICE_INFO, info.deviceInfo.describe());
            jSONObject.put(EventKeys.APP_VERSION, info.appInfo.appVersion);
            return jSONObject;
        } catch (JSONException e) {
            String message = StringFog.decrypt("", "")
                    + e.getLocalizedMessage();
            AdLog.log(LOG_TAG, message);
            return jSONObject;
        }
    }

    public final JSONObject transformPayload(JSONObject infoJson) {
        String ssid = infoJson.optString(SESSION_KEY);
        infoJson.remove(SESSION_KEY);
        if (infoJson.optBoolean(FLAG_KEY)) {
            SessionInfo info = this.sessionInfo;
            OverrideSettings overrides;
            synchronized (info) {
                overrides = info.overrides;
            }
            if (overrides != null) {
                if (!TextUtils.isEmpty(overrides.suffix)) {
                    infoJson.remove(FLAG_KEY);
                    try {
                        infoJson.put(URL_KEY, ssid + overrides.suffix);
                    } catch (JSONException ignored) {
                    }
                }
                if (overrides.enabled) {
                    try {
                        infoJson.put(FLAG_VALUE_KEY, true);
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        Iterator it = infoJson.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = infoJson.opt(key);
            if (value instanceof String) {
                String strValue = (String) value;
                if (strValue.endsWith(StringFog.decrypt("", ""))) {
                    String resolvedName = resolveClassName(strValue);
                    if (resolvedName != null) {
                        try {
                            infoJson.put(key, resolvedName);
                        } catch (JSONException ignored) {
                        }
                    } else {
                        String adUnitId = buildKey();
                        StringBuilder report = new StringBuilder();
                        FogAppender.appendDecrypted("", "", strValue, report);
                        String formatMessage = FogFinisher.appendAndBuild("", "",
                                report);
                        int level = ErrorReporter.level;
                        String tag = FogPrefixer.prefix("", "", adUnitId, new StringBuilder());
                        AdLog.report(tag, tag, formatMessage, false);
                        return null;
                    }
                }
            } else if (value instanceof JSONArray) {
                try {
                    ArrayList list = replaceClassNames(JsonUtils.toList((JSONArray) value));
                    infoJson.put(key, new JSONArray(list));
                } catch (JSONException ignored) {
                }
            }
        }
        return infoJson;
    }

    public final void dispatchEvent(String eventType, JSONObject eventData) {
        boolean equals = eventType.equals(StringFog.decrypt("", ""));
        SessionInfo info = this.sessionInfo;
        if (equals) {
            CallbackDispatcher dispatcher = info.callbacks;
            int type = eventData.optInt(EventKeys.AD_TYPE);
            QualityEventListener qualityListener = dispatcher.listener;
            if (qualityListener != null) {
                String adSystemKey = eventData.optString(EventKeys.APP_KEY);
                ISAdQualityAdType value = ISAdQualityAdType.fromInt(type);
                qualityListener.adDisplayed(adSystemKey, value);
            }
        } else if (eventType.equals(StringFog.decrypt("", ""))) {
            QualityEventListener qualityListener = info.callbacks.listener;
            if (qualityListener != null) {
                String adSystemKey = eventData.optString(EventKeys.APP_KEY);
                ISAdQualityAdType value = ISAdQualityAdType.fromInt(eventData.optInt(EventKeys.AD_TYPE));
                qualityListener.adClosed(adSystemKey, value);
            }
        }
        JSONObject baseJson = createBaseJson();
        JsonUtils.merge(baseJson, eventData, false);
        JSONObject eventJson = JsonUtils.normalize(baseJson, false);
        if (eventType.equals(EventKeys.EVENT_IMPRESSION)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_IMPRESSION, eventJson));
        } else if (eventType.equals(EventKeys.EVENT_CLICK)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_CLICK, eventJson));
        } else if (eventType.equals(EventKeys.EVENT_LOAD)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_LOAD, eventJson));
        } else if (eventType.equals(EventKeys.EVENT_REQUEST)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_REQUEST, eventJson));
        } else if (eventType.equals(EventKeys.EVENT_CLOSE)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_CLOSE, eventJson));
        } else if (eventType.equals(EventKeys.EVENT_REVENUE)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_REVENUE, eventJson));
        } else if (eventType.equals(EventKeys.EVENT_REWARD)) {
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, CallbackDispatcher.CALLBACK_REWARD, eventJson));
        } else {
            // Other events are passed on unchanged, without the base fields
            CallbackDispatcher dispatcher = info.callbacks;
            dispatcher.handler.post(new CallbackTask(dispatcher, eventType, eventData));
        }
    }

    public final void handleResponse(String eventType, AdResponse installData) {
        JSONObject infoJson = transformPayload(installData.payload);
        if (infoJson != null) {
            String requiredKey = StringFog.decrypt("", "");
            if (infoJson.has(requiredKey)) {
                String targetKey = StringFog.decrypt("", "");
                TrackingTarget session = TrackingTarget.fromName(infoJson.optString(targetKey, null));
                String eventUrl = null;
                switch (eventType.hashCode()) {
                    case -1655966961:
                        if (eventType.equals(EVENT_LOAD)) {
                            eventUrl = infoJson.optString(LOAD_KEY, null);
                            break;
                        }
                        break;
                    case -787751952:
                        if (eventType.equals(EVENT_CLICK)) {
                            eventUrl = infoJson.optString(CLICK_KEY, null);
                            break;
                        }
                        break;
                    case 3619493:
                        if (eventType.equals(EVENT_SHOW)) {
                            eventUrl = infoJson.optString(SHOW_KEY, null);
                            break;
                        }
                        break;
                }
                if (session != null) {
                    TrackingQueue queue = TrackingQueue.getInstance();
                    synchronized (queue) {
                        queue.handler.post(new TrackingTask(queue, eventUrl, session));
                    }
                }
            }
        }
    }
}
