package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

public final class CacheUpdateTask extends Lifecycle {
    public final ConfigRegistry store;
    public final JSONObject json;
    public final TaskDispatcher listener;
    public final ConfigSource source;

    public CacheUpdateTask(ConfigRegistry store, JSONObject json, TaskDispatcher listener, ConfigSource source) {
        this.store = store;
        this.json = json;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void run() {
        ConfigRegistry store = this.store;
        JSONObject json = this.json;
        String key = ConfigRegistry.keyOf(store, json);
        HashMap map = store.entries;
        ConfigEntry entry = (ConfigEntry) map.get(key);
        TaskDispatcher listener = this.listener;
        if (entry == null) {
            entry = new ConfigEntry(json, listener);
            map.put(key, entry);
        } else {
            entry.data = new JsonWrapper(json);
            entry.listener = listener;
        }
        entry.source = this.source;
    }
}
