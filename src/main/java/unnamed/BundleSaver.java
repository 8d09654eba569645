package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSaver implements SavedStateProvider {
    public final byte kind;
    public final Object target;

    public BundleSaver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        AnalyticsProperty[] analyticsPropertyArr;
        switch (this.kind) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.target);
            case 1:
                Map all = ((DeferredValueRegistry) this.target).getAll();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    if (value instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                    } else {
                        bundle.putParcelableArrayList(key, new ArrayList((Collection) value));
                    }
                }
                return bundle;
            case 2:
                return ((androidx.fragment.app.t) this.target).Q();
            default:
                SavedStateCollector collector = (SavedStateCollector) this.target;
                for (Map.Entry flowEntry : (Set<Map.Entry>) MapUtils.snapshot((LinkedHashMap) collector.flows).entrySet()) {
                    String flowKey = (String) flowEntry.getKey();
                    collector.putValue(((ObservableValue) (ProgressHandle) flowEntry.getValue()).getValue(), flowKey);
                }
                for (Map.Entry providerEntry : (Set<Map.Entry>) MapUtils.snapshot((LinkedHashMap) collector.providers).entrySet()) {
                    String providerKey = (String) providerEntry.getKey();
                    collector.putValue(((SavedStateProvider) providerEntry.getValue()).saveState(), providerKey);
                }
                LinkedHashMap map = (LinkedHashMap) collector.values;
                if (map.isEmpty()) {
                    analyticsPropertyArr = new AnalyticsProperty[0];
                } else {
                    ArrayList pairs = new ArrayList(map.size());
                    for (Map.Entry valueEntry : (Set<Map.Entry>) map.entrySet()) {
                        String valueKey = (String) valueEntry.getKey();
                        Object storedValue = valueEntry.getValue();
                        pairs.add(new AnalyticsProperty(valueKey, storedValue));
                    }
                    analyticsPropertyArr = (AnalyticsProperty[]) pairs.toArray(new AnalyticsProperty[0]);
                }
                return ComposeUtils2.fromArray(Arrays.copyOf(analyticsPropertyArr, analyticsPropertyArr.length));
        }
    }
}
