/*
 * Adapts a handler call to LevelPlay.removeImpressionDataListener, taking the listener from the
 * first list element and always returning null; an empty list makes get(0) throw.
 */
package unnamed;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerRemover implements HeadlineInterface {
    @Override
    public final Object handle(ArrayList args, CallContext callContext) {
        LevelPlay.removeImpressionDataListener((LevelPlayImpressionDataListener) args.get(0));
        return null;
    }
}
