package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends CloseableViewModel {

    public final LinkedHashMap entries = new LinkedHashMap();
}
