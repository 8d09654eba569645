package unnamed;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class AdSpaceIdExtractor implements HeadlineInterface {
    @Override
    public final Object extract(ArrayList arrayList, CallContext callContext) {
        return ((BannerView) arrayList.get(0)).getAdSpaceId();
    }
}
