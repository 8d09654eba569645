package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityLauncher extends ContractLauncher {
    public final IntentLauncher contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityLauncher(ActivityResultRegistry registry, String key, IntentLauncher contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }


    @Override
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        ArrayList launchedKeys = registry.launchedKeys;
        LinkedHashMap keyToRc = registry.keyToRc;
        String key = this.key;
        Object requestCode = keyToRc.get(key);
        IntentLauncher contract = this.contract;
        if (requestCode != null) {
            int code = ((Number) requestCode).intValue();
            launchedKeys.add(key);

            try {
                registry.b(code, contract, input);
                return;
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        }
        Errors.illegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input,
                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
