/*
 * Converts the first element of the given list, cast to SAAd, to JSON through its writeToJson
 * method, and ignores the listener.
 */
package unnamed;

import java.util.ArrayList;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class AdJsonSerializer implements AdValueProvider {
    public AdJsonSerializer() {
    }

    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener tokenRefreshListener) {
        return ((SAAd) arrayList.get(0)).writeToJson();
    }
}
