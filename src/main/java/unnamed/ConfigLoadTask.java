package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public final class ConfigLoadTask extends BackgroundTask {
    public final ConfigRequest request;
    public final int index;
    public final ConfigCallback callback;

    public ConfigLoadTask(ConfigRequest request, int index, ConfigCallback callback) {
        this.request = request;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ArrayList configs = new ArrayList<>();
        ConfigRequest request = this.request;
        ConfigStorage storage = request.storage;
        String suffix = StringFog.decrypt("", "");
        StringBuilder builder = new StringBuilder();
        String keyPrefix = StringBuilders.appendAndBuild(request.name, suffix, builder);
        int index = this.index;
        EncryptedStore store = (EncryptedStore) storage.store;
        HashMap decoded;
        try {
            HashMap raw = ((KeyValueBackend) store.backend).readAll(index, keyPrefix);
            decoded = new HashMap<>();
            // Values that fail to decode are skipped.
            for (String key : (Set<String>) raw.keySet()) {
                String value = (String) raw.get(key);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        decoded.put(key, ((ValueDecoder) store.decoder).decode(value));
                    } catch (DecodeException ignored) {}
                }
            }
        } catch (Throwable t) {
            decoded = null;
        }
        for (String str : (Collection<String>) decoded.values()) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                JSONObject payload = jSONObject.getJSONObject(StringFog.decrypt("", ""));
                String label = jSONObject.optString(StringFog.decrypt("", ""));
                configs.add(new ConfigEntry(label, payload));
            } catch (Exception e) {
                DiagnosticsLog.report(ConfigRequest.tagOf(request), StringFog.decrypt("", ""),
                        FogText.decryptAppend("", "", str),
                        null, null, true);
            }
        }
        MainThread.post(new DeliverConfigsRunnable(this, configs));
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        MainThread.post(new DeliverFailureRunnable(this));
    }
}
