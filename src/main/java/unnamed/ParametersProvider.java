/*
 * Returns the parameters of the first list element, which must be a PreloadedVastData; an empty
 * list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.ArrayList;

public final class ParametersProvider implements HeadlineInterface {

    @Override
    public final Object extractParameters(ArrayList data, CallContext context) {
        return ((PreloadedVastData) data.get(0)).getParameters();
    }

}
