/*
 * Returns the full data of the first impression in the list; an empty list throws.
 */
package unnamed;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;

public final class ImpressionDataConverter implements AdValueProvider {
    @Override
    public final Object provide(ArrayList list, TokenRefreshListener listener) {
        return ((LevelPlayImpressionData) list.get(0)).getAllData();
    }
}
