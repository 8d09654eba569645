package unnamed;

import java.util.List;

public interface RecordProvider {
    List findRecords(Integer limit);

    boolean isReady();
}
