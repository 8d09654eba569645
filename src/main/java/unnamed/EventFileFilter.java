package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class EventFileFilter implements FilenameFilter {
    public final byte mode;

    public EventFileFilter(byte b) {
        this.mode = b;
    }

    @Override
    public final boolean accept(File file, String str) {
        boolean z;
        switch (this.mode) {
            case 0:
                Object[] objArr = {"trigger-type-anomaly", "trigger-type-oom"};
                ArrayList arrayList = new ArrayList(2);
                for (int i = 0; i < 2; i++) {
                    Object obj = objArr[i];
                    Objects.requireNonNull(obj);
                    arrayList.add(obj);
                }
                return Collections.unmodifiableList(arrayList).contains(str);
            default:
                if (str.startsWith("event")) {
                    z = !str.endsWith("_");
                } else {
                    z = false;
                }
                if (true != z) {
                    return false;
                }
                return true;
        }
    }
}
