package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class InitTask extends BackgroundTask {
    public final InitController controller;
    public final InitParams params;
    public final Context context;

    public InitTask(InitController controller, InitParams params, Context context) {
        this.controller = controller;
        this.params = params;
        this.context = context;
    }

    @Override
    public final void execute() {
        Threads.run(new ConfigRunnable(this));
        InitController controller = this.controller;
        Context context = this.context;
        boolean loaded;
        synchronized (controller) {
            loaded = Sdk.getConfig().isConfigLoaded();
        }
        if (!loaded) {
            ConfigFetchTask fetchTask = new ConfigFetchTask(controller);
            SdkConfig config = Sdk.getConfig();
            JSONObject json;
            synchronized (config) {
                json = (JSONObject) config.json;
            }
            Threads.schedule(fetchTask, json.optInt(config.delayKey, 10000));
        }
        String registryName = AdRegistry.registryName;
        ArrayList placements = new ArrayList<>(AdRegistry.adsByPlacement.keySet());
        LinkedHashMap validAds = new LinkedHashMap<>();
        for (String placement : (ArrayList<String>) placements) {
            List ads = (List) AdRegistry.adsByPlacement.get(placement);
            if (ads != null) {
                ArrayList valid = new ArrayList<>();
                for (AdUnit adUnit : (List<AdUnit>) ads) {
                    if (AdRegistry.isValid(adUnit)) {
                        valid.add(adUnit);
                    }
                }
                validAds.put(placement, valid);
            }
        }
        Threads.run(new AdLoadTask(controller, context, validAds));
    }
}
