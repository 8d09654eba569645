package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class VastAdTagUriExtractor implements AdValueProvider {
    @Override
    public final Object provide(ArrayList list, TokenRefreshListener gesturePromptOutgoingListener) {
        return ((Wrapper) list.get(0)).getVastAdTagURI();
    }
}
