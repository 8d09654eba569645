/*
 * Immutable pairing of a map and a list; EMPTY shares the JDK's empty map and empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PairData {
    public static final PairData EMPTY = new PairData(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final List list;
    public final Map map;

    /**
     * The map comes first in the parameters but the list is declared first.
     */
    public PairData(Map map, List list) {
        this.map = map;
        this.list = list;
    }
}
