package unnamed;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class CridExtractor implements AdValueProvider {
    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        return ((DTBAdResponse) arrayList.get(0)).getCrid();
    }
}
