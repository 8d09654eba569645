package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class r56 implements u56 {
    public boolean b;
    public Bundle c;
    public final v56 a;
    public final u07 d;

    public r56(v56 a, ft7 owner) {
        a.getClass();
        this.a = a;
        pm5 factory = new pm5(owner, (byte) 6);
        d = new u07(factory);
    }

    @Override
    public final Bundle a() {
        Bundle bundle = ComposeUtils2.newBundle(Arrays.copyOf(new FontOption[0], 0));
        Bundle c = this.c;
        if (c != null) {
            bundle.putAll(c);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedMapHolder) d.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saved = ((BundleSaver) ((n56) entry.getValue()).b.g).save();
            if (!saved.isEmpty()) {
                key.getClass();
                bundle.putBundle(key, saved);
            }
        }
        b = false;
        return bundle;
    }

    public final void b() {
        if (!b) {
            Bundle restored = a.a("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = ComposeUtils2.newBundle(Arrays.copyOf(new FontOption[0], 0));
            Bundle c = this.c;
            if (c != null) {
                merged.putAll(c);
            }
            if (restored != null) {
                merged.putAll(restored);
            }
            this.c = merged;
            b = true;
            LinkedMapHolder value = (LinkedMapHolder) d.getValue();
        }
    }
}
