package unnamed;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.ArrayList;

public final class ClickUrlExtractor implements HeadlineInterface {
    @Override
    public final Object extract(ArrayList arrayList, CallContext callContext) {
        return ((OfferCacheEntity) arrayList.get(0)).clickThroughUrl;
    }
}
