package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class IdListSummary {
    public final int count;
    public final List ids;

    public IdListSummary(IdListSource source) {
        this.count = source.count;
        Collections.unmodifiableList(new ArrayList(source.first));
        Collections.unmodifiableList(new ArrayList(source.second));
        Collections.unmodifiableMap(new HashMap(source.tags));
        this.ids = Collections.unmodifiableList(new ArrayList(source.ids));
        Collections.unmodifiableList(new ArrayList(source.extra));
    }

    public String describeIds() {
        String idsJoined;
        if (this.ids.isEmpty()) {
            idsJoined = StringFog.decrypt("", "");
        } else {
            TreeSet treeSet = new TreeSet();
            for (Integer num : (List<Integer>) this.ids) {
                if (num != null) {
                    treeSet.add(num);
                }
            }
            if (treeSet.isEmpty()) {
                idsJoined = StringFog.decrypt("", "");
            } else {
                StringBuilder joined = new StringBuilder();
                boolean first = true;
                for (Integer id : (TreeSet<Integer>) treeSet) {
                    int intValue = id.intValue();
                    if (!first) {
                        joined.append(',');
                    }
                    joined.append(intValue);
                    first = false;
                }
                idsJoined = joined.toString();
            }
        }
        StringBuilder summary = new StringBuilder();
        summary.append(StringFog.decrypt("", ""));
        summary.append(this.count);
        summary.append(StringFog.decrypt("", ""));
        summary.append(13);
        return TextFormatter.format("qZRFakwiHJKo\n", "kucsDSJDcOE=\n", idsJoined, summary);
    }

    public IdListSummary(int count, List ids) {
        this.count = count;
        this.ids = ids;
    }
}
