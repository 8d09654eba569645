package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VpaidAdFactory implements HeadlineInterface {
    @Override
    public final Object create(ArrayList arrayList, CallContext context) {
        VideoAdListener listener = (VideoAdListener) arrayList.get(0);
        return new um8(listener);
    }
}
