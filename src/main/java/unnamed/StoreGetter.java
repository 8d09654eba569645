package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class StoreGetter implements AdValueProvider {

    @Override
    public final Object provide(ArrayList adsConfigList, TokenRefreshListener unused) {
        return ((FairBid.AdsConfig) adsConfigList.get(0)).store;
    }

}
