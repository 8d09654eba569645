package unnamed;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

public final class ClickThroughExtractor implements AdValueProvider {
    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        return ((VideoClicks) arrayList.get(0)).clickThrough;
    }
}
