package unnamed;

import com.qq.e.comm.managers.status.APPStatus;

import java.util.ArrayList;

public final class AppIdExtractor implements AdValueProvider {
    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        return ((APPStatus) arrayList.get(0)).getAPPID();
    }
}
