package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class SettingsLoader {

    public static final String SHARED_TEXT;

    public final LocalStore store;
    public final ArrayList pendingTasks = new ArrayList<>();
    public final Listener listener;
    public final String appKey;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        SHARED_TEXT = StringFog.decrypt(
                "",
                "");
    }

    public SettingsLoader(Context context, Listener listener, String appKey) {
        this.store = new LocalStore(context, StringFog.decrypt("", ""),
                StringFog.decrypt("", ""));
        this.listener = listener;
        this.appKey = appKey;

        SettingsState type3 = Settings.get();
        LoadCallback callback = new LoadCallback(this, (byte) 4);
        Handler handler = type3.handler;
        if (handler != null) {
            handler.post(new UpdateTask(type3, callback));
        }
    }

    public static CacheKey2 resolveKey(CacheKey2 timeoutHolder) {
        String typeLabel2;
        if (timeoutHolder instanceof RemoteKey) {
            SettingsState type3 = Settings.get();
            JSONObject json;
            synchronized (type3) {
                json = (JSONObject) type3.json;
            }
            if (json.has(StringFog.decrypt("", ""))) {
                String region = type3.getRegion();
                if (!region.equals(timeoutHolder.region)) {
                    timeoutHolder = ((RemoteKey) timeoutHolder).withSuffix(region);
                }
            }
        }
        if (!(timeoutHolder instanceof RemoteKey)) {
            return timeoutHolder;
        }
        boolean mixed;
        RemoteKey remoteKey = (RemoteKey) timeoutHolder;
        if (remoteKey.useAlternate) {
            SettingsState type3 = Settings.get();
            JSONObject json;
            synchronized (type3) {
                json = (JSONObject) type3.json;
            }
            mixed = json.optBoolean(StringFog.decrypt("", ""));
            if (mixed) {
                typeLabel2 = StringFog.decrypt("", "");
            }
            else {
                typeLabel2 = StringFog.decrypt("", "");
            }
        }
        else {
            typeLabel2 = StringFog.decrypt("", "");
        }

        remoteKey.variant = typeLabel2;
        return remoteKey;
    }

    // Requests made before the settings are ready are queued instead of sent.
    public final String loadValue(CacheKey2 params, ResultCallback callback) {
        if (TextUtils.isEmpty(params.name) || TextUtils.isEmpty(params.region)) {
            return null;
        }

        String key2 = resolveKey(params).buildKey();
        key2 = key2.replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        boolean isReady;
        SettingsState type3;
        synchronized (this) {
            type3 = Settings.get();
            synchronized (type3) {
                isReady = type3.ready;
            }
            if (!isReady) {
                pendingTasks.add(new ScheduledTaskRunnable(this, params, callback));
            }
        }

        if (isReady) {
            prepareRequest(params, callback);
        }

        return store.read(key2);
    }

    public final void prepareRequest(CacheKey2 params, ResultCallback callback) {
        CacheKey2 params2 = resolveKey(params);
        String key = params2.buildKey();
        StringBuilder sb = new StringBuilder();
        String appKey2;
        synchronized (this) {
            appKey2 = appKey;
        }
        key = FogStrings.join("NQ==\n", "GmqP9jFVV2M=\n", key, sb.append(appKey2));
        String key2 = params2.buildKey();
        key2 = key2.replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        SettingsState type3 = Settings.get();
        JSONObject json;
        synchronized (type3) {
            json = (JSONObject) type3.json;
        }
        if (!json.optBoolean(StringFog.decrypt("", ""), true)) {
            return;
        }
        SettingsState type32 = Settings.get();
        JSONObject json2;
        synchronized (type32) {
            json2 = (JSONObject) type32.json;
        }
        if (!json2.optBoolean(StringFog.decrypt("", ""), true) && store.read(key2) != null) {
            return;
        }
        SendTask task = new SendTask(this, key, params, key2, callback);
        String typeLabel = LogTags.TAG;
        try {
            Executors.newSingleThreadExecutor().execute(task);
        } catch (Throwable e) {
            Diagnostics.logError(
                    LogTags.TAG,
                    StringFog.decrypt("", ""),
                    e,
                    false
            );
        }

    }

}
