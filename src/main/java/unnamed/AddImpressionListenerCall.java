package unnamed;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class AddImpressionListenerCall implements AdValueProvider {
    @Override
    public final Object provide(ArrayList args, TokenRefreshListener listener) {
        LevelPlay.addImpressionDataListener((LevelPlayImpressionDataListener) args.get(0));
        return null;
    }
}
